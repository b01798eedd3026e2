/*
 * Holds a status label, an int type and a selected flag in public fields that the constructor
 * fills and callers change directly.
 */
package com.garbezo.sixarmscloud_app.entity.main;

public class MessageStatusBean {
    public String statusName;
    public int type;
    public boolean isSelected;

    public MessageStatusBean(String statusName, int type, boolean isSelected) {
        this.statusName = statusName;
        this.type = type;
        this.isSelected = isSelected;
    }
}
