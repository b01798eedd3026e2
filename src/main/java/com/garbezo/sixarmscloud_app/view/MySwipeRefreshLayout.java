/*
 * Hands horizontal drags to inner views instead of treating them as a pull-down refresh, using the
 * ACTION_DOWN point as the reference.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * des:横向滑动时不拦截事件，避免与内部可横向滑动的控件冲突
 */

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * These fields are set on ACTION_DOWN and read for the rest of the gesture, so every later
     * decision is made against the down point.
     */
    float downX = 0;
    float downY = 0;
    boolean isRightEvent = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass always sees the event first, so its own drag tracking stays current even
        // when the result below is replaced by false.
        boolean isIntercept = super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            isRightEvent = false;
        } else {
            // A move that is mostly horizontal is never intercepted. Once the horizontal distance
            // reaches 100px, the flag sticks, and later vertical moves in the same gesture are
            // refused too. For example, down at (0,0), a move to (120,30) sets the flag, and a
            // move to (120,200) still returns false.
            if ((int) Math.abs(ev.getX() - downX) > (int) Math.abs(ev.getY() - downY)) {
                if ((int) Math.abs(ev.getX() - downX) >= 100) {
                    isRightEvent = true;
                }
                return false;
            } else {
                if (isRightEvent) {
                    return false;
                }
                return isIntercept;
            }
        }
        return isIntercept;
    }
}
