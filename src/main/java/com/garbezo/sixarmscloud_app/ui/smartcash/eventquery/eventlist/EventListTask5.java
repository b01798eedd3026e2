package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the fifth anonymous class of the activity.
 */
public final class EventListTask5 extends org.aspectj.runtime.internal.AroundClosure {
    public EventListTask5(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's fifth anonymous instance.
        ((EventListActivity$5) state[0]).onClick((android.view.View) state[1]);
        return null;
    }
}
