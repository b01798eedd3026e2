package com.garbezo.sixarmscloud_app.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.garbezo.sixarmscloud_app.App;

/**
 * Screen size, system bar and rotation-setting queries.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Width of the display in pixels, as the app's resources see it.
     */
    public static int getScreenWidth(Context context) {
        // The metrics follow the current configuration, so width and height swap on rotation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Height of the display in pixels, as the app's resources see it.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Height of the status bar in pixels, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * Whether the device shows an on-screen navigation bar.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources res = context.getResources();
        // getIdentifier looks the framework resource up by name and returns 0 when it is absent,
        // which counts as no navigation bar.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * Height of the navigation bar in pixels, or 0 when there is none.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!hasNavigationBar(context)) {
            return 0;
        }
        return getSystemDimension(context, "navigation_bar_height");
    }

    /**
     * The system auto-rotate setting ({@link Settings.System#ACCELEROMETER_ROTATION}): 1 when the
     * screen may follow the sensor, 0 when rotation is locked.
     */
    public static int getOrientationSetting() {
        // Uses the application context, so this can be called without a screen.
        return getRotationSetting(App.getContext());
    }

    /**
     * Whether the user allows the screen to rotate with the device.
     */
    public static boolean isRotationEnabled(Context context) {
        return getRotationSetting(context) == 1;
    }

    private static int getRotationSetting(Context context) {
        // A missing setting reads as 0, so it is treated as rotation locked.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    private static int getSystemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // An id of 0 means the framework does not define the name.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
