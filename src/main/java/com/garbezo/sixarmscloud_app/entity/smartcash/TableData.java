/*
 * Plain row holder for a table: name, times, rate and event strings, plus isHead to mark a header
 * row.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

public class TableData {
    public String name;
    public String times;
    public String rate;
    public String event;
    public boolean isHead;

    public TableData(String name, String times, String rate, String event, boolean isHead) {
        this.name = name;
        this.times = times;
        this.rate = rate;
        this.event = event;
        this.isHead = isHead;
    }


    /**
     * Sets only the header flag; all four text fields stay null.
     */
    public TableData(boolean isHead) {
        this.isHead = isHead;
    }

    /**
     * Takes times and rate before name, unlike the five-argument constructor, and leaves event
     * null.
     */
    public TableData(String times, String rate, String name, boolean isHead) {
        this.times = times;
        this.rate = rate;
        this.name = name;
        this.isHead = isHead;
    }
}
