package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class EventVideoActivityTask7 extends org.aspectj.runtime.internal.AroundClosure {
  public EventVideoActivityTask7(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    ((EventVideoActivity$7) this.state[0]).onClick((android.view.View) this.state[1]);
    return null;
  }
}
