package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis;

import android.view.View;

/**
 * Closure that forwards a click to the activity's click body; state holds the activity and the clicked view.
 */
public final class ActivityClickInvoker extends org.aspectj.runtime.internal.AroundClosure {

    public ActivityClickInvoker(Object[] objs) {
        super(objs);
    }

    @Override
    public final Object run(Object[] objs) {
        // state[0] must be the activity and state[1] the clicked view, in that order; the call
        // always returns null.
        ((EventRegionAnalysisActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
