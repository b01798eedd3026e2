package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the activity's filter confirm click listener.
 */
public final class FilterConfirmClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public FilterConfirmClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's FilterConfirmClickListener.
        ((FilterConfirmClickListener) state[0]).onClick((android.view.View) state[1]);
        // args is unused. null is returned because the advised body returns nothing.
        return null;
    }
}
