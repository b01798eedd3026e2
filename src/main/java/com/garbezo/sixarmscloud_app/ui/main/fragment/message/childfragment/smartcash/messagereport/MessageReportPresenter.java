/*
 * Drives the report load. Its subscription shows loading when the request starts. On success it
 * hides loading and passes the result to showReport; on error it hides loading and calls
 * showRequestFailed.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageReportResult;
import com.garbezo.sixarmscloud_app.ui.R;

public class MessageReportPresenter extends IMessageReportConstract.IMessageReportPresenter {
    /**
     * Has no work to do on attach, because loading starts only when the activity calls loadReport.
     */
    @Override
    public void onAttached() {
    }

    @Override
    void loadReport(int rId) {
        // The subscription goes into the presenter's rxManager so its lifetime follows the presenter's; loading is
        // shown when the request starts.
        rxManager.addSubscription(model.requestReport(rId)
                .doOnSubscribe(()-> onRequestStart())
                .subscribe(result->onReportLoaded(result),e->onReportError(e)));
    }

    /**
     * The loading text comes from the application's resources, so the presenter needs no Context
     * of its own.
     */
    private void onRequestStart() {
        view.showLoading(App.getInstance().getResources().getString(R.string.loading));

    }

    private void onReportLoaded(MessageReportResult result) {
        view.hideLoading();
        view.showReport(result);
    }

    /**
     * The throwable is not passed on; the view only shows a generic request failure.
     */
    private void onReportError(Throwable e) {
        view.hideLoading();
        view.showRequestFailed();
    }
}
