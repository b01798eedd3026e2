package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the delete dialog. It only dismisses the dialog, routed through the click
 * aspect.
 */
class CustomAlbumActivity$8$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CustomAlbumActivity$8 this$1;

    static {
        ajc$preClinit();
    }

    // Join point description used by the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomAlbumActivity.java", CustomAlbumActivity$8$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.CustomAlbumActivity$8$2", "android.view.View", "view", "", "void"), 663);
    }

    CustomAlbumActivity$8$2(CustomAlbumActivity$8 convertViewListener) {
        this.this$1 = convertViewListener;
    }

    // The click body runs through the click aspect
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CustomAlbumActivity$8$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(CustomAlbumActivity$8$2 listener, View view, JoinPoint joinPoint) {
        // Nothing is deleted and the selection stays as it was.
        listener.this$1.commonDialog.dismiss();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
