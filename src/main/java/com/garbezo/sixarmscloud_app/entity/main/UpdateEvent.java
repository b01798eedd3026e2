/*
 * Carries an event id, the submitter and an int operation status for an event update. The
 * constructor keeps a null submitter as given, but getSubmitter reports it as an empty string.
 * Setters return this for chaining.
 */
package com.garbezo.sixarmscloud_app.entity.main;

public class UpdateEvent {
    private long eventId;
    private String submitter;
    private int operateStatus;

    /**
     * eventId is a long, so int ids passed here widen automatically.
     */
    public UpdateEvent(long eventId, String submitter, int operateStatus) {
        this.eventId = eventId;
        this.submitter = submitter;
        this.operateStatus = operateStatus;
    }

    public long getEventId() {
        return eventId;
    }

    public UpdateEvent setEventId(long eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getSubmitter() {
        if (null == submitter) {
            return "";
        }
        return submitter;
    }

    public UpdateEvent setSubmitter(String submitter) {
        this.submitter = submitter == null ? "" : submitter;
        return this;
    }

    public int getOperateStatus() {
        return operateStatus;
    }

    public UpdateEvent setOperateStatus(int operateStatus) {
        this.operateStatus = operateStatus;
        return this;
    }
}
