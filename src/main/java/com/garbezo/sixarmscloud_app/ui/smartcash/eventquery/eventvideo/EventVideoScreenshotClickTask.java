/*
 * An AspectJ around-advice closure whose run proceeds by calling onClick on the EventVideoActivity
 * in state[0] with the View in state[1]; it always returns null.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.view.View;

public final class EventVideoScreenshotClickTask extends org.aspectj.runtime.internal.AroundClosure {
  public EventVideoScreenshotClickTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    ((EventVideoActivity) this.state[0]).onClick((View) this.state[1]);
    return null;
  }
}
