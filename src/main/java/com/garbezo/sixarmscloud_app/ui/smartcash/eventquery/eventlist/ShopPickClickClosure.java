package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

/**
 * Around-advice closure that runs the advised body of the activity's shop pick click listener.
 */
public final class ShopPickClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public ShopPickClickClosure(Object[] objects) {
        super(objects);
    }

    /**
     * Slot 1 must hold the clicked View. The arguments passed to run are ignored; only the
     * captured state is used.
     */
    @Override
    public Object run(Object[] objects) {
        // Slot 0 must hold the activity's ShopPickClickListener.
        ((EventListActivity.ShopPickClickListener) state[0]).onClick((android.view.View) state[1]);
        return null;
    }
}
