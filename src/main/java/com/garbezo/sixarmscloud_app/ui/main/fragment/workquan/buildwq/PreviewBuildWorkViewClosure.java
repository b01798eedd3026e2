/*
 * Around-advice closure that, when run, calls PreviewBuildWorkActivity.onDeleteClicked with the
 * activity and view held in state slots 0 and 1, ignoring args and returning null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public final class PreviewBuildWorkViewClosure extends AroundClosure {
    public PreviewBuildWorkViewClosure(Object[] state){
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] closureState = this.state;
        PreviewBuildWorkActivity.onDeleteClicked(((PreviewBuildWorkActivity) closureState[0]), ((View) closureState[1]));
        return null;
    }
}
