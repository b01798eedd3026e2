package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * 评分总览
 */
public class AppraiseScorePresenter extends IAppraiseScoreConstruct.IAppraiseScorePresenter {

    /**
     * Nothing is loaded on attach; the view triggers loading itself.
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
        // The subscription is registered with rxManager so it can be cancelled with the presenter
        // and not call back into a destroyed view.
        rxManager.addSubscription(model.getUserGroupList(organizeID, keyword).subscribe(new RxSubscriber() {
            @Override
            public void onSuccess(BaseResult data) {
                // The cast relies on getUserGroupList emitting only UserGroupListResult.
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
        rxManager.addSubscription(model.getTotalScoreReport(startDate, endDate, page, selectId, shopType, appraiseType)
                .subscribe(new AppraiseScorePresenter$2(this)));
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
        rxManager.addSubscription(model.getAvgScoreReport2(startDate, endDate, page, selectId, shopType, appraiseType)
                .subscribe(new AppraiseScorePresenter$3(this)));
    }
}
