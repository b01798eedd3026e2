package com.garbezo.sixarmscloud_app.ui.common.modify;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.ui.R;

public class ModifyPwdPresenter extends IModifyPwdConstract.IModifyPwdPresenter {
  private void showStartMessage() {
    view.showLoading(App.getAppResources().getString(R.string.alterPassword));
  }

  private void handleSuccess(Common_Result result) {
    view.hideLoading();
    view.handleModifyResult(result);
  }

  private void handleError(Throwable th) {
    view.showModifyFailed();
    view.hideLoading();
  }

  @Override // com.garbezo.sixarmscloud_app.base.BasePresenter
  public final void onAttached() {
  }

  public final void modifyPassword(String oldPwd, String newPwd) {
    // The loading dialog opened by showStartMessage is hidden on both the success path and the
    // error path. The subscription is handed to the presenter's RxManager.
    rxManager.addSubscription(model.modifyPassword(oldPwd, newPwd).doOnSubscribe(() -> { this.showStartMessage(); }).subscribe((result) -> { this.handleSuccess(result); }, (th) -> { this.handleError(th); }));
  }
}
