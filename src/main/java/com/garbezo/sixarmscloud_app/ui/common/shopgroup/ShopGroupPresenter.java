/*
 * Runs the two group queries and forwards their results to the view, registering each subscription
 * with rxManager. requestShopList shows the loading text on subscribe. On success it hides the
 * loading dialog and calls showGroups; on error it hides the dialog and calls the view's
 * showLoading, which shows the failure toast. requestOrgInfo follows the same steps through an
 * RxSubscriber, ending in appendGroups or in showError with the failure message.
 */
package com.garbezo.sixarmscloud_app.ui.common.shopgroup;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.R;

public class ShopGroupPresenter extends IShopGroupConstract.IShopListPresenter {

    public final void requestShopList(String shopName, String type) {
        rxManager.addSubscription(((IShopGroupConstract.IShopListModel) model).searchGroups(shopName, type).doOnSubscribe(() -> showLoading()).subscribe(result -> onShopListLoaded(result), e -> onShopListError(e)));
    }

    public final void requestOrgInfo(String shopName) {
        rxManager.addSubscription(((IShopGroupConstract.IShopListModel) model).queryGroups(shopName)
                .doOnSubscribe(() -> showLoadingDialog())
                .subscribe(new RxSubscriber() {

                    @Override
                    public final void onSuccess(BaseResult result) {
                        UserGroupListResult groups = (UserGroupListResult) result;
                        view.hideLoading();
                        view.appendGroups(groups);
                    }

                    @Override
                    public final void onFailure(String msg) {
                        view.hideLoading();
                        view.showError(msg);
                    }
                })
        );
    }

    private void showLoading() {
        // The loading text is shown through showLoadMoreError, which opens the view's progress
        // dialog with it.
        view.showLoadMoreError(App.getContext().getString(R.string.loading));
    }

    private void showLoadingDialog() {
        view.showLoadMoreError(App.getContext().getString(R.string.loading));
    }

    @Override
    public final void onAttached() {}

    private void onShopListLoaded(UserGroupListResult result) {
        view.hideLoading();
        view.showGroups(result);
    }

    private void onShopListError(Throwable e) {
        view.hideLoading();
        view.showLoading();
    }

}
