/*
 * Carries what a reply action needs: an int position, the target user's id, name and account, and
 * a vertical location value. The constructor stores its arguments unchanged. The getters and
 * setters for the three Strings turn null into an empty string, and all setters return this for
 * chaining.
 */
package com.garbezo.sixarmscloud_app.entity.main;

public class ReplyMsgEvent {
    private int position;
    private String toUserId;
    private String toUserName;
    private String toUserAccount;
    /**
     * Stored as given with no range check, so negative values are kept.
     */
    private int locationY;


    /**
     * toUserId comes before toUserName and toUserAccount. All three are Strings, so a swapped
     * argument compiles without error.
     */
    public ReplyMsgEvent(int position, String toUserId, String toUserName, String toUserAccount, int locationY) {
        this.position = position;
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        this.toUserAccount = toUserAccount;
        this.locationY = locationY;
    }

    public int getPosition() {
        return position;
    }

    public ReplyMsgEvent setPosition(int position) {
        this.position = position;
        return this;
    }

    public String getToUserId() {
        if (null == toUserId) {
            return "";
        }
        return toUserId;
    }

    public ReplyMsgEvent setToUserId(String toUserId) {
        this.toUserId = toUserId == null?"":toUserId;
        return this;
    }

    public String getToUserName() {
        if (null == toUserName) {
            return "";
        }
        return toUserName;
    }

    public ReplyMsgEvent setToUserName(String toUserName) {
        this.toUserName = toUserName == null?"":toUserName;
        return this;
    }

    public String getToUserAccount() {
        if (null == toUserAccount) {
            return "";
        }
        return toUserAccount;
    }

    public ReplyMsgEvent setToUserAccount(String toUserAccount) {
        this.toUserAccount = toUserAccount == null?"":toUserAccount;
        return this;
    }

    public int getLocationY() {
        return locationY;
    }

    public ReplyMsgEvent setLocationY(int locationY) {
        this.locationY = locationY;
        return this;
    }
}
