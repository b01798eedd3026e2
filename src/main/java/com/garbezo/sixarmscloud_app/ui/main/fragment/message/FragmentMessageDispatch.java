package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ closure that runs the advised method body with the captured state.
public final class FragmentMessageDispatch extends AroundClosure {
    /**
     * The state array is stored by the superclass; run expects a TabClickListener at index 0.
     */
    public FragmentMessageDispatch(Object[] stateArray) {
        super(stateArray);
    }


    @Override
    public final Object run(Object[] args) {
        // Runs selectTab on the captured listener and always returns null, whatever args are
        // passed.
        FragmentMessage.TabClickListener.selectTab((FragmentMessage.TabClickListener) state[0]);
        return null;
    }

}
