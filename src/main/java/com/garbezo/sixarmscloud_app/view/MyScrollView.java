/*
 * Stops ancestor views from intercepting touches once a gesture reaches this horizontal scroller.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyScrollView extends HorizontalScrollView {
    public MyScrollView(Context context) {
        this(context,null);
    }

    public MyScrollView(Context context,  AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 利用requestDisallowInterceptTouchEvent处理嵌套滑动冲突，传入true时父布局不再拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
