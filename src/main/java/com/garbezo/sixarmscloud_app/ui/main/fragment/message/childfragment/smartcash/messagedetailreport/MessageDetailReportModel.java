/*
 * Fetches a message detail report by id through the shared Api service, passing the logged-in
 * user's token, a device id and the fixed arguments 1, 1000 and true, with RxSchedulers.ioToMain()
 * applied before the presenter subscribes.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageDetailReportResult;

public class MessageDetailReportModel implements IMessageDetailReportConstract.IMessageDetailReportModel {

  @Override public Observable<MessageDetailReportResult> fetchReport(int id) {
    return Api.getInstance().mService.getMessageDetailReport(
        AppPreferences.getLoginResult().mLoginResultData.mVToken,
        DeviceUtil.getDeviceId2(), id, 1,
        1000,
        true).compose(RxSchedulers.ioToMain());
  }
}
