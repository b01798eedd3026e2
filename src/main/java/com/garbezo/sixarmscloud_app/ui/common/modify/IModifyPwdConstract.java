package com.garbezo.sixarmscloud_app.ui.common.modify;

import c.e_2;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;

/**
 * Contract for the password-change screen: the activity implements the view, and the presenter
 * drives the model and the view.
 */
public interface IModifyPwdConstract {
  interface IModifyPwdModel extends BaseModel {
    e_2<Common_Result> modifyPassword(String oldPwd, String newPwd);
  }

  interface IModifyPwdView extends PresenterView {
    void handleModifyResult(Common_Result result);

    void showModifyFailed();

    void showLoading(String str);

    void hideLoading();
  }

  abstract class IModifyPwdPresenter extends BasePresenter<IModifyPwdModel, IModifyPwdView> {
  }
}
