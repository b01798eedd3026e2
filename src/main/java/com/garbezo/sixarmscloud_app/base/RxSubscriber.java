/*
 * Base subscriber that turns each BaseResult into one call of either onSuccess or onFailure. A
 * result succeeds when its code is 200 or 1, or when AppPreferences maps its message to 1000.
 * Status 1001 posts a re-login event on EventBus and fails with an empty message. Other results
 * fail with their own message, with one known key swapped for a localized string. A null result or
 * a stream error fails with the generic request-failed string.
 */
package com.garbezo.sixarmscloud_app.base;

import android.util.Log;

import rx.Subscriber;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

public abstract class RxSubscriber<T extends BaseResult> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        if (t != null) {
            Log.w("RxSubscriber", "onNext: Code=" + t.getCode() + " Message=" + t.getMessage());
            Log.w("RxSubscriber", "onNext: ResultCode=" + AppPreferences.getInterfaceStatus(t.getMessage()));
            if (t.getCode() == 200 || t.getCode() == 1 || AppPreferences.getInterfaceStatus(t.getMessage()) == 1000) {
                onSuccess(t);
            } else {
                if (AppPreferences.getInterfaceStatus(t.getMessage()) == 1001) {
                    com.tencent.mars.xlog.Log.w("DialogUtil", "RxSubscriber = " + this.getClass().getSimpleName());
                    org.greenrobot.eventbus.EventBus.getDefault().post("eventReLogin");
                    // The message is empty, so BaseFragment.showToast shows nothing while the
                    // re-login event takes over.
                    onFailure("");
                    return;
                }
                String message;
                if (t.getMessage().equals("cashier_msg_status_modified")) {
                    message = App.getContext().getString(R.string.event_message_status_modified);
                } else {
                    message = t.getMessage();
                }
                onFailure(message);
            }
        } else {
            onFailure(App.getContext().getString(R.string.requestFail));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors reach the subclass through onFailure only, so onSuccess and onFailure are the
        // only callbacks a subclass has to handle.
        onFailure(App.getContext().getString(R.string.requestFail));
        e.printStackTrace();
    }

    @Override
    public void onCompleted() {
    }

    public abstract void onSuccess(T bean);

    public abstract void onFailure(String msg);
}
