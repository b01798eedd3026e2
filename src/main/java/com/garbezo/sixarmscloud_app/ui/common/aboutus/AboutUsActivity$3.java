package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handler for the second phone field; it dials the same fixed number as the first handler.
 */
class AboutUsActivity$3 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final AboutUsActivity activity;

    static {
        Factory factory = new Factory("AboutUsActivity.java", AboutUsActivity$3.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity$3",
                        "android.view.View", "view", "", "void"), 129);
    }

    AboutUsActivity$3(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new AboutUsClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Opens the dialer prefilled with the number without placing a call.
     */
    static final void dialTelephone(AboutUsActivity$3 thisObj) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + "02100001234"));
        thisObj.activity.startActivity(intent);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
