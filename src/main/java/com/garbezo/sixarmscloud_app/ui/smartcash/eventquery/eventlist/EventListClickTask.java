package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.view.View;

/**
 * Around-advice closure that runs the advised click body of the activity.
 */
public final class EventListClickTask extends org.aspectj.runtime.internal.AroundClosure {
    public EventListClickTask(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // Expects the activity in slot 0 and the clicked view in slot 1; a different layout makes
        // the cast fail.
        ((EventListActivity) state[0]).onClick((View) state[1]);
        return null;
    }
}
