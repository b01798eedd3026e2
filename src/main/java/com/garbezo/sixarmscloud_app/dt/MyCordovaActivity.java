/*
 * Hosts a Cordova web view that loads one of the web apps bundled in assets, picked from the
 * "keyDtCategory" intent extra and from whether the default endpoint is set. Before loading, it
 * stores the matching project name under "projectName" in the "share_project_name" preferences. It
 * then shows a loading dialog and starts a one-second timer that closes the dialog after several
 * ticks. The static dismissLoading can close it sooner, and onDestroy stops the timer if it is
 * still running.
 */
package com.garbezo.sixarmscloud_app.dt;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import rx.Observable;
import rx.Subscription;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;

import java.util.concurrent.TimeUnit;

import org.apache.cordova.CordovaActivity;

@Route(path = "/dt/MyCordovaActivity")
public class MyCordovaActivity extends CordovaActivity {
    public final static String TAG = MyCordovaActivity.class.getName();
    /**
     * Static, so dismissLoading can reach it without an instance; each onCreate replaces it with
     * the newest dialog.
     */
    private static Dialog loadingDialog;
    //每秒计时，超过6秒后关闭加载弹窗
    private Subscription subscription;
    @Autowired(name = "keyDtCategory")
    public String category;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cordova);

        category = getIntent().getStringExtra("keyDtCategory");
        ActivityStack.getInstance().push(this);

        String urlPath = "";
        String DTProjectName = "";
        if (category.equals("keyDtSupervisorAudit")) {
            if (AppPreferences.isDefaultEndpoint()) {
                urlPath = "/supervisor_audit_production";
                DTProjectName = "supervisor_audit_production";
            } else {
                urlPath = "/supervisor_audit_staging";
                DTProjectName = "supervisor_audit_staging";
            }
        } else if (category.equals("keyDtSelfCheck")) {
            if (AppPreferences.isDefaultEndpoint()) {
                urlPath = "/self_check_production";
                DTProjectName = "self_check_production";
            } else {
                urlPath = "/self_check_staging";
                DTProjectName = "self_check_staging";
            }
        }
        SharedPreferences preferences = getSharedPreferences("share_project_name", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("projectName",DTProjectName);
        // commit writes synchronously, so the name is stored before the page starts loading.
        editor.commit();

        loadUrl("file:///android_asset" + urlPath + "/www/index.html");
        loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.loading));
        // interval emits 0, 1, 2… with the first value after one second, so onTick first sees a
        // value above 6 on the eighth tick, about eight seconds in.
        subscription = Observable.interval(1, TimeUnit.SECONDS).compose(RxSchedulers.ioToMain()).subscribe(aLong -> onTick(aLong), MyCordovaActivity::logError);
    }

    private void onTick(Long val) {
        if (val > 6) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Stopping here means the dismissal runs once and no further ticks arrive.
            subscription.unsubscribe();
        }
    }

    private static void logError(Throwable e) {
        Log.e(TAG, e.getMessage());
    }

    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The check covers the case where onTick has already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
