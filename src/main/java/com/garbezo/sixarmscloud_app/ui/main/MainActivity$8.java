package com.garbezo.sixarmscloud_app.ui.main;

import android.app.Activity;
import android.os.Build;

import com.bilibili.magicasakura.b.i;
import com.garbezo.sixarmscloud_app.base.util.color.ThemeColorUtil;
import com.garbezo.sixarmscloud_app.ui.R;

// ------------换肤-----------
final class MainActivity$8 implements i.a_2 {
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
    public final void a() {
        if (!themeApplied) {
            int color = ThemeColorUtil.getThemeColor(activity.mContext);
            activity.mBottomNavigationBar.a(color).b(R.color.colorBlack).c(0).a();
            themeApplied = true;
        }
    }

    @Override
    public final void a(Activity activity1) {
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            activity1.getWindow().setStatusBarColor(i.a(activity, R.color.theme_color_primary_dark));
        }
    }
}
