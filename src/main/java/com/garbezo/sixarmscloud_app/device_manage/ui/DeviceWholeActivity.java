/*
 * Hosts a Flutter screen that gets the overall device status from the launching intent and lets
 * Dart close the screen or force a logout. onCreate keeps the "intentKeyDeviceTotalStatus" extra
 * in a field. A "getData" event channel sends that field to Dart once per listen and then closes
 * the stream. A method channel on "com.pages.your/messageChannel" finishes the activity on "pop".
 * On "xiaxian" it shows an offline dialog, and both of its buttons clear the activity stack, reset
 * the stored user to just its username and navigate to "/main/LoginActivity".
 */
package com.garbezo.sixarmscloud_app.device_manage.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.tencent.mars.xlog.Log;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class DeviceWholeActivity extends FlutterActivity {
    /**
     * Null when the launching intent lacks the extra; Dart then receives null as the single event.
     */
    private String deviceTotalStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is set after super.onCreate, but onListen reads it only when Dart subscribes,
        // so the value stored here is what Dart gets.
        deviceTotalStatus = getIntent().getStringExtra("intentKeyDeviceTotalStatus");
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);

        new EventChannel(flutterEngine.getDartExecutor(), "getData").setStreamHandler(
                new EventChannel.StreamHandler() {
                    @Override
                    public void onListen(Object arguments, final EventChannel.EventSink events) {
                        // The sink is used on the UI thread, where Flutter platform channel events
                        // are expected to be sent.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                events.success(deviceTotalStatus);
                                Log.w("FlutterActivity", "DeviceWholeActivity： onListen deviceStr = " + deviceTotalStatus);
                                // One value followed by end-of-stream: each listen yields exactly
                                // one event and then a done signal on the Dart side.
                                events.endOfStream();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Object arguments) {
                        Log.d("flutter", "onCancel arguments: ");
                    }
                }
        );

        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),"com.pages.your/messageChannel")
                .setMethodCallHandler(
                        (call, result) -> {
                            // Logs the method name together with its arguments, and the "pop"
                            // branch below compares those arguments.
                            Log.w("FlutterActivity", "DeviceWholeActivity：call.method = " + call.method +
                              "，call.arguments = " + call.arguments);
                            if(call.method.equals("pop")){
                                // finish() is requested before the argument is examined, so the
                                // activity closes whatever argument comes with "pop".
                                finish();
                                if (!call.arguments.equals("pop")) {
                                    return;
                                }
                            }else if (call.method.equals("xiaxian")) {
                                // Forced offline: clear the session and go back to login
                                DialogUtils.showCustomDialog(DeviceWholeActivity.this, R.drawable.warn_icon, getString(R.string.offlineNotifaction),
                                        App.getInstance().getString(R.string.offLine), getString(R.string.strRoger), getString(R.string.cancel_login),
                                        false, new DialogUtils.OnDialogButtonListener() {
                                            @Override
                                            public void onPositive() {
                                                // Clearing every activity on the stack before
                                                // navigating leaves the login screen as the only
                                                // screen.
                                                ActivityStack.getInstance().finishAll();
                                                // A stored user must exist, since its username is
                                                // read directly; the replacement keeps that username
                                                // and sets the second field to an empty string.
                                                AppPreferences.setUser(new _User(AppPreferences.getUser().username, ""));
                                                ARouter.getInstance().build("/main/LoginActivity")
                                                        .navigation();
                                            }

                                            // Dismissing with the cancel button performs the same
                                            // logout as confirming, so the offline notice always
                                            // ends the session.
                                            @Override
                                            public void onNegative() {
                                                ActivityStack.getInstance().finishAll();
                                                AppPreferences.setUser(new _User(AppPreferences.getUser().username, ""));
                                                // The route is built without a context, and it runs
                                                // after the stack has already been cleared.
                                                ARouter.getInstance().build("/main/LoginActivity")
                                                        .navigation();
                                            }
                                        }, false);
                            }
                        }
                );

        super.configureFlutterEngine(flutterEngine);
    }

}
