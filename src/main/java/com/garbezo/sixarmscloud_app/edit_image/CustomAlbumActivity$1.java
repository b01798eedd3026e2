package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener on the title bar's right text. It opens the module filter popup through the click
 * aspect.
 */
class CustomAlbumActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CustomAlbumActivity activity;

    static {
        ajc$preClinit();
    }

    // Join point description used by the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomAlbumActivity.java", CustomAlbumActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.CustomAlbumActivity$1", "android.view.View", "v", "", "void"), 160);
    }

    CustomAlbumActivity$1(CustomAlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * The popup is anchored to the title bar's right text view.
     */
    static final void onClick_aroundBody0(CustomAlbumActivity$1 listener, View v, JoinPoint joinPoint) {
        listener.activity.showAlbumList(listener.activity.getTitleBarRightTextView());
    }

    // The click body runs through the click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            // The closure carries the click body so that the aspect can wrap the popup opening.
            SingleClickAspect.aspectOf().aroundClick(new CustomAlbumActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
