/*
 * Builds the two network calls for the loss-rate screen: fetchRate reads a shop's figures for a
 * "yyyy-MM" month and submitRate posts a LossRateCommond. Both send the token from the stored
 * login result together with the locale's language suffix, and both are composed with
 * RxSchedulers.ioToMain() before the presenter subscribes.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateCommond;
import com.garbezo.sixarmscloud_app.entity.smartcash.LossRateResult;

/**
 * 智能收银台-损失率录入
 */
public class AttritionRateInputModel implements IAttritionRateInputConstruct.IAttritionRateInputModel {

    @Override
    public final Observable<LossRateResult> fetchRate(String shopUUid, String dateTime) {
        //获取门店损失率
        Observable<LossRateResult> shopList = Api.getInstance().mService.getShopLossRate(AppPreferences.getLoginResult().mLoginResultData.mVToken, LocaleUtils.getLanguageSuffix(), shopUUid, dateTime)
                .compose(RxSchedulers.ioToMain());
        return shopList;
    }

    @Override
    public final Observable<BaseResult> submitRate(LossRateCommond lossRateCommond) {
        Observable<BaseResult> submitRate = Api.getInstance().mService.commitShopLossRate(AppPreferences.getLoginResult().mLoginResultData.mVToken, LocaleUtils.getLanguageSuffix(), lossRateCommond)
                .compose(RxSchedulers.ioToMain());
        return submitRate;
    }
}
