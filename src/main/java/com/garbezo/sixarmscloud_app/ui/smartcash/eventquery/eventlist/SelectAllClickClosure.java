package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the activity's select-all click listener.
 */
public final class SelectAllClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public SelectAllClickClosure(Object[] objects) {
        super(objects);
    }

    /**
     * Slot 1 must hold the clicked View. The arguments passed to run are ignored; only the
     * captured state is used.
     */
    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's SelectAllClickListener.
        ((EventListActivity.SelectAllClickListener) state[0]).onClick((android.view.View) state[1]);
        return null;
    }
}
