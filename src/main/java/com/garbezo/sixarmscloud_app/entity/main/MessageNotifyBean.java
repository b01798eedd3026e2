package com.garbezo.sixarmscloud_app.entity.main;

import com.google.a.a.c_2;

/**
 * Holds one flag; its field maps to the JSON key IsNotify through the annotation.
 */
public class MessageNotifyBean {
    @c_2(a = "IsNotify")
    private boolean isNotify;

    public boolean getIsNotify() {
        return isNotify;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public MessageNotifyBean setNotify(boolean notify) {
        isNotify = notify;
        return this;
    }
}
