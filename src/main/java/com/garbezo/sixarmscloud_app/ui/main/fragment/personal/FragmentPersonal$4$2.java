package com.garbezo.sixarmscloud_app.ui.main.fragment.personal;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button of the logout dialog: only closes the dialog.
 */
final class FragmentPersonal$4$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    final FragmentPersonal$4 listener;

    FragmentPersonal$4$2(FragmentPersonal$4 listener) {
        this.listener = listener;
    }

    static final void aroundBody(FragmentPersonal$4$2 instance) {
        instance.listener.dialog.dismissDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            Object[] args = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new PersonalInnerCallbackTwo(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("FragmentPersonal.java", FragmentPersonal$4$2.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal$4$2", "android.view.View", "view", "", "void"), 199);
    }
}
