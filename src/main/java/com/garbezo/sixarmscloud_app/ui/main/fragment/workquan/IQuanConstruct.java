package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.entity.main.ReplyEvent;
import com.garbezo.sixarmscloud_app.entity.main.UpdateEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * Contract of the work-circle feed: the event list, replies to an event and marking an event as
 * processed.
 */
public interface IQuanConstruct {

    interface IQuanView extends PresenterView {
        /**
         * arg: 1 first load, 2 refresh, 3 one more page.
         */
        void showEventList(EventListResultNew eventResult, int arg);

        /**
         * msg is ready to show; for a failed list load the presenter passes its requestFail
         * string.
         */
        void showLoadError(String msg);

        void onReplySuccess();

        void showReplyError(String msg);

        void onUpdateSuccess();

        void showUpdateError(String msg);

        /**
         * The presenter calls hideLoading when a reply or an update ends, whether it succeeded or
         * failed. The list load never calls it.
         */
        void showLoading(String msg);

        void hideLoading();
    }

    interface IQuanModel extends BaseModel {
        /**
         * operateStatus "0" asks for the events not yet processed, null for all of them.
         */
        Observable<EventListResultNew> getEventList(String operateStatus, int pageNo, int pageSize);

        Observable<BaseResult> replyEvent(ReplyEvent replyEvent);

        Observable<BaseResult> updateEvent(UpdateEvent updateEvent);
    }

    abstract class IQuanPresenter extends BasePresenter<IQuanModel, IQuanView> {
    }
}
