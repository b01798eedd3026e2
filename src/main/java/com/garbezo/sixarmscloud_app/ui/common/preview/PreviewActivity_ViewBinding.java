/*
 * Binds PreviewActivity's pager and toolbar from its view tree and routes clicks on the delete
 * view to onClick; unbind clears these references and that listener.
 */
package com.garbezo.sixarmscloud_app.ui.common.preview;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View deleteView;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Looks the views up from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_preview, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_preview, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    deleteView = view;
    // Rapid repeated clicks are debounced, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
