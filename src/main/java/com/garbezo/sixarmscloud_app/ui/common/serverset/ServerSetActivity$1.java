package com.garbezo.sixarmscloud_app.ui.common.serverset;

import android.view.View;

/**
 * The click listener for the address field. It holds the activity so focusPort can reach its
 * views.
 */
class ServerSetActivity$1 implements View.OnClickListener {
    private static final org.b.a.a_2.a_3 ajc$tjp_0;

    final ServerSetActivity activity;

    ServerSetActivity$1(ServerSetActivity serverSetActivity) {
        this.activity = serverSetActivity;
    }

    static {
        org.b.b.b.b_2 factory = new org.b.b.b.b_2("ServerSetActivity.java", ServerSetActivity$1.class);
        ajc$tjp_0 = factory.a("method-execution", factory.a("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.serverset.ServerSetActivity$1", "android.view.View", "view", "", "void"), 68);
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
            org.b.a.a_2 joinPoint = org.b.b.b.b_2.a(ajc$tjp_0, this, this, view);
            cn.a.a.b_2.a();
            Object[] state = {this, view, joinPoint};
            cn.a.a.b_2.a(new PortFocusClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常而重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
