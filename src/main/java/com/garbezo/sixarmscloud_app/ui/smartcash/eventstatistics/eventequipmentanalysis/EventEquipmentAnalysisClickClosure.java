package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis;

import android.view.View;

/**
 * Around-advice closure that runs the activity's click body once the click aspect proceeds.
 */
public final class EventEquipmentAnalysisClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public EventEquipmentAnalysisClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        // state is {activity, view, joinPoint}.
        Object[] state = this.state;
        EventEquipmentAnalysisActivity.handleViewClick((EventEquipmentAnalysisActivity) state[0], (View) state[1]);
        // The join point in slot 2 is not read here. The advised body returns void, so null is
        // returned.
        return null;
    }
}
