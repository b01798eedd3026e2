/*
 * Wraps three store calls of the shared Api service in Observables for StorePresenter: the store
 * list, marking a shop as a favourite, and removing that mark. Each method reads what it needs
 * from the saved login at the moment it is called, so a newer login is used by the next request.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.store;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.CollectStoreCommand;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;

/**
 * Store list and favourite requests; the token, user id and access code come from the stored
 * login result at call time, and results are delivered on the main thread.
 */
public class StoreModel implements IStoreConstract.IStoreModel {

    @Override
    public Observable<StoreResult> fetchStores(String key) {
        // The login's mVToken goes as its own argument, and the StoreCommand body holds the
        // login's user id, an empty second field and the caller's search key.
        return Api.getInstance().mService.getStore(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new StoreCommand(AppPreferences.getLoginResult().mLoginResultData.mUserID, "", key))
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<Common_Result> collectShop(String userID, String shopUUID) {
        return Api.getInstance().mService.collectStore(new CollectStoreCommand(userID, shopUUID))
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<Common_Result> cancelCollectShop(String userID, String shopUUID) {
        // Removal passes the login's mAccessToken rather than mVToken, while the user id and shop
        // id come from the caller.
        return Api.getInstance().mService.unCollectStore(userID, shopUUID, AppPreferences.getLoginResult().mLoginResultData.mAccessToken)
                .compose(RxSchedulers.ioToMain());
    }
}
