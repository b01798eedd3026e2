package com.garbezo.sixarmscloud_app.ui.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

class MainActivity$2$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final MainActivity$2 listener;

    MainActivity$2$2(MainActivity$2 mainactivity$2) {
        this.listener = mainactivity$2;
    }

    /**
     * Cancel only dismisses the dialog; it has no other side effect.
     */
    static final void onClickBody(MainActivity$2$2 instance) {
        instance.listener.dialog.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] args = {this, view, joinPoint};
            // Like the confirm button, the click goes through ClickAspect, so the aspect may
            // suppress a click instead of passing it to onClickBody.
            SingleClickAspect.aspectOf().aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("MainActivity.java", MainActivity$2$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.MainActivity$2$2", "android.view.View", "view", "", "void"), 368);
    }
}
