package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.common.IpPort;
import com.garbezo.sixarmscloud_app.entity.main.EventDetailResult;
import com.garbezo.sixarmscloud_app.entity.main.EventReformReplyCommand;

/**
 * Event detail and reply requests; the user id, access code and server address come from the
 * stored login and server settings at call time.
 */
public class WorkCircleReplyModel implements IWorkCircleReplyConstract.IWorkCircleReplyModel {

    @Override
    public Observable<EventDetailResult> getEventDetail(int eventId) {
        // Read on every call, so changed server settings apply to the next request.
        IpPort ipPort = AppPreferences.getIpPort();
        int port;
        try {
            // A null or non-numeric port also ends in the catch, because Integer.parseInt throws
            // NumberFormatException for both.
            port = Integer.parseInt(ipPort.mPort);
        } catch (NumberFormatException e) {
            // No port in the settings: the server's default one.
            port = 0;
        }
        // Results arrive on the main thread through ioToMain.
        return Api.getInstance().mService.getEventDetail(AppPreferences.getLoginResult().mLoginResultData.mUserID,
                AppPreferences.getLoginResult().mLoginResultData.mAccessToken, eventId, ipPort.mIp, port)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<Common_Result> reformReply(EventReformReplyCommand command) {
        // The command carries its own user data; no stored settings are read here.
        return Api.getInstance().mService.reformReplyEvent(command)
                .compose(RxSchedulers.ioToMain());
    }
}
