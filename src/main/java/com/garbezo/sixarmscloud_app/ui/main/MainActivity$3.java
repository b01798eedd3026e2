package com.garbezo.sixarmscloud_app.ui.main;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.tencent.mars.xlog.Log;
import com.umeng.message.IUmengRegisterCallback;

// Umeng
final class MainActivity$3 implements IUmengRegisterCallback {
    final MainActivity activity;

    MainActivity$3(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onFailure(String s, String s1) {
        Log.e("App-initUMeng", (new StringBuilder("\u6ce8\u518c\u5931\u8d25\uff1a-------->  s:")).append(s).append(",s1:").append(s1).toString());
    }

    @Override
    public final void onSuccess(String s) {
        AppPreferences.prefs.edit().putString(AppConstants.IntentExtras2.DEVICE_TOKEN, s).apply();
        Log.i("App-initUMeng", (new StringBuilder("\u6ce8\u518c\u6210\u529f\uff1adeviceToken\uff1a-------->  ")).append(s).toString());
    }
}
