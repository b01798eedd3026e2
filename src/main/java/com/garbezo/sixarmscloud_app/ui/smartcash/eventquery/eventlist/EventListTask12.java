package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the twelfth anonymous class of the activity.
 */
public final class EventListTask12 extends org.aspectj.runtime.internal.AroundClosure {
    public EventListTask12(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's twelfth anonymous instance.
        ((EventListActivity$12) state[0]).onClick((android.view.View) state[1]);
        return null;
    }
}
