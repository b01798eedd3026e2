/*
 * Carries a tab click through the click aspect; when the aspect proceeds, run switches the pager
 * by passing the listener in state[0] to selectTab.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile;

import org.aspectj.runtime.internal.AroundClosure;

public final class TabClickClosure extends AroundClosure {

    public TabClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        PlayBackActivity.TabClickListener.selectTab((PlayBackActivity
                .TabClickListener) this.state[0]);
        return null;
    }
}
