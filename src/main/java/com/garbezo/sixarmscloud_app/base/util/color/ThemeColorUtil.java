package com.garbezo.sixarmscloud_app.base.util.color;

import android.content.Context;

import com.garbezo.sixarmscloud_app.R;

/**
 * The colour resource of the current theme, for widgets that take a colour resource.
 */
public final class ThemeColorUtil {
    private ThemeColorUtil() {
    }

    /**
     * Returns a colour resource id, not a colour value. It is the same id for every context.
     */
    public static int getThemeColor(Context context) {
        return R.color.theme_color_primary;
    }
}
