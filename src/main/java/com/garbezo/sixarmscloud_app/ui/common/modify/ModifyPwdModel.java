/*
 * Builds the password-change request from the vToken in the stored login result, a language tag
 * and a PwdCommond holding both passwords. RxSchedulers.ioToMain() is composed onto the returned
 * Observable.
 */
package com.garbezo.sixarmscloud_app.ui.common.modify;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.common.PwdCommond;

import rx.Observable;

public class ModifyPwdModel implements IModifyPwdConstract.IModifyPwdModel {
  @Override // com.garbezo.sixarmscloud_app.ui.common.modify.IModifyPwdConstract.IModifyPwdModel
  public final Observable<Common_Result> modifyPassword(String oldPwd, String newPwd) {
    // Language code 1 maps to 'CH'. Any other code, 0 included, maps to 'EN'.
    return Api.getInstance().mService.saasModifyPwd(AppPreferences.getLoginResult().mLoginResultData.mVToken, LocaleUtils.getLanguageCode() == 1 ? "CH" : "EN", new PwdCommond(oldPwd, newPwd)).compose(RxSchedulers.ioToMain());
  }
}
