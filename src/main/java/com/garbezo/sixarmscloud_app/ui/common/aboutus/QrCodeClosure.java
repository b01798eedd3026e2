package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs showQrDialog once the click aspect allows it. state[0] is the QrCodeActivity.QrDialogClickListener listener.
 */
public final class QrCodeClosure extends AroundClosure {
    public QrCodeClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        QrCodeActivity.QrDialogClickListener.showQrDialog((QrCodeActivity.QrDialogClickListener) this.state[0]);
        return null;
    }
}
