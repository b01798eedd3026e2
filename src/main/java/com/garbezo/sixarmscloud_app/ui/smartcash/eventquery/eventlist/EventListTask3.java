package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the third anonymous class of the activity.
 */
public final class EventListTask3 extends org.aspectj.runtime.internal.AroundClosure {
    public EventListTask3(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's third anonymous instance.
        ((EventListActivity$3) state[0]).onClick((android.view.View) state[1]);
        return null;
    }
}
