package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs showQrDialog once the click aspect allows it. state[0] is the QrCodeActivity$1 listener.
 */
public final class QrCodeClosure extends AroundClosure {
    public QrCodeClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        QrCodeActivity$1.showQrDialog((QrCodeActivity$1) this.state[0]);
        return null;
    }
}
