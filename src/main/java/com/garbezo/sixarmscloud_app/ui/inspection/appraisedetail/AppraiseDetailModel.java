/*
 * Fetches an appraisal's details and sends appeal submissions and appeal replies through the
 * shared ApiClient service. Each method reads the current login's vToken when it is called and
 * wraps its arguments in a command object where the endpoint takes one. It then passes
 * MainThreadScheduler.instance() to a on the returned e_2 before handing it to the presenter.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail;

import com.garbezo.sixarmscloud_app.api.ApiClient;
import com.garbezo.sixarmscloud_app.base.MainThreadScheduler;
import com.garbezo.sixarmscloud_app.base.util.ResultUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

import d.e_2;

import java.util.ArrayList;

public class AppraiseDetailModel implements IAppraiseDetailConstract.IAppraiseDetailModel {

    @Override
    public e_2<AppraiseDetailsResultNew> getAppraiseDetail(int appraiseInfoID) {
        return ApiClient.getInstance().apiService.getAppraiseDetail(ResultUtils.getLoginResult().mLoginResultData.mVToken, appraiseInfoID)
                .a(MainThreadScheduler.instance());
    }

    @Override
    public e_2<BaseResult> submitAppeal(int appraiseInfoID, ArrayList<AppealSubmitCommand.AppealReasonBean> appeal) {
        // The appraisal id and the reason list go together in one AppealSubmitCommand body.
        // getAppraiseDetail, by contrast, sends its id as a separate argument.
        return ApiClient.getInstance().apiService.submitAppeal(ResultUtils.getLoginResult().mLoginResultData.mVToken, new AppealSubmitCommand(appraiseInfoID, appeal))
                .a(MainThreadScheduler.instance());
    }

    @Override
    public e_2<BaseResult> replyAppeal(ArrayList<AppealReplyCommand.DataBean> replyAppeal) {
        // A reply carries only the DataBean list, with no appraisal id of its own.
        return ApiClient.getInstance().apiService.replyAppeal(ResultUtils.getLoginResult().mLoginResultData.mVToken, new AppealReplyCommand(replyAppeal))
                .a(MainThreadScheduler.instance());
    }

}
