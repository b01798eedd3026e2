/*
 * A row holder that caches child views by id in a SparseArray, so each found view is looked up
 * with findViewById once per row.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public ItemViewHolder(View itemView) {
        super(itemView);

    }

    public View findView(int id) {
        View v = views.get(id);
        // A missing id is cached as null, so a later call looks it up again.
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return v;
    }
}
