package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash;

import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that invokes the original call on the captured listener.
public final class SmartCashCallbackTask extends AroundClosure {
  public SmartCashCallbackTask(Object[] state) {
    super(state);
  }

  /**
   * Runs the wrapped static onItemClick with the listener held at index 0 of the captured state.
   * Always returns null.
   */
  @Override public Object run(Object[] args) {
    Object ret = null;
    ItemClickListener.onItemClick(((ItemClickListener) state[0]));
    return ret;
  }
}
