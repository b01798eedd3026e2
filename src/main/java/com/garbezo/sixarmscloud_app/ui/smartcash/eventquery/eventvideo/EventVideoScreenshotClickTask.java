package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

import android.view.View;

public final class EventVideoScreenshotClickTask extends org.b.b.a.a_2 {
  public EventVideoScreenshotClickTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    EventVideoActivity.EventVideoActivity_doScreenShot_aroundBody8((EventVideoActivity)this.state[0],(View)this.state[1]);
    return null;
  }
}
