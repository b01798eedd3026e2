/*
 * Connects PreviewScreenshotActivity's annotated fields to views found in its layout, and routes
 * clicks on the delete, left and right icons to the activity's onClick. The constructor looks up
 * each required id in source, which fails if the layout lacks that id. It keeps the clickable
 * views so that unbind can detach their listeners. unbind clears the activity's view fields and
 * listeners, and may run only once.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class PreviewScreenshotActivity_ViewBinding implements Unbinder {
  private PreviewScreenshotActivity target;

  /**
   * Held only so that unbind can remove the listener set in the constructor.
   */
  private View viewDelete;

  private View viewLeft;

  private View viewRight;

  public PreviewScreenshotActivity_ViewBinding(final PreviewScreenshotActivity target, View source) {
    this.target = target;

    View view;
    target.preview_img = Utils.findRequiredViewAsType(source, R.id.preview_img, "field 'preview_img'", ImageView.class);
    target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to onClick, so
    // near-simultaneous taps reach the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewScreenshotActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview_img = null;
    target.layoutDelete = null;
    target.ivDelete = null;
    target.ivLeft = null;
    target.ivRight = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
