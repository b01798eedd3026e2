package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler that opens the dialer with a fixed number through an aspect join point.
 */
class AboutUsActivity$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final  AboutUsActivity activity;

    static {
        Factory factory = new Factory("AboutUsActivity.java", AboutUsActivity$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity$2",
                        "android.view.View", "view", "", "void"), 119);
    }

    AboutUsActivity$2(AboutUsActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new AboutUsClosure2(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void dialPhone(AboutUsActivity$2 thisObj) {
        Intent intent = new Intent();
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + "02100001234"));
        thisObj.activity.startActivity(intent);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
