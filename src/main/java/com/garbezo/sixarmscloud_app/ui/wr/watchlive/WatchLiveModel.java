/*
 * Builds the screen's two network requests through the shared Api service, reading the token,
 * company id and, for devices, the user id from the stored login result on every call, and applies
 * the app's Rx schedulers before returning each observable.
 */
package com.garbezo.sixarmscloud_app.ui.wr.watchlive;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.wr.WrDeviceResult;
import com.garbezo.sixarmscloud_app.entity.wr.WrRealTimeVideoResult;

/**
 * 类描述：Model层
 * 对接口实现类
 */
public class WatchLiveModel implements IWatchLiveConstract.IWatchLiveModel {

  // 请求摄像机列表
  @Override public final Observable<WrDeviceResult> requestDevices(String orgId) {
    // The numeric arguments go to the service unchanged; orgId picks the shop whose cameras are
    // listed.
    return Api.getInstance().mService.getDeviceData(200, AppPreferences.getLoginResult().mLoginResultData
        .mVToken, AppPreferences.getLoginResult().mLoginResultData.mCompanyId, AppPreferences.getLoginResult()
        .mLoginResultData.mUserID, orgId, 1, 14)
        .compose(RxSchedulers.applySchedulers());
  }

  // 请求实时视频
  @Override public final Observable<WrRealTimeVideoResult> requestVideo(String cmrUuid, int taskPriority) {
      // taskPriority carries the activity's qualityMode, 1 for smooth and 0 for HD.
      return Api.getInstance().mService.getRealTimeVideoData(200, AppPreferences.getLoginResult().
              mLoginResultData.mVToken, AppPreferences.getLoginResult().mLoginResultData.mCompanyId, cmrUuid, taskPriority)
              .compose(RxSchedulers.applySchedulers());
  }
}
