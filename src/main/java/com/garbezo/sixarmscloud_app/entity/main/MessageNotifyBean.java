/*
 * Carries a single notification on/off flag, read and written through the JSON key IsNotify; the
 * setter returns the bean for chaining.
 */
package com.garbezo.sixarmscloud_app.entity.main;

import com.google.gson.annotations.SerializedName;

public class MessageNotifyBean {
    @SerializedName("IsNotify")
    private boolean isNotify;

    public boolean getIsNotify() {
        return isNotify;
    }

    public MessageNotifyBean setNotify(boolean notify) {
        isNotify = notify;
        return this;
    }
}
