/*
 * Adapts an AspectJ around-closure to a click: run takes the activity and view from the closure's
 * state array and calls EventEquipmentDetailAnalysisActivity.onTimeFieldClick with them.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.eventequipmentdetailanalysis;

import android.view.View;

public final class EquipmentDetailClickClosure
extends org.aspectj.runtime.internal.AroundClosure {
    public EquipmentDetailClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        EventEquipmentDetailAnalysisActivity.onTimeFieldClick((EventEquipmentDetailAnalysisActivity)state[0], (View)state[1]);
        return null;
    }
}
