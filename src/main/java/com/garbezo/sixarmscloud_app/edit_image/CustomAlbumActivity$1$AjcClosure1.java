package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that takes the listener, view and join point from state and runs the popup click body.
 */
public class CustomAlbumActivity$1$AjcClosure1 extends AroundClosure {
    public CustomAlbumActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object target = state[0];
        Object arg1 = state[1];
        Object arg2 = state[2];
        Object result = null;
        CustomAlbumActivity$1.onClick_aroundBody0((CustomAlbumActivity$1) target, (View) arg1, (JoinPoint) arg2);
        return result;
    }
}
