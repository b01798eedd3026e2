package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreResult;

/**
 * 评分总览
 */
public interface IAppraiseScoreConstruct {

    /**
     * Every success callback has a matching error callback, so the view can leave each section
     * loading state on either outcome.
     */
    interface IAppraiseScoreView extends PresenterView {

        /**
         * 加载组织机构
         *
         * @param result
         */
        void showUserGroupList(UserGroupListResult result);

        /**
         * 加载组织机构失败
         *
         * @param msg
         */
        void showUserGroupError(String msg);

        /**
         * 加载总分数据
         *
         * @param result
         */
        void showTotalScore(AppraiseTotalScoreResult result);

        /**
         * 加载总分数据失败
         *
         * @param msg
         */
        void showTotalScoreError(String msg);

        /**
         * 加载平均分数据
         *
         * @param result
         */
        void showAvgScore(AppraiseAvgScoreResult result);

        /**
         * 加载平均分数据失败
         *
         * @param msg
         */
        void showAvgScoreError(String msg);
    }

    /**
     * Each method returns a request already switched to deliver on the main thread.
     */
    interface IAppraiseScoreModel extends BaseModel {

        /**
         * 获取组织机构列表
         *
         * @param grpID   组织机构ID
         * @param keyword 关键字
         * @return Observable<UserGroupListResult>
         */
        Observable<UserGroupListResult> getUserGroupList(String grpID, String keyword);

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
        Observable<AppraiseTotalScoreResult> getTotalScoreReport(String timeStart, String timeStop, int page
                , String organizeID, String type, String chkTitlePKID);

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
        Observable<AppraiseAvgScoreResult> getAvgScoreReport2(String timeStart, String timeStop, int page, String
                organizeID, String type, String chkTitlePKID);
    }

    /**
     * Only the organization list is loaded through an abstract method here; the score reports use
     * the subscribers defined beside the presenter.
     */
    abstract class IAppraiseScorePresenter extends BasePresenter<IAppraiseScoreModel, IAppraiseScoreView> {

        /**
         * 加载组织机构
         *
         * @param organizeID 组织机构ID
         * @param keyword    搜索关键字
         */
        abstract void loadUserGroupList(String organizeID, String keyword);
    }
}
