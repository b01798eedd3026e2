package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort;

import android.util.Log;

/**
 * Debug log of the category selection on the detail screen.
 */
public final class SortLogger {
    private static final String TAG = "SortLogger";

    private SortLogger() {
    }

    /**
     * String.valueOf lets a null message be logged as the text "null".
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
