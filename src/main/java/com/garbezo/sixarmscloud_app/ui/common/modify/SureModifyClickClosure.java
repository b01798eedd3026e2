/*
 * Links SingleClickAspect back to the activity. run ignores its argument array, calls
 * handleSureModifyClick with state[0] and state[1] as given to the constructor, and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.common.modify;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class SureModifyClickClosure extends AroundClosure {
  public SureModifyClickClosure(Object[] args) {
    super(args);
  }

  @Override // org.aspectj.runtime.internal.AroundClosure
  public final Object run(Object[] objArr) {
    ModifyPwdActivity.handleSureModifyClick((ModifyPwdActivity) this.state[0], (View) this.state[1]);
    return null;
  }
}
