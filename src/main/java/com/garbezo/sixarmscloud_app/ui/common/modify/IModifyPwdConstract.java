/*
 * Declares the password-change contract: the model turns an old and a new password into an
 * Observable of Common_Result, the view shows loading, failure and the result, and the presenter
 * ties one model type to one view type through BasePresenter.
 */
package com.garbezo.sixarmscloud_app.ui.common.modify;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;

import rx.Observable;

public interface IModifyPwdConstract {
  interface IModifyPwdModel extends BaseModel {
    Observable<Common_Result> modifyPassword(String oldPwd, String newPwd);
  }

  interface IModifyPwdView extends PresenterView {
    void handleModifyResult(Common_Result result);

    void showModifyFailed();

    void showLoading(String message);

    void hideLoading();
  }

  abstract class IModifyPwdPresenter extends BasePresenter<IModifyPwdModel, IModifyPwdView> {
  }
}
