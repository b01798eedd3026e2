/*
 * Wraps the title-bar click for SingleClickAspect: run takes the OrgStatusClickListener captured
 * as the first argument and calls launchOrgStatus, returning null.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui;

import org.aspectj.runtime.internal.AroundClosure;

public final class ShopDeviceClickClosure extends AroundClosure {
  public ShopDeviceClickClosure(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public final Object run(Object[] arguments) {
    ShopDeviceListActivity.OrgStatusClickListener.launchOrgStatus((ShopDeviceListActivity.OrgStatusClickListener) state[0]);
    return null;
  }
}
