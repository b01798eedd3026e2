package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

public class EventQueryPresenter extends IEventQueryConstruct.IEventQueryPresenter {

    /**
     * Nothing to set up when the view attaches.
     */
    @Override
    public final void onAttached() {

    }
}
