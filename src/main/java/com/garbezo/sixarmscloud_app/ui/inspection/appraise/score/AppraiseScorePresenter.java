/*
 * Connects the score overview's model to its view. Each load method subscribes to a model
 * Observable and registers the subscription with rxManager. The subscriber then passes the cast
 * result or the error message to the matching show method on the view. The model composes its
 * streams with ioToMain, so these callbacks run on the main thread.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * 评分总览
 */
public class AppraiseScorePresenter extends IAppraiseScoreConstruct.IAppraiseScorePresenter {

    /**
     * Nothing is prepared on attach; requests start only through the load methods below.
     */
    @Override
    public void onAttached() {

    }

    /**
     * 加载组织机构
     *
     * @param organizeID 组织机构ID
     * @param keyword    搜索关键字
     */
    @Override
    void loadUserGroupList(String organizeID, String keyword) {
        rxManager.addSubscription(model.getUserGroupList(organizeID, keyword).subscribe(new RxSubscriber() {
            @Override
            public void onSuccess(BaseResult data) {
                // The cast relies on getUserGroupList emitting a UserGroupListResult.
                final UserGroupListResult result = (UserGroupListResult) data;
                view.showUserGroupList(result);
            }

            @Override
            public void onFailure(String msg) {
                view.showUserGroupError(msg);
            }
        }));
    }

    /**
     * 加载评分类型下总分报表
     *
     * @param startDate    开始时间
     * @param endDate      结束时间
     * @param page         页数
     * @param shopType     商铺类型
     * @param appraiseType 评分类型
     * @param selectId     组织机构ID
     */
    void loadTotalScoreReport(String startDate, String endDate, int page, String shopType,
                              String appraiseType, String selectId) {
        // The arguments are reordered here because the model expects the organization ID before
        // shop type and appraise type, so selectId moves from last to fourth place.
        rxManager.addSubscription(model.getTotalScoreReport(startDate, endDate, page, selectId, shopType, appraiseType)
                .subscribe(new TotalScoreSubscriber(this)));
    }

    /**
     * 加载评分类型下平均分报表
     *
     * @param startDate    开始时间
     * @param endDate      结束时间
     * @param page         页数
     * @param shopType     商铺类型
     * @param appraiseType 评分类型
     * @param selectId     组织机构ID
     */
    void loadAverageScoreReport(String startDate, String endDate, int page, String shopType,
                                String appraiseType, String selectId) {
        // Same reordering as the total report, passed into getAvgScoreReport2.
        rxManager.addSubscription(model.getAvgScoreReport2(startDate, endDate, page, selectId, shopType, appraiseType)
                .subscribe(new AvgScoreSubscriber(this)));
    }

    /**
     * A static class that holds the presenter explicitly; presenter.view is read when the callback
     * fires, not when the subscription is made.
     */
    static final class TotalScoreSubscriber extends RxSubscriber {
        final AppraiseScorePresenter presenter;

        TotalScoreSubscriber(AppraiseScorePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onSuccess(BaseResult data) {
            final AppraiseTotalScoreResult result = (AppraiseTotalScoreResult) data;
            ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showTotalScore(result);
        }

        @Override
        public final void onFailure(String msg) {
            ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showTotalScoreError(msg);
        }
    }

    /**
     * Mirrors TotalScoreSubscriber for the average report, feeding showAvgScore and
     * showAvgScoreError.
     */
    static final class AvgScoreSubscriber extends RxSubscriber {
        final AppraiseScorePresenter presenter;

        AvgScoreSubscriber(AppraiseScorePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onSuccess(BaseResult data) {
            final AppraiseAvgScoreResult result = (AppraiseAvgScoreResult) data;
            ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showAvgScore(result);
        }

        @Override
        public final void onFailure(String msg) {
            ((IAppraiseScoreConstruct.IAppraiseScoreView) presenter.view).showAvgScoreError(msg);
        }
    }
}
