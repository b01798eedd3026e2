/*
 * Closure handed to SingleClickAspect for the title bar button; running it calls startShopList
 * with the ShopListClickListener kept in its first state slot.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

public final class ShopListClickTask extends org.aspectj.runtime.internal.AroundClosure {
    public ShopListClickTask(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] objectArr) {
        PickStore2Activity.ShopListClickListener.startShopList((PickStore2Activity.ShopListClickListener) this.state[0]);
        return null;
    }
}
