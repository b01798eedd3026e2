package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager used by the message and playback screens.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Adds nothing to ViewPager; both constructors pass straight through, for code and for XML
     * inflation.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
