package com.garbezo.sixarmscloud_app.ui.inspection.appraise.result;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;

/**
 * 考评结果列表
 */
public interface IAppraiseResultConstract {

    /**
     * The model returns the raw list result; deciding what a non-zero status means is left to the
     * presenter and view.
     */
    interface IAppraiseResultModel extends BaseModel {
        /**
         * 获取考评结果列表
         *
         * @param grpId        组织/店铺ID
         * @param keyword      搜索的店铺
         * @param startTime    开始时间
         * @param endTime      结束时间
         * @param scoreSort    排序方式
         * @param appraiseType 巡店方式
         * @param size         每页条数
         * @param curPage      页码
         */
        Observable<AppraiseResultListResult> queryAppraiseResult(String grpId, String keyword, String startTime,
                                                                 String endTime, int scoreSort, int appraiseType,
                                                                 int size, int curPage);
    }

    /**
     * The result carries the server status in its message; a failed request only ends the
     * loading state.
     */
    interface IAppraiseResultView extends PresenterView {
        void showAppraiseResult(AppraiseResultListResult result);

        void hideLoading();
    }

    /**
     * The presenter's parameters carry other names than the model's but keep the same order and
     * types, so arguments pass straight through by position.
     */
    abstract class IAppraiseResultPresenter extends BasePresenter<IAppraiseResultModel, IAppraiseResultView> {
        /**
         * Package-private and abstract, so only presenters in this package can implement or call
         * it.
         */
        abstract void queryAppraiseResult(String shopId, String keyword, String startTime, String endTime,
                                          int recordFlag, int filterType, int pageSize, int pageNum);
    }
}
