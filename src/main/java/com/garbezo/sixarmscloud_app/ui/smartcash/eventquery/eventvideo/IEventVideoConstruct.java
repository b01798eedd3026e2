package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import c.e_2;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;

public interface IEventVideoConstruct {
    /**
     * The history video request is paged, and the overlay request is keyed by event id.
     */
    interface IEventVideoModel extends BaseModel {
        e_2<ScHistoryVideoResult> loadHistoryVideo(String cameraID,
                                                   String startTime,
                                                   String endTime, int page);
        e_2<ScOverlayResult> loadOverlayList(String cameraID,
                           String startTime,
                           String endTime,
                           String eventID);
    }

    /**
     * showLoading takes the text to display; the presenter passes a localized string.
     */
    interface IEventVideoView extends PresenterView {
        void showHistoryVideo(ScHistoryVideoResult historyVideoResult);
        void showOverlayList(ScOverlayResult scOverlayResult);
        void showLoading(String content);
        void hideLoading();
        void showError();
    }

    abstract class IEventVideoPresenter extends BasePresenter<IEventVideoModel, IEventVideoView> {
    }

}
