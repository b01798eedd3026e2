package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

/**
 * Model with no requests yet; the contract declares none.
 */
public class EventQueryModel implements IEventQueryConstruct.IEventQueryModel {
}
