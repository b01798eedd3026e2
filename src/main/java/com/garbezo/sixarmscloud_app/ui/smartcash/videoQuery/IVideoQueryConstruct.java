/*
 * Defines the three contracts of the video query screen. The model returns one Observable per
 * server request. The view has a callback for each result and each failure. The abstract presenter
 * is bound to both types, subscribes to the model's Observables and forwards each outcome to the
 * matching view callback.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;

public interface IVideoQueryConstruct {
    /**
     * @role P层
     */
    abstract class IVideoQueryPresenter extends BasePresenter<IVideoQueryModel, IVideoQueryView> {
    }

    /**
     * @role M层
     */
    interface IVideoQueryModel extends BaseModel {
        Observable<ScShopDeivceListResult> getShopDeviceList2(String shopId);
        /**
         * The model passes pageNum and pageSize straight to the history request, along with the
         * start and end times as strings.
         */
        Observable<ScHistoryVideoResult> getHistoryVideo2(String mCameraId, int pageNum, String mQueryStartTime, String mQueryEndTime, int pageSize);
        Observable<ScOverlayResult> getOverlayList2(String mCameraId, String date1, String date2, String num);
    }

    /**
     * @role V层
     */
    interface IVideoQueryView extends PresenterView {
        void showLoading(String message);
        void hideLoading();
        void showShopDevices(ScShopDeivceListResult swanListResult);
        void showHistoryVideo(ScHistoryVideoResult scHistoryVideoResult);
        /**
         * Called when the history request fails, in both the loading and the silent load paths.
         */
        void showHistoryError();
        void showOverlays(ScOverlayResult scOverlayResult);
        void showOverlayError();
    }
}
