/*
 * Message presenter whose onAttached does nothing; it defines no other members.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

public class MessagePresenter extends IMessageConstract.IMessagePresenter {

    @Override
    public final void onAttached() {
    }

}
