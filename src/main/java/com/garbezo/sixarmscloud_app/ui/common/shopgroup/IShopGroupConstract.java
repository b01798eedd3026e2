/*
 * Declares the MVP contract for the shop group list, with the model, the view callbacks and the
 * abstract presenter kept together. The model returns Observables of UserGroupListResult, and the
 * presenter is typed on both interfaces so it can link them.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;

import rx.Observable;

public interface IShopGroupConstract {

    /**
     * Model层定义接口, 外部只需关心model返回的数据
     */
    interface IShopListModel extends BaseModel {
        Observable<UserGroupListResult> queryGroups(String session);

        /**
         * Same result type as queryGroups, narrowed by the group argument.
         */
        Observable<UserGroupListResult> searchGroups(String session, String group);
    }

    /**
     * View层回调接口，包含错误回调
     */
    interface IShopListView extends PresenterView {

        //显示加载
        void showLoading();

        //显示商圈
        void showGroups(UserGroupListResult groups);

        /**
         * Adds results to those already shown, while showGroups replaces them. showLoadMoreError
         * is the matching error callback for appending.
         */
        void appendGroups(UserGroupListResult groups);

        void showError(String msg);

        void showLoadMoreError(String msg);

        //隐藏加载
        void hideLoading();
    }

    /**
     * Prx负责Model层与View层的交互，实现MVP协议
     */
    abstract class IShopListPresenter extends BasePresenter<IShopListModel, IShopListView> {
    }
}
