/*
 * Holds the state the click aspect needs to resume an EventAnalysisActivity click; run ignores its
 * argument and forwards the stored view to the stored activity's onClick.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class EventAnalysisClickClosure extends AroundClosure {

    public EventAnalysisClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(final Object[] state) {
        // The closure's own state is used, not the array passed to run: slot 0 is the activity and
        // slot 1 is the clicked view.
        Object[] state1 = this.state;
        ((EventAnalysisActivity) state1[0]).onClick((View) state1[1]);
        return null;
    }
}
