/*
 * Builds the report request for one report id. The token comes from the stored login result and
 * the device id from DeviceUtil. The stream is composed with RxSchedulers.ioToMain before it is
 * returned.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageReportResult;

public class MessageReportModel implements IMessageReportConstract.IMessageReportModel {
    @Override
    public Observable<MessageReportResult> requestReport(int rId) {
        // The login token is read at call time, so the stored login result must exist before
        // requestReport is called.
        return Api.getInstance().mService.getMessageReport(AppPreferences.getLoginResult()
                .mLoginResultData.mVToken, DeviceUtil.getDeviceId2(),rId,1,1000,true)
                .compose(RxSchedulers.ioToMain());
    }
}
