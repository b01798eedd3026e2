package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ closure that runs the advised method body with the captured state.
public final class FragmentMessageLauncher extends AroundClosure {
    /**
     * The state array is stored by the superclass; run expects an AlbumClickListener at index 0.
     */
    public FragmentMessageLauncher(Object[] stateArray) {
        super(stateArray);
    }


    @Override
    public final Object run(Object[] args) {
        // Runs openAlbum for the captured instance and always returns null.
        FragmentMessage.AlbumClickListener.openAlbum((FragmentMessage.AlbumClickListener) state[0]);
        return null;
    }

}
