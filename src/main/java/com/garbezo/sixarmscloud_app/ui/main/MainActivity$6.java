package com.garbezo.sixarmscloud_app.ui.main;

import android.os.Handler;

import com.garbezo.sixarmscloud_app.base.util.SoftKeyboardUtil;
import com.tencent.mars.xlog.Log;

// -----------------弹出键盘时候底部栏特殊处理-----------
final class MainActivity$6 implements SoftKeyboardUtil.SoftKeyboardListener {
    final MainActivity activity;

    MainActivity$6(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onKeyboardHidden() {
        if (activity.workQuanFragment != null) {
            activity.workQuanFragment.showBottomBar(false);
            Log.w("MainActivity", (new StringBuilder("keyBoardShow: mIsTop = ")).append(activity.mIsTop).toString());
            if (!activity.mIsTop)
                activity.workQuanFragment.scrollRecyclerBy(-(50 + (activity.scrollTargetY - activity.scrollOriginY)));
            (new Handler()).postDelayed(new MainActivity$6$1(this), 100L);
        }
    }

    @Override
    public final void onKeyboardShown() {
        if (activity.workQuanFragment != null) {
            MainActivity.access$10800(activity);
            activity.workQuanFragment.showBottomBar(true);
            Log.w("MainActivity", (new StringBuilder("keyBoardShow: mIsTop = ")).append(activity.mIsTop).toString());
            if (!activity.mIsTop)
               activity.workQuanFragment.scrollRecyclerBy(50 + (activity.scrollTargetY - activity.scrollOriginY));
            if (activity.mBottomNavigationBar != null) {
                // 8 is View.GONE, which hides the bar while the keyboard is up.
                activity.mBottomNavigationBar.setVisibility(8);
            }
        }
    }
}
