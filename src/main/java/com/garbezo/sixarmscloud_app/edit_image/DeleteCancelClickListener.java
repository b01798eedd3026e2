package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the delete dialog. It only dismisses the dialog, routed through the click
 * aspect.
 */
class DeleteCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DeleteDialogConvertListener convertViewListener;

    static {
        // Runs at class load, so the static part exists before any click.
        initStaticParts();
    }

    // Join point description used by the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("DeleteCancelClickListener.java", DeleteCancelClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.DeleteCancelClickListener", "android.view.View", "view", "", "void"), 663);
    }

    DeleteCancelClickListener(DeleteDialogConvertListener convertViewListener) {
        this.convertViewListener = convertViewListener;
    }

    // The click body runs through the click aspect
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] state = {this, view, joinPoint};
            // The aspect receives the closure and decides whether the body runs at all.
            SingleClickAspect.aspectOf().aroundClick(new DeleteCancelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect leave onClick as they are, neither wrapped nor declared.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DeleteCancelClickListener listener, View view, JoinPoint joinPoint) {
        // Nothing is deleted and the selection stays as it was.
        listener.convertViewListener.commonDialog.dismiss();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original object is thrown. The return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
