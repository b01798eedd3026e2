package com.garbezo.sixarmscloud_app.ui.common.serverset;

import android.view.View;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The click listener for the address field. It holds the activity so focusPort can reach its
 * views.
 */
class ServerSetActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;

    final ServerSetActivity activity;

    ServerSetActivity$1(ServerSetActivity serverSetActivity) {
        this.activity = serverSetActivity;
    }

    static {
        Factory factory = new Factory("ServerSetActivity.java", ServerSetActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.serverset.ServerSetActivity$1", "android.view.View", "view", "", "void"), 68);
    }

    /**
     * Checking mNoDefault here also runs its listener, which unchecks mDefault.
     */
    static final void focusPort(ServerSetActivity$1 listener) {
        listener.activity.mPort.setFocusable(true);
        listener.activity.mPort.setCursorVisible(true);
        listener.activity.mPort.setFocusableInTouchMode(true);
        listener.activity.mPort.requestFocus();
        listener.activity.mNoDefault.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        // 点击处理经由切面转发执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new PortFocusClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常而重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
