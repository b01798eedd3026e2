package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;

import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Listener on the title bar's right text. Each click is routed through a join point to
 * handleToggleEdit.
 */
class ScreenShotActivity$1 implements android.view.View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final ScreenShotActivity this$0;

    static {
        Factory factory = new Factory("ScreenShotActivity.java", ScreenShotActivity$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotActivity$1",
                        "android.view.View", "v", "", "void"), 87);
    }

    ScreenShotActivity$1(ScreenShotActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        // 点击事件经由切面分发到 handleToggleEdit
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The order must match ToggleEditClickInvoker, which reads only slot 0, this listener.
            Object[] closureState = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ToggleEditClickInvoker(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Edit mode on: the title reads cancel, the bottom bar shows and the adapter enters select
     * mode. Turning it off reverses each step.
     */
    static final void handleToggleEdit(ScreenShotActivity$1 listener) {
        listener.this$0.editMode = !listener.this$0.editMode;
        listener.this$0.getTitleBarRightTextView().setText(listener.this$0.editMode?listener.this$0.getString(R.string.cancel):listener.this$0.getString(R.string.inEdit));
        // 0 is View.VISIBLE and 8 is View.GONE.
        listener.this$0.mLayoutBottomEdit.setVisibility(listener.this$0.editMode?0:8);
        listener.this$0.adapter.setSelectMode(listener.this$0.editMode);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
