package com.garbezo.sixarmscloud_app.ui.common.login;

import android.view.View;

public final class ActivityViewTask extends org.b.b.a.a_2 {
  public ActivityViewTask(Object[] args) {
    super(args);
  }

  @Override
  public final Object run(Object[] args) {
    Object[] state = this.state;
    LoginActivity.handleClick((LoginActivity)state[0], (View)state[1]);
    return null;
  }
}
