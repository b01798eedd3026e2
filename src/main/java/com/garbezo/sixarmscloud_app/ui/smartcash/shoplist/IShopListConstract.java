/*
 * Declares the shop-list contract: the model turns a shop-name filter into an Observable of
 * ScShopListResult, the view receives that result, a failure signal and loading show and hide
 * calls, and the presenter base ties a model and a view of these types together.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoplist;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

/**
 * description：契约类
 */

public interface IShopListConstract {
    /**
     * description:定义view规范
     */
    interface IShopListView extends PresenterView {

        //select,merchant list
        void showShopList(ScShopListResult shopListBean);

        void showRequestFailed();

        void showLoading(String msg);

        void hideLoading();




    }


    /**
     * description:定义model的接口规范
     */
    interface IShopListModel extends BaseModel {


        //select,merchant list
        Observable<ScShopListResult> requestShopList(String sShopName);

    }


    /**
     * Has no members of its own, so a concrete subclass supplies the loading logic, written
     * against the model and view types above.
     */
    abstract class IShopListPresenter
            extends BasePresenter<IShopListModel, IShopListView> {
    }
}
