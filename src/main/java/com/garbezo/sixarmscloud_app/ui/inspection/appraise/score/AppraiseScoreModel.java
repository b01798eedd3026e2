package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreParams;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreParams;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreResult;

/**
 * 评分总览
 */
public class AppraiseScoreModel implements IAppraiseScoreConstruct.IAppraiseScoreModel {


    /**
     * 获取组织机构列表
     *
     * @param grpID   组织机构ID
     * @param keyword 关键字
     * @return Observable<UserGroupListResult>
     */
    @Override
    public Observable<UserGroupListResult> getUserGroupList(String grpID, String keyword) {
        // Reads the token from the stored login result on every call, so a call made before login
        // or after it is cleared has no token to read.
        return Api.getInstance().mService.getUserGroupList(
                AppPreferences.getLoginResult().mLoginResultData.mVToken
                , grpID, keyword, false, 0)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取评分类型下总分报表
     *
     * @param timeStart    开始时间
     * @param timeStop     结束时间
     * @param page         页数
     * @param organizeID   组织机构ID
     * @param type         商铺类型
     * @param chkTitlePKID 评分类型
     * @return Observable<AppraiseTotalScoreResult>
     */
    @Override
    public Observable<AppraiseTotalScoreResult> getTotalScoreReport(String timeStart, String timeStop, int page
            , String organizeID, String type, String chkTitlePKID) {
        // A page size of 10000 makes one page hold the whole report in practice, so page is
        // normally the first page.
        AppraiseTotalScoreParams params = new AppraiseTotalScoreParams(timeStart, timeStop, page, 10000,
                type, chkTitlePKID, organizeID);
        // The token is passed separately from params; the params object carries only the filter
        // and paging values.
        return Api.getInstance().mService.getTtlScoreReport(AppPreferences.getLoginResult().mLoginResultData.mVToken, params)
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * 获取评分类型下平均分报表
     *
     * @param timeStart    开始时间
     * @param timeStop     结束时间
     * @param page         页数
     * @param organizeID   组织机构ID
     * @param type         商铺类型
     * @param chkTitlePKID 评分类型
     * @return Observable<AppraiseAvgScoreResult>
     */
    @Override
    public Observable<AppraiseAvgScoreResult> getAvgScoreReport2(String timeStart, String timeStop, int page, String
            organizeID, String type, String chkTitlePKID) {
        // Same page size of 10000 as the total report, so both reports cover the same rows for the
        // same filters.
        AppraiseAvgScoreParams params = new AppraiseAvgScoreParams(timeStart, timeStop, page, 10000,
                type, chkTitlePKID, organizeID);
        return Api.getInstance().mService.getAvgScoreReport(AppPreferences.getLoginResult().mLoginResultData.mVToken, params)
                .compose(RxSchedulers.ioToMain());
    }
}
