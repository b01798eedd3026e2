/*
 * Binds SortDetailFragment's RecyclerView field to the view with id rv under the given root and
 * clears it on unbind. A missing or wrongly typed view throws at bind time.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class SortDetailFragment_ViewBinding implements Unbinder {
    private SortDetailFragment target;

    public SortDetailFragment_ViewBinding(SortDetailFragment target, View source) {
        this.target = target;
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SortDetailFragment target = this.target;
        // target is cleared before the field, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
    }
}
