/*
 * Builds three API requests: fetching appraisal details, submitting an appeal and replying to
 * appeals. Each reads the vToken from the stored login result when the method is called, not when
 * the Observable is subscribed. Each composes RxSchedulers.ioToMain so that the caller, the
 * presenter, receives results on the main thread. Nothing is subscribed here.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import java.util.ArrayList;

public class AppraiseDetailModel implements IAppraiseDetailConstract.IAppraiseDetailModel {


    @Override
    public Observable<AppraiseDetailsResultNew> fetchDetails(int mAppraiseScoreId) {
        // The score id is sent as given, together with the token.
        Observable<AppraiseDetailsResultNew> appraiseReport = Api.getInstance().mService.appraiseDetails(AppPreferences.getLoginResult().mLoginResultData.mVToken, mAppraiseScoreId)
                .compose(RxSchedulers.ioToMain());
        return appraiseReport;
    }

    @Override
    public Observable<BaseResult> submitAppeal(int mAppraiseScoreId, ArrayList<AppealSubmitCommand.AppealReasonBean> appealList) {
        // The score id and the reason list are wrapped together in one AppealSubmitCommand body.
        Observable<BaseResult> recordAsApplay = Api.getInstance().mService.appealSubmit(AppPreferences.getLoginResult().mLoginResultData.mVToken, new AppealSubmitCommand(mAppraiseScoreId, appealList))
                .compose(RxSchedulers.ioToMain());
        return recordAsApplay;

    }

    @Override
    public Observable<BaseResult> replyAppeal(ArrayList<AppealReplyCommand.DataBean> appealReplyList) {
        // A reply carries only the list of reply entries. No score id is sent.
        Observable<BaseResult> recordAsApplay = Api.getInstance().mService
                .appealReply(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new AppealReplyCommand(appealReplyList)
        ).compose(RxSchedulers.ioToMain());
        return recordAsApplay;

    }
}
