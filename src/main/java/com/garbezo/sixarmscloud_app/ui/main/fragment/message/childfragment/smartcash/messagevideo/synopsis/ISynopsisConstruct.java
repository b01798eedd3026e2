/*
 * Declares the contract for the synopsis screen in one interface. The view shows a loaded
 * EventInfoResult or a text message, and the model returns an Observable of event info for five
 * query values. The presenter base class binds that model type to that view type.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;

public interface ISynopsisConstruct {
    interface ISynopsisView extends PresenterView {
        void showEventInfo(EventInfoResult result);

        void showMessage(String msg);
    }

    interface ISynopsisModel extends BaseModel {
        Observable<EventInfoResult> loadEventInfo(String eventId, String infoId, int messageId,
                                           int isRelated, String eventType);
    }

    abstract class ISynopsisPresenter extends BasePresenter<ISynopsisModel, ISynopsisView> {
    }
}
