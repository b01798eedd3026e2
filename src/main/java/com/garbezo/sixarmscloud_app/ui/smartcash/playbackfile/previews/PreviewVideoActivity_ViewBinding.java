/*
 * Connects PreviewVideoActivity's annotated fields to views in its layout, and routes clicks on
 * the delete, left, photo, right and fullscreen icons to the activity's single onClick, which
 * tells them apart by view id. The constructor resolves every id as required, so a layout missing
 * one fails at bind time. ll2 and ijkPlayerView are bound without listeners. The five clickable
 * views are kept in fields so that unbind can detach their listeners after clearing the activity's
 * view fields; unbind may run only once.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.dl7.player.media.IjkPlayerView;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewDelete;

  private View viewLeft;

  private View viewPhoto;

  private View viewRight;

  private View viewFullScreen;

  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ijkPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayerView, "field 'ijkPlayerView'", IjkPlayerView.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    viewDelete = view;
    // Each listener is a DebouncingOnClickListener, which drops rapid repeated clicks, so one tap
    // on delete or photo calls onClick once.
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
    view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    viewPhoto = view;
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
    view = Utils.findRequiredView(source, R.id.ivFullScreen, "field 'ivFullScreen' and method 'onClick'");
    target.ivFullScreen = Utils.castView(view, R.id.ivFullScreen, "field 'ivFullScreen'", ImageView.class);
    viewFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewVideoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll2 = null;
    // If unbind runs before the activity's onDestroy, that method finds ijkPlayerView null and
    // skips the player's onDestroy.
    target.ijkPlayerView = null;
    target.ivDelete = null;
    target.ivLeft = null;
    target.ivPhoto = null;
    target.ivRight = null;
    target.ivFullScreen = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
  }
}
