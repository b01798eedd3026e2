package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Delete-button listener shared across rebinds; it reads the file name from the clicked view's tag
 * at click time.
 */
class ScreenShotAdapter$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;

    final ScreenShotAdapter adapter;

    static {
        Factory factory = new Factory(
                "ScreenShotAdapter.java", ScreenShotAdapter$2.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter$2", "android.view.View", "v", "", "void"),
                69);
    }


    ScreenShotAdapter$2(ScreenShotAdapter screenShotAdapter) {
        super();
        adapter = screenShotAdapter;
    }


    /**
     * Does nothing when no delete listener is set; the tag is cast to String, so a non-String tag
     * throws ClassCastException.
     */
    static final void dispatchDelete(ScreenShotAdapter$2 listener, View view) {
        if (listener.adapter.deleteListener != null) {
            final String fileUrl = (String) view
                    .getTag();
            listener.adapter.deleteListener.onDelete(fileUrl);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] closureState = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ScreenShotDeleteClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
