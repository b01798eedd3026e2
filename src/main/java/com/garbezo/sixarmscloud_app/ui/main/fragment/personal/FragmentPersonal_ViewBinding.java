/*
 * Connects a FragmentPersonal's view fields and click handling to views found in its layout, and
 * later releases them. The constructor looks up each required view by id and fills six target
 * fields. It also attaches a debouncing listener to six views, and every listener forwards to the
 * same target.onClick(View), which must tell the views apart by the view it is passed. Those six
 * views are kept in fields so unbind can detach their listeners. unbind may run only once per
 * binding.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

/**
 * 我的
 */
public class FragmentPersonal_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private FragmentPersonal target;

  /**
   * Held only so that unbind can remove this view's click listener.
   */
  private View viewExit;

  private View viewHelp;

  private View viewUser;

  private View viewUpdate;

  private View viewModifyPassword;

  private View viewPushSwitch;

  public FragmentPersonal_ViewBinding(final FragmentPersonal target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this lookup throw, so a layout change fails
    // at bind time instead of later.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_Me, "field 'mToolbar'", Toolbar.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'mUser'", TextView.class);
    // iv_push_switch is both stored in mIvPushSwitch and made clickable, so one lookup serves
    // both, and castView checks its type.
    view = Utils.findRequiredView(source, R.id.iv_push_switch, "field 'mIvPushSwitch' and method 'onClick'");
    target.mIvPushSwitch = Utils.castView(view, R.id.iv_push_switch, "field 'mIvPushSwitch'", ImageView.class);
    viewPushSwitch = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutPushSwitch = Utils.findRequiredViewAsType(source, R.id.layout_push_switch, "field 'mLayoutPushSwitch'", LinearLayout.class);
    target.mTvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'mTvPushStatus'", TextView.class);
    // help, btn_exit, modifyPassword, ll_update and layout_user only receive click listeners; none
    // of them is stored in a target field.
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPassword, "method 'onClick'");
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "method 'onClick'");
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPersonal target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds references to the views of the layout it was bound
    // to.
    target.mToolbar = null;
    target.mTvVersion = null;
    target.mUser = null;
    target.mIvPushSwitch = null;
    target.mLayoutPushSwitch = null;
    target.mTvPushStatus = null;

    // Each listener is removed before the view is dropped, so no view keeps a path back to the
    // fragment.
    viewPushSwitch.setOnClickListener(null);
    viewPushSwitch = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
  }
}
