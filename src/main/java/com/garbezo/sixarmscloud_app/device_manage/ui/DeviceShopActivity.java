/*
 * Hosts a Flutter screen that gets a shop device status string from the launching intent and lets
 * Dart close the screen or force a logout. onCreate stores the extra in a field. A "getData" event
 * channel sends that field to Dart once when Dart listens. A method channel finishes the activity
 * on "pop" and shows an offline dialog on "xiaxian". Either dialog button clears the activity
 * stack, keeps only the stored username and opens the login route.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.ActivityStack;
import com.garbezo.sixarmscloud_app.base.util.ActivityUtil;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DialogUtils;
import com.garbezo.sixarmscloud_app.entity.common._User;
import com.tencent.mars.xlog.Log;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class DeviceShopActivity extends FlutterActivity {
  /**
   * Status text from the intent extra. It is null when the extra is absent, and Dart then receives
   * that null as its only event.
   */
  private String shopDeviceStatus;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The event handler reads this field only when Dart starts listening, not when the handler is
    // registered, so the stream carries the value stored here.
    shopDeviceStatus = getIntent().getStringExtra("intentKeyShopDeviceStatus");
    ActivityUtil.setStatusBarMode(this,false);
  }

  @Override
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
    GeneratedPluginRegistrant.registerWith(flutterEngine);

    new EventChannel(flutterEngine.getDartExecutor(), "getData").setStreamHandler(
        new EventChannel.StreamHandler() {
          @Override
          public void onListen(Object arguments, final EventChannel.EventSink events) {
            // The event is emitted on the UI thread, which is the thread Flutter channel sinks are
            // meant to be used from.
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                events.success(shopDeviceStatus);
                Log.w("FlutterActivity", "DeviceShopActivity： onListen deviceStr = " + shopDeviceStatus);
                // Ending the stream right after the single value makes it one-shot: a Dart
                // listener gets one event, then done.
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
                      Log.w("FlutterActivity", "DeviceShopActivity: call.method = " + call.method);
                      // Method names other than "pop" and "xiaxian" fall through with no action.
                      if(call.method.equals("pop")){
                        finish();
                      } else if (call.method.equals("xiaxian")) {
                        // Forced offline: clear the session and go back to login
                        DialogUtils.showCustomDialog(DeviceShopActivity.this, R.drawable.warn_icon, getString(R.string.offlineNotifaction),
                                App.getInstance().getString(R.string.offLine), getString(R.string.strRoger), getString(R.string.cancel_login),
                                false, new DialogUtils.OnDialogButtonListener() {
                                  @Override
                                  public void onPositive() {
                                    // Finishing the whole stack first means the login screen opens
                                    // with no earlier screens left behind it, this one included.
                                    ActivityStack.getInstance().finishAll();
                                    // AppPreferences.getUser() must return a stored user here,
                                    // since its username is read directly; the new user keeps that
                                    // name and an empty second field.
                                    AppPreferences.setUser(new _User(AppPreferences.getUser().username, ""));
                                    ARouter.getInstance().build("/main/LoginActivity")
                                            .navigation();
                                  }

                                  // The negative button runs the same logout as the positive one,
                                  // so the user cannot stay on this screen after the offline
                                  // notice.
                                  @Override
                                  public void onNegative() {
                                    ActivityStack.getInstance().finishAll();
                                    AppPreferences.setUser(new _User(AppPreferences.getUser().username, ""));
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
