package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis;

/**
 * Around-advice closure that opens the device detail for a table row once the click aspect
 * proceeds.
 */
public final class AnanlysisRowClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public AnanlysisRowClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Only slot 0 is read. The arguments passed to run are ignored, and the row click yields no
     * value.
     */
    @Override
    public final Object run(Object[] args) {
        // state[0] is the row listener, which knows the row position.
        EventEquipmentAnalysisActivity.RowClickListener.openDetail((EventEquipmentAnalysisActivity.RowClickListener) this.state[0]);
        return null;
    }
}
