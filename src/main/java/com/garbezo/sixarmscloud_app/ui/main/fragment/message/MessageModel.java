/*
 * Empty model implementing the message contract's model interface, adding no members.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

public class MessageModel implements IMessageConstract.IMessageModel{
}
