/*
 * Runs the sure-button click body when the aspect proceeds, by handing the stored activity and
 * view to handleSureClick.
 */
package com.garbezo.sixarmscloud_app.ui.common.serverset;

import android.view.View;
import org.aspectj.runtime.internal.AroundClosure;

public final class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the activity and slot 1 the clicked view, matching the array that onClick
        // builds.
        ServerSetActivity.handleSureClick((ServerSetActivity) state[0], (View) state[1]);
        return null;
    }
}
