/*
 * Holds a text sticker's string and colour, both changeable; isEmpty and length treat a null
 * string like an empty one.
 */
package com.garbezo.sixarmscloud_app.edit_image.core;

import android.text.TextUtils;

/**
 * A text sticker's content: the string and its colour.
 */
public class IMGText {

    private String text;

    private int color;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(text);
    }

    /**
     * Returns 0 for null text, so callers need no null check.
     */
    public int length() {
        return isEmpty() ? 0 : text.length();
    }

    @Override
    public String toString() {
        return "IMGText{text='" + text + "', color=" + color + '}';
    }
}
