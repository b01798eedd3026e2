package com.garbezo.sixarmscloud_app.entity.smartcash;

/**
 * EventBus event that carries a tag string, e.g. "eventbus_preview_screenshot_str" after a
 * screenshot was deleted in a preview, so the lists showing the files reload them.
 */
public class MessageEvent {

    private final String message;

    /**
     * The tag is stored as given and cannot change once the event is built.
     */
    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
