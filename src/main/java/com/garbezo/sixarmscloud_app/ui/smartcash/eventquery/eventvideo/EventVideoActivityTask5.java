package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo;

public final class EventVideoActivityTask5 extends org.b.b.a.a_2 {
  public EventVideoActivityTask5(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] parameters) {
    EventVideoActivity$5.EventVideoActivity_onClick_aroundBody0((EventVideoActivity$5)this.state[0]);
    return null;
  }
}
