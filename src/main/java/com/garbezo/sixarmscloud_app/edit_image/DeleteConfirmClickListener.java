package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the delete dialog. It closes the dialog, then deletes using the captured file
 * name, where empty means all selected items.
 */
class DeleteConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final DeleteDialogConvertListener convertViewListener;

    static {
        // Runs at class load, so the static part exists before any click.
        initStaticParts();
    }

    // Join point description used by the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("DeleteConfirmClickListener.java", DeleteConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.DeleteConfirmClickListener", "android.view.View", "view", "", "void"), 655);
    }

    DeleteConfirmClickListener(DeleteDialogConvertListener convertViewListener) {
        this.convertViewListener = convertViewListener;
    }

    // The click body runs through the click aspect
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] state = {this, view, joinPoint};
            // The aspect receives the closure and decides whether the dismiss and delete run at
            // all.
            SingleClickAspect.aspectOf().aroundClick(new DeleteConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect pass through as they are, neither wrapped nor declared.
            throw rethrow(throwable);
        }
    }

    /**
     * The dialog is dismissed before deleting, so any failure toast appears without it.
     */
    static final void onClickBody(DeleteConfirmClickListener listener, View view, JoinPoint joinPoint) {
        listener.convertViewListener.commonDialog.dismiss();
        // The file name is passed unchanged; an empty one stands for every selected item.
        listener.convertViewListener.activity.doDeletePhoto(listener.convertViewListener.fileName);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
