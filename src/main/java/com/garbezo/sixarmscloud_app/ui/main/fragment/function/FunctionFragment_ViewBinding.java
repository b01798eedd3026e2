/*
 * Binds the function tab's group container and banner to the fragment's fields by id, and unbind
 * nulls both. A missing or wrongly typed view fails when the binding is made, and a second unbind
 * throws because the target has been cleared.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.function;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.youth.banner.Banner;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
    this.target = target;

    target.mLlGroups = Utils.findRequiredViewAsType(source, R.id.ll_function_groups, "field 'mLlGroups'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_function, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    FunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlGroups = null;
    target.mBanner = null;
  }
}
