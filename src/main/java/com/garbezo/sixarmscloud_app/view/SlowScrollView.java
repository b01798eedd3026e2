/*
 * A ScrollView that flings with half the requested velocity.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 将fling的速度减半
 */
public class SlowScrollView extends ScrollView {
    public SlowScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowScrollView(Context context) {
        super(context);
    }

    @Override
    public void fling(int velocityY){
        // Integer division truncates toward zero, so 1001 becomes 500 and -1001 becomes -500.
        super.fling(velocityY/2);
    }
}
