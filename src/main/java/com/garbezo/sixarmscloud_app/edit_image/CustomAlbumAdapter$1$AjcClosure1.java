package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomAlbumAdapter$1$AjcClosure1 extends AroundClosure {
    public CustomAlbumAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomAlbumAdapter$1.onClick_aroundBody0((CustomAlbumAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
