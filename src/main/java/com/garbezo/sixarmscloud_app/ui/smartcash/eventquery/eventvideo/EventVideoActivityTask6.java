package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class EventVideoActivityTask6 extends org.b.b.a.a_2 {
  public EventVideoActivityTask6(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    EventVideoActivity$6.EventVideoActivity_onClick_aroundBody2((EventVideoActivity$6)this.state[0]);
    return null;
  }
}
