/*
 * Closure that SingleClickAspect's around advice receives for a shop row click; running it calls
 * handleItemClick with the ShopClickListener stored as the first state element.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

public final class PickStoreItemClickTask extends org.aspectj.runtime.internal.AroundClosure {
    public PickStoreItemClickTask(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] objectArr) {
        PickStore2Activity.PickStoreIndexAdapter.ShopClickListener.handleItemClick((PickStore2Activity.PickStoreIndexAdapter.ShopClickListener) this.state[0]);
        return null;
    }
}
