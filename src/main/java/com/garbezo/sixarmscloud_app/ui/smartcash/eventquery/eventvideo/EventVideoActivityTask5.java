package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class EventVideoActivityTask5 extends org.aspectj.runtime.internal.AroundClosure {
  public EventVideoActivityTask5(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    ((EventVideoActivity$5) this.state[0]).onClick((android.view.View) this.state[1]);
    return null;
  }
}
