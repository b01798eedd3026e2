package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the second anonymous class of the activity.
 */
public final class EventListTask2 extends org.aspectj.runtime.internal.AroundClosure {
    public EventListTask2(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's second anonymous instance.
        ((EventListActivity$2) state[0]).onClick((android.view.View) state[1]);
        return null;
    }
}
