/*
 * Declares the event-video screen's model, view and presenter contracts. The model returns Rx
 * Observables for history video and overlays, and the view receives their results plus loading and
 * error signals. The presenter type ties a model and a view together through BasePresenter's
 * generics.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;

public interface IEventVideoConstruct {
    interface IEventVideoModel extends BaseModel {
        /**
         * Pages through history video between startTime and endTime for one camera; page selects
         * which page.
         */
        Observable<ScHistoryVideoResult> loadHistoryVideo(String cameraID,
                                                   String startTime,
                                                   String endTime, int page);
        Observable<ScOverlayResult> loadOverlayList(String cameraID,
                           String startTime,
                           String endTime,
                           String eventID);
    }

    /**
     * Callbacks the presenter drives; showLoading takes the text to display, and showError carries
     * no details.
     */
    interface IEventVideoView extends PresenterView {
        void showHistoryVideo(ScHistoryVideoResult historyVideoResult);
        void showOverlayList(ScOverlayResult scOverlayResult);
        void showLoading(String content);
        void hideLoading();
        void showError();
    }

    /**
     * Concrete presenters extend this, so model and view are typed to the two interfaces above.
     */
    abstract class IEventVideoPresenter extends BasePresenter<IEventVideoModel, IEventVideoView> {
    }

}
