/*
 * Carries an AspectJ around-advice continuation for a submit click: run() ignores its args, calls
 * the static onSubmitClick with the listener held in state[0], and returns null.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import org.aspectj.runtime.internal.AroundClosure;

public final class SubmitClickClosure extends AroundClosure {
    public SubmitClickClosure(Object[] state){
        super(state);
    }

    @Override
    public final Object run(Object[] args){
        // state[0] must be a BuildWorkQuanActivity.SubmitClickListener, or the cast fails.
        BuildWorkQuanActivity.SubmitClickListener.onSubmitClick(((BuildWorkQuanActivity.SubmitClickListener) this.state[0]));
        return null;
    }
}
