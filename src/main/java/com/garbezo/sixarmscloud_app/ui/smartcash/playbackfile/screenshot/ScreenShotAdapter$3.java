package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Share-button listener shared across rebinds; it reads the file path from the clicked view's tag
 * at click time.
 */
class ScreenShotAdapter$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;

    final ScreenShotAdapter adapter;

    static {
        Factory factory = new Factory(
                "ScreenShotAdapter.java", ScreenShotAdapter$3.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter$3", "android.view.View", "v", "", "void"),
                80);
    }


    ScreenShotAdapter$3(ScreenShotAdapter screenShotAdapter) {
        super();
        adapter = screenShotAdapter;
    }


    /**
     * Does nothing when no share listener is set; the tag is cast to String, so a non-String tag
     * throws ClassCastException.
     */
    static final void dispatchShare(ScreenShotAdapter$3 listener, View view) {
        if (listener.adapter.shareListener != null) {
            final String fileUrl = (String) view
                    .getTag();
            listener.adapter.shareListener.onShare(fileUrl);
        }
    }


    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] closureState = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ScreenShotShareClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
