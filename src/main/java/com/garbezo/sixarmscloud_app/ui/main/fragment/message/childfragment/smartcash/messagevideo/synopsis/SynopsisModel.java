/*
 * Fetches event info for the synopsis screen through the shared Api service. It sends the session
 * token from the saved login result, the caller's five values, and the fixed trailing arguments 1,
 * 9999 and 1.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;

public class SynopsisModel implements ISynopsisConstruct.ISynopsisModel {
    @Override
    public Observable<EventInfoResult> loadEventInfo(String eventId, String infoId, int messageId, int isRelated, String eventType) {
        return Api.getInstance().mService.getEventInfo(AppPreferences.getLoginResult().mLoginResultData.mVToken, eventId, infoId, messageId, isRelated, eventType, 1, 9999,1)
                .compose(RxSchedulers.ioToMain());
    }
}
