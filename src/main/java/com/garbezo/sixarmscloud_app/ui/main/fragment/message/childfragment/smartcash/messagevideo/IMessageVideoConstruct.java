/*
 * Declares the contracts for the message video screen: the model returns Rx Observables for the
 * history-video and overlay-list requests, the view receives loading, video and overlay callbacks,
 * and the abstract presenter ties that model and view together through BasePresenter's type
 * parameters.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScHistoryVideoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayResult;

public interface IMessageVideoConstruct {

    /**
     * Both requests take a camera code and a start and end time as strings; history video adds an
     * int format, the overlay list an mnGuid.
     */
    interface IEventVideoModel extends BaseModel {

        /**
         * 获取历史视频
         */
        Observable<ScHistoryVideoResult> getHistoryVideo(String cameraCode, String startTime, String endTime, int format);

        /**
         * 获取叠加信息列表
         */
        Observable<ScOverlayResult> getOverlayList(String cameraCode, String startTime, String endTime, String mnGuid);
    }

    interface IEventVideoView extends PresenterView {
        /**
         * 通用加载弹框隐藏
         */
        void hideLoading();

        /**
         * 通用加载弹框显示
         */
        void showLoading(String msg);

        /**
         * 获取历史视频回调
         */
        void showHistoryVideo(ScHistoryVideoResult result);

        /**
         * 获取叠加信息回调
         */
        void showOverlay(ScOverlayResult overlayBean);

        /**
         * 获取叠加信息失败
         */
        void hideOverlay();
    }

    abstract class IEventVideoPresenter extends BasePresenter<IEventVideoModel, IEventVideoView> {
    }
}
