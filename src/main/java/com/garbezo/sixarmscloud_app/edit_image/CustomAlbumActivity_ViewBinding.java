/*
 * Binds CustomAlbumActivity's views from a layout root: it finds each view by id, stores it in the
 * activity's fields, and routes clicks on the preview and delete labels to the activity's single
 * onClick through debounced listeners. unbind reverses this by nulling the fields and removing the
 * listeners, and it may run only once.
 */
package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.custom_album.R;

public class CustomAlbumActivity_ViewBinding implements Unbinder {
  private CustomAlbumActivity target;

  private View viewPreviewPhoto;

  private View viewDeletePhoto;

  public CustomAlbumActivity_ViewBinding(CustomAlbumActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomAlbumActivity_ViewBinding(final CustomAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
    // Both labels share target.onClick, which has to tell them apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.tv_preview_photo, "field 'tvPreviewPhoto' and method 'onClick'");
    target.tvPreviewPhoto = Utils.castView(view, R.id.tv_preview_photo, "field 'tvPreviewPhoto'", TextView.class);
    // Kept so unbind can detach this listener later.
    viewPreviewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_photo, "field 'tvDeletePhoto' and method 'onClick'");
    target.tvDeletePhoto = Utils.castView(view, R.id.tv_delete_photo, "field 'tvDeletePhoto'", TextView.class);
    viewDeletePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutAlbumBottom = Utils.findRequiredViewAsType(source, R.id.layout_album_bottom, "field 'layoutAlbumBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomAlbumActivity target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlbum = null;
    target.tvPreviewPhoto = null;
    target.tvDeletePhoto = null;
    target.layoutAlbumBottom = null;

    // Removing the listeners drops their references to the activity.
    viewPreviewPhoto.setOnClickListener(null);
    viewPreviewPhoto = null;
    viewDeletePhoto.setOnClickListener(null);
    viewDeletePhoto = null;
  }
}
