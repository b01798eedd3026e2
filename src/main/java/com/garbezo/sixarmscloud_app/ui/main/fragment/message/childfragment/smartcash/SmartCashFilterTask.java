package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that invokes the original call with the captured view.
public final class SmartCashFilterTask extends AroundClosure {
  public SmartCashFilterTask(Object[] state) {
    super(state);
  }

  /**
   * Runs the wrapped static dismissGuide call with the view held at index 1 of the captured state.
   * Always returns null.
   */
  @Override public Object run(Object[] args) {
    Object ret = null;
    SmartCashFragment.dismissGuide((View) state[1]);
    return ret;
  }
}
