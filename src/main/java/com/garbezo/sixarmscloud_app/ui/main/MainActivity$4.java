package com.garbezo.sixarmscloud_app.ui.main;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.tencent.mars.xlog.Log;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

final class MainActivity$4 extends UmengNotificationClickHandler {
    final MainActivity activity;

    MainActivity$4(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Custom-action notifications open the push screen with flag "1" and the message's custom
     * payload. That payload may be null if the push carries none.
     */
    @Override
    public final void dealWithCustomAction(Context context, UMessage umessage) {
        Log.i("App-initUMeng-click", App.getGson().toJson(umessage));
        ARouter.getInstance().build("/main/UMCustomPushActivity").withString(AppConstants.IntentExtras2.PUSH_FLAG, "1").withString(AppConstants.IntentExtras2.PUSH_CUSTOM, umessage.custom).navigation();
    }
}
