package com.garbezo.sixarmscloud_app.ui.main.fragment.store;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;

/**
 * @describe 门店M-P-V 接口抽取层
 */
public interface IStoreConstract {
    interface IStoreModel extends BaseModel {
        /**
         * Key is the search text; an empty string asks for all stores.
         */
        Observable<StoreResult> fetchStores(String key);

        /**
         * Both collect calls use the user ID and the store UUID, not the displayed store ID.
         */
        Observable<Common_Result> collectShop(String userID, String shopUUID);

        Observable<Common_Result> cancelCollectShop(String userID, String shopUUID);
    }

      /** 获取门店 返回门店数据
        - 收藏 关注 未关注  加载结果显示传入布局进行显示控制
        - 取消收藏 关注 未关注 结果加载显示 传入布局进行显示控制
        - 停止刷新视图 并移除等待框
   */
    interface IStoreView extends PresenterView {
        //显示门店
        void showStores(StoreResult result);

        //加载收藏结果显示 holder加载布局
        void showCollectResult(Common_Result result, FragmentStore.StoreAdapter.ViewHolder holder);
        void showCollectFailed(); //收藏失败

        void showCancelCollectResult(Common_Result result, FragmentStore.StoreAdapter.ViewHolder holder);  //取消收藏 关注 未关注 结果加载显示
        void showCancelCollectFailed(); //取消收藏失败

        void showRequestFailed();
        /**
         * Called after each load, whether it succeeds or fails, to stop the spinner and close the
         * progress dialog.
         */
        void hideLoading();  // 停止刷新视图 并移除等待框
    }

    abstract class ISorePresenter extends BasePresenter<IStoreModel, IStoreView> {

    }
}
