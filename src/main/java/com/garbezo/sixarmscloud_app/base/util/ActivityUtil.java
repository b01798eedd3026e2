package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar setup shared by the screens.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Lets the window draw the status bar background itself (so the theme's status bar colour
     * applies) and sets the status bar icon mode.
     *
     * @param darkMode true for dark status bar icons and text (for a light bar), false for light
     */
    public static void init(Activity activity, boolean darkMode) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status flag overrides the bar colour, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setStatusBarMode(activity, darkMode);
    }

    /**
     * Switches the status bar icons and text between dark (true) and light (false).
     */
    public static void setStatusBarMode(Activity activity, boolean darkMode) {
        // The light status bar flag exists only from API 23. Below that, the icons keep their
        // current look.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Starts from the current flags so that the other system UI flags survive; only the light
        // status bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
