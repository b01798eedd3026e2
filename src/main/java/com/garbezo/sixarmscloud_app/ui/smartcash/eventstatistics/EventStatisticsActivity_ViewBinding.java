/*
 * Binds EventStatisticsActivity's grid and loading layout from source into its fields, and clears
 * them on unbind. It holds no listeners, so unbind only nulls the two fields and the target.
 * Calling unbind twice throws.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.MyGridView;

public class EventStatisticsActivity_ViewBinding implements Unbinder {
    private EventStatisticsActivity target;

    public EventStatisticsActivity_ViewBinding(EventStatisticsActivity target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", MyGridView.class);
        target.llLoad = Utils.findRequiredViewAsType(source, R.id.llLoad, "field 'llLoad'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EventStatisticsActivity target = this.target;
        // A second unbind fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mGridView = null;
        target.llLoad = null;
    }
}
