package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the activity's filter drawer toggle click listener.
 */
public final class DrawerToggleClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public DrawerToggleClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's DrawerToggleClickListener.
        ((EventListActivity.DrawerToggleClickListener) state[0]).onClick((android.view.View) state[1]);
        // args is unused. null is returned because the advised body returns nothing.
        return null;
    }
}
