package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import c.e_2;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import java.util.ArrayList;

/**
 * Builds the detail requests; each one sends the stored login token and is moved to IO with
 * results delivered on the main thread.
 */
public class AppraiseDetailModel implements IAppraiseDetailConstract.IAppraiseDetailModel {


    @Override
    public e_2<AppraiseDetailsResultNew> fetchDetails(int mAppraiseScoreId) {
        // Login data is read at call time, so this needs a logged-in session or the token lookup
        // fails.
        e_2<AppraiseDetailsResultNew> appraiseReport = Api.getInstance().mService.appraiseDetails(AppPreferences.getLoginResult().mLoginResultData.mVToken, mAppraiseScoreId)
                .a(RxSchedulers.ioToMain());
        return appraiseReport;
    }

    @Override
    public e_2<BaseResult> submitAppeal(int mAppraiseScoreId, ArrayList<AppealSubmitCommand.AppealReasonBean> appealList) {
        // The score id and the appeal reasons go together in a single command body.
        e_2<BaseResult> recordAsApplay = Api.getInstance().mService.appealSubmit(AppPreferences.getLoginResult().mLoginResultData.mVToken, new AppealSubmitCommand(mAppraiseScoreId, appealList))
                .a(RxSchedulers.ioToMain());
        return recordAsApplay;

    }

    @Override
    public e_2<BaseResult> replyAppeal(ArrayList<AppealReplyCommand.DataBean> appealReplyList) {
        e_2<BaseResult> recordAsApplay = Api.getInstance().mService
                .appealReply(
                AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new AppealReplyCommand(appealReplyList)
        ).a(RxSchedulers.ioToMain());
        return recordAsApplay;

    }
}
