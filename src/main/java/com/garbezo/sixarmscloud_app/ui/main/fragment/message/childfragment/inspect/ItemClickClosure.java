/*
 * Wraps the click arguments for the around advice; run ignores its parameter and opens the detail
 * screen for the listener at state index 0.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.inspect;

import org.aspectj.runtime.internal.AroundClosure;

public final class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] jp) {
        Object[] args = this.state;
        ItemClickListener.openDetailActivity((ItemClickListener) args[0]);
        return null;
    }
}
