package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class EventVideoActivityTask7 extends org.b.b.a.a_2 {
  public EventVideoActivityTask7(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    EventVideoActivity$7.EventVideoActivity_onClick_aroundBody4((EventVideoActivity$7)this.state[0]);
    return null;
  }
}
