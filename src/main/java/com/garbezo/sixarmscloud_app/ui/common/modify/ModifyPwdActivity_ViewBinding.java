/*
 * Wires ModifyPwdActivity to its layout. The constructor finds the three password fields and the
 * confirm button by id and requires each one to exist. It gives the button a
 * DebouncingOnClickListener that forwards clicks to the activity's onClick. unbind undoes all of
 * this once, using the button reference kept here to detach its listener.
 */
package com.garbezo.sixarmscloud_app.ui.common.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;
  private View sureModifyView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target, View vew) {
    this.target = target;
    target.mOldPassword = Utils.findRequiredViewAsType(vew, R.id.oldPwd_Modify, "field 'mOldPassword'", EditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(vew, R.id.newPwd_Modify, "field 'mNewPassword'", EditText.class);
    target.mReNewPassword = Utils.findRequiredViewAsType(vew, R.id.againPwd_Modify, "field 'mReNewPassword'", EditText.class);
    // The button is looked up once as a plain View, so one reference serves both the typed field
    // and the listener.
    View view2 = Utils.findRequiredView(vew, R.id.sureModify, "field 'mSureModify' and method 'onClick'");
    target.mSureModify = Utils.castView(view2, R.id.sureModify, "field 'mSureModify'", Button.class);
    sureModifyView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public final void doClick(View vew) {
        target.onClick(vew);
      }
    });
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    ModifyPwdActivity modifyPwdActivity = target;
    if (modifyPwdActivity != null) {
      this.target = null;
      modifyPwdActivity.mOldPassword = null;
      modifyPwdActivity.mNewPassword = null;
      modifyPwdActivity.mReNewPassword = null;
      modifyPwdActivity.mSureModify = null;
      sureModifyView.setOnClickListener(null);
      sureModifyView = null;
      return;
    }
    // A second unbind finds target already null and throws IllegalStateException.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
