package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the delete dialog. It closes the dialog, then deletes using the captured file
 * name, where empty means all selected items.
 */
class CustomAlbumActivity$8$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CustomAlbumActivity$8 this$1;

    static {
        ajc$preClinit();
    }

    // Join point description used by the click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("CustomAlbumActivity.java", CustomAlbumActivity$8$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.CustomAlbumActivity$8$1", "android.view.View", "view", "", "void"), 655);
    }

    CustomAlbumActivity$8$1(CustomAlbumActivity$8 convertViewListener) {
        this.this$1 = convertViewListener;
    }

    // The click body runs through the click aspect
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CustomAlbumActivity$8$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The dialog is dismissed before deleting, so any failure toast appears without it.
     */
    static final void onClick_aroundBody0(CustomAlbumActivity$8$1 listener, View view, JoinPoint joinPoint) {
        listener.this$1.commonDialog.dismiss();
        listener.this$1.activity.doDeletePhoto(listener.this$1.fileName);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
