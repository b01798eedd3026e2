/*
 * ViewPager whose onInterceptTouchEvent catches IllegalArgumentException from the base class. It
 * logs the exception as a warning, prints its stack trace and returns false.
 */
package com.garbezo.sixarmscloud_app.ui.common.open;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FixMultiViewPager extends ViewPager {

  public FixMultiViewPager(Context context) {
    super(context);
  }

  public FixMultiViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private static final String logTag = "FixMultiViewPager";

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    try {
      return super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      Log.w(logTag, "onInterceptTouchEvent() ", e);
      e.printStackTrace();
    }
    // Reached only after an IllegalArgumentException. Returning false means the pager does not
    // intercept that event.
    return false;
  }
}
