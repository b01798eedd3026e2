/*
 * Stand-in for the Umeng push SDK's com.umeng.message.entity.UMessage: a received push message.
 * The app reads `custom` (the payload of a custom-action push); `after_open` says what a click on
 * the notification does (see UmengNotificationClickHandler).
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String title;
    public String text;
    public String after_open;
    public String url;
    public String activity;
    public String custom;
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }
}
