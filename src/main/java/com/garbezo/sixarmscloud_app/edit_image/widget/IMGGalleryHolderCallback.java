/*
 * Adds a second callback beside the plain holder click, receiving the holder whose check control
 * was clicked.
 */
package com.garbezo.sixarmscloud_app.edit_image.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGGalleryHolderCallback extends IMGViewHolderCallback {
    void onCheckClick(RecyclerView.ViewHolder holder);
}
