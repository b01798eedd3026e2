/*
 * Binds AuditDetailsActivity's annotated fields to views found by id in the source view, and nulls
 * them again on unbind. Each lookup uses the required-view helpers, so a missing id or a view of
 * the wrong type fails binding. Unbind must run at most once, because a second call finds target
 * already cleared.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.details;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;

public class AuditDetailsActivity_ViewBinding implements Unbinder {
    private AuditDetailsActivity target;

    public AuditDetailsActivity_ViewBinding(AuditDetailsActivity target, View source) {
        this.target = target;

        target.tvAuditPerson = Utils.findRequiredViewAsType(source, R.id.tvAuditPerson, "field 'tvAuditPerson'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.recycleAuditImages = Utils.findRequiredViewAsType(source, R.id.recycleAuditImages, "field 'recycleAuditImages'", RecyclerView.class);
        // emptyView is declared as plain View, so no type cast is requested for it.
        target.emptyView = Utils.findRequiredView(source, R.id.rl_empty, "field 'emptyView'");
        target.rlContainerTop = Utils.findRequiredViewAsType(source, R.id.rlContainerTop, "field 'rlContainerTop'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    }

    @Override
    public void unbind() {
        AuditDetailsActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAuditPerson = null;
        target.tvDescription = null;
        target.tvDate = null;
        target.recycleAuditImages = null;
        target.emptyView = null;
        target.rlContainerTop = null;
        target.recyclerView = null;
    }
}
