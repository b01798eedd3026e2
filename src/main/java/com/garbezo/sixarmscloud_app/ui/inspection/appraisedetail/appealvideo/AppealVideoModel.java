/*
 * Sends an appeal record command with the logged-in user's token and returns the response
 * observable, observed on the main thread so that subscribers can update views directly.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.appealvideo;

import com.garbezo.sixarmscloud_app.api.ApiClient;
import com.garbezo.sixarmscloud_app.base.MainThreadScheduler;
import com.garbezo.sixarmscloud_app.base.util.ResultUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealRecordResult;

import rx.Observable;

/**
 * 发送申诉策略
 */
public class AppealVideoModel implements IAppealVideoConstract.IAppealVideoModel {

    @Override
    public Observable<AppealRecordResult> submitAppeal(AppealRecordCommand request) {
        return ApiClient.getInstance().apiService.appealRecord(ResultUtils.getLoginInfo().mLoginResultData.mVToken,request).observeOn(MainThreadScheduler.mainThread());
    }
}
