package com.garbezo.sixarmscloud_app.ui.main;

import android.app.Activity;
import android.os.Build;

import android.view.View;

import com.bilibili.magicasakura.utils.ThemeUtils;
import com.garbezo.sixarmscloud_app.base.util.color.ThemeColorUtil;
import com.garbezo.sixarmscloud_app.ui.R;

// ------------换肤-----------
final class MainActivity$8 implements ThemeUtils.ExtraRefreshable {
    final MainActivity activity;
    /**
     * This guard makes the navigation bar theming apply only once per listener instance.
     */
    boolean themeApplied;

    MainActivity$8(MainActivity mainactivity) {
        activity = mainactivity;
        themeApplied = false;
    }

    @Override
    public final void refreshSpecificView(View view) {
        if (!themeApplied) {
            int color = ThemeColorUtil.getThemeColor(activity.mContext);
            activity.mBottomNavigationBar.setActiveColor(color).setInActiveColor(R.color.colorBlack).setFirstSelectedPosition(0).initialise();
            themeApplied = true;
        }
    }

    @Override
    public final void refreshGlobal(Activity activity1) {
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            activity1.getWindow().setStatusBarColor(ThemeUtils.getColorById(activity, R.color.theme_color_primary_dark));
        }
    }
}
