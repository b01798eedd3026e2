/*
 * Binds the login screen's views to LoginActivity's fields and routes clicks on six of them to its
 * onClick. The constructor looks up each view by id in source, casts it to the field's type, and
 * keeps each clickable view in its own field so unbind can detach its listener later. unbind
 * clears the target's view fields and those listeners. It may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View logoView;
  private View usernameView;
  private View loginView;
  private View settingView;
  private View eyeView;
  private View arrowView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description names the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'mIVLogo' and method 'onClick'");
    target.mIVLogo = Utils.castView(view, R.id.iv_logo, "field 'mIVLogo'", ImageView.class);
    logoView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_login, "field 'mUsername' and method 'onClick'");
    target.mUsername = Utils.castView(view, R.id.username_login, "field 'mUsername'", EditTextWithDel.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The password field gets no click listener, so no view reference is kept for it.
    view = Utils.findRequiredView(source, R.id.password_login, "field 'mPassword'");
    target.mPassword = Utils.castView(view, R.id.password_login, "field 'mPassword'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.login_loginView, "field 'mLogin' and method 'onClick'");
    target.mLogin = Utils.castView(view, R.id.login_loginView, "field 'mLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_loginView, "field 'mSetting' and method 'onClick'");
    target.mSetting = Utils.castView(view, R.id.setting_loginView, "field 'mSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two layouts are bound by type only, with no listener, so unbind only nulls their
    // fields.
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.llUserName, "field 'llUserName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivArrow, "field 'ivArrow' and method 'onClick'");
    target.ivArrow = Utils.castView(view, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a repeated unbind fail at the check above.
    this.target = null;

    target.mIVLogo = null;
    target.mUsername = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mSetting = null;
    target.mActivityLogin = null;
    target.llUserName = null;
    target.ivEye = null;
    target.ivArrow = null;

    // Removing each listener stops the views from calling back into the activity after unbinding.
    // Each stored reference is then dropped.
    logoView.setOnClickListener(null);
    logoView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
  }
}
