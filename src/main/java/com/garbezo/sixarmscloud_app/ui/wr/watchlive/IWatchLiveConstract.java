/*
 * Declares the three roles of the live-view screen together: a view that shows loading state,
 * device lists, video results and request failures, a model that returns Rx observables for
 * devices and real-time video, and a presenter bound to both through BasePresenter's type
 * parameters.
 */
package com.garbezo.sixarmscloud_app.ui.wr.watchlive;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.wr.WrDeviceResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrRealTimeVideoResult;

/**
 * 类描述：对接口定义
 */
public interface IWatchLiveConstract {

  interface IWatchLiveView extends PresenterView {
    void showLoading(String message);
    void hideLoading();
    void showDeviceRequestFailed();
    void showDevices(WrDeviceResult wrDeviceResult);
    void showVideoRequestFailed();
    void showVideo(WrRealTimeVideoResult wrRealTimeVideoResult);
  }

  interface IWatchLiveModel extends BaseModel {
    Observable<WrDeviceResult> requestDevices(String orgId);
    Observable<WrRealTimeVideoResult> requestVideo(String cmrUuid, int taskPriority);
  }

  /**
   * Both abstract methods have package access, so a concrete presenter must sit in this package to
   * implement them.
   */
  abstract class IWatchLivePresenter extends BasePresenter<IWatchLiveModel, IWatchLiveView> {
    abstract void loadDevices(String orgId);
    abstract void loadVideo(String cmrUuid, int taskPriority);
  }
}
