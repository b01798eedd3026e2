/*
 * Builds the two loss-rate requests for a business id: an index and a paged list. Each call reads
 * the token from the stored login result and the language suffix from LocaleUtils. Each passes
 * both to the API service and composes the result with RxSchedulers.ioToMain() before handing the
 * Observable back to the presenter.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRadeListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateIndexResult;

public class AttritionRateRankModel implements IAttritionRateRankConstract.IAttritionRateRankModel {
    @Override
    public final Observable<LossRateIndexResult> getLossRateIndex(String businessId) {
        // The index request always asks for page 1 with size 10, whatever the caller wants. It
        // dereferences the stored login result, so it needs login data to be present.
        return Api.getInstance().mService.getShopLsRateIndex(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                LocaleUtils.getLanguageSuffix(), businessId,1,10).compose(RxSchedulers.ioToMain());
    }

    @Override
    public final Observable<LossRadeListResult> getLossRateList(String businessId, int pageNum, int pageSize) {
        // Unlike the index, the list forwards the caller's pageNum and pageSize unchanged.
        return Api.getInstance().mService.getShopLsRateList(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                LocaleUtils.getLanguageSuffix(), businessId,pageNum,pageSize).compose(RxSchedulers.ioToMain());
    }
}
