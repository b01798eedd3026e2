package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs onSubmitClick with the object stored in state[0].
 */
public final class BuildWorkQuanInnerClosure extends AroundClosure {
    public BuildWorkQuanInnerClosure(Object[] state){
        super(state);
    }

    @Override
    public final Object run(Object[] args){
        // state[0] must be a BuildWorkQuanActivity$2, or the cast fails.
        BuildWorkQuanActivity$2.onSubmitClick(((BuildWorkQuanActivity$2) this.state[0]));
        return null;
    }
}
