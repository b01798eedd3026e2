package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title bar click listener. The click goes through SingleClickAspect.aroundClick, which decides
 * whether showQrDialog runs via QrCodeClosure.
 */
class QrCodeActivity$1
        implements View.OnClickListener
{
    private static final JoinPoint.StaticPart joinPoint;
    final QrCodeActivity activity;

    QrCodeActivity$1(QrCodeActivity qrcodeactivity)
    {
        activity = qrcodeactivity;
    }

    /**
     * Static entry point that QrCodeClosure calls once the click aspect lets the click proceed.
     */
    static final void showQrDialog(QrCodeActivity$1 listener)
    {
        listener.activity.showQrDialog();
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            Object args[] = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = clickJoinPoint;
            // args[0] must be this listener, because QrCodeClosure casts state[0] back to
            // QrCodeActivity$1.
            SingleClickAspect.aspectOf().aroundClick((new QrCodeClosure(args)).linkClosureAndJoinPoint(69648));
            return;
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static
    {
        Factory factory = new Factory("QrCodeActivity.java", QrCodeActivity$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.QrCodeActivity$1", "android.view.View", "v", "", "void"), 89);
    }
}
