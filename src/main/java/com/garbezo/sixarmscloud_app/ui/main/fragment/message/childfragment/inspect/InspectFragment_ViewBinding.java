/*
 * Binds three views from the fragment's layout into its fields, and clears those fields again on
 * unbind. The constructor fills each field in turn, and unbind works only once, because it nulls
 * target.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.inspect;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectFragment_ViewBinding implements Unbinder {
    private InspectFragment target;

    public InspectFragment_ViewBinding(InspectFragment target, View source) {
        this.target = target;

        // Butter Knife throws here if the id is missing from source or the view has another type,
        // and the quoted field name shows up in that error.
        target.mRvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRvMsg'", EmptyRecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field \'mRefresh\'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InspectFragment target = this.target;
        // A second unbind call ends here, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment holds no view references after unbinding.
        target.mRvMsg = null;
        target.mRefresh = null;
        target.rlEmpty = null;
    }
}
