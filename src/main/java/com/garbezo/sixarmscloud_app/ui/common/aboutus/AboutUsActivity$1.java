package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the debug toggle, wrapped in an aspect join point.
 */
class AboutUsActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final AboutUsActivity activity;

    static {
        Factory factory = new Factory("AboutUsActivity.java", AboutUsActivity$1.class);
        // This static part describes the onClick signature that the aspect advice receives.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity$1",
                        "android.view.View", "view", "", "void"), 95);
    }

    AboutUsActivity$1(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Builds the join point and hands the closure to the advice; 69648 is the linkage flag
        // value.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new AboutUsClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows a checked Throwable without wrapping it.
            throw rethrow(t);
        }
    }

    // 连续点击切换 Debug 模式
    static final void toggleDebugMode(AboutUsActivity$1 thisObj) {
        // More than ten taps turn debug mode on; after that, each tap counts down, and debug mode
        // turns off when the count reaches zero. For example, 11 taps enable it and 11 more
        // disable it.
        if (!AppConstants.isDebug) {
            AppConstants.debugCount += 1;
            Log.i(AboutUsActivity.className, "打印==" + AppConstants.debugCount);
            if (AppConstants.debugCount > 10) {
                AppConstants.isDebug = true;
                thisObj.activity.showToast("您已处于Debug模式");
                return;
            }
            return;
        }
        AppConstants.debugCount -= 1;
        Log.i(AboutUsActivity.className, "打印==" + AppConstants.debugCount);
        // Only an exact zero resets the flag, so the count must reach zero exactly.
        if (AppConstants.debugCount == 0) {
            AppConstants.isDebug = false;
            thisObj.activity.showToast("您已处于正常模式");
        }
    }

    /**
     * Uses generic erasure to throw any Throwable as unchecked; the return type only satisfies the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
