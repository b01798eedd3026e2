/*
 * Closure for a shop row click: when SingleClickAspect proceeds, run takes the ShopClickListener
 * from state[0], calls openShopDevice and ignores its own arguments.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui;

import org.aspectj.runtime.internal.AroundClosure;

public final class ShopStoreClickClosure extends AroundClosure {
  public ShopStoreClickClosure(java.lang.Object[] args) {
    super(args);
  }

  @Override
  public final Object run(Object[] arguments) {
    ShopDeviceListActivity.PickStoreIndexAdapter.ShopClickListener.openShopDevice((ShopDeviceListActivity.PickStoreIndexAdapter.ShopClickListener) state[0]);
    return null;
  }
}
