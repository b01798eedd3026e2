/*
 * Single-method callback that receives the RecyclerView holder which was clicked.
 */
package com.garbezo.sixarmscloud_app.edit_image.widget;

import androidx.recyclerview.widget.RecyclerView;

public interface IMGViewHolderCallback {
    void onViewHolderClick(RecyclerView.ViewHolder holder);
}
