/*
 * A LinearLayoutManager built from a context, which it keeps alongside a fixed scroll-speed
 * factor.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private float scrollSpeed = 0.03f;
    private Context context;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;

    }

}
