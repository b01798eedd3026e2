package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class EventVideoActivityTask6 extends org.aspectj.runtime.internal.AroundClosure {
  public EventVideoActivityTask6(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    ((EventVideoActivity$6) this.state[0]).onClick((android.view.View) this.state[1]);
    return null;
  }
}
