/*
 * Finds the activity's pager, toolbar and dot group in the layout by id and assigns them to its
 * fields; unbind clears them again.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewimages;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name labels
    // the failure.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_preview, "field 'mToolbar'", Toolbar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.dotRG, "field 'mRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;
    target.mRadioGroup = null;
  }
}
