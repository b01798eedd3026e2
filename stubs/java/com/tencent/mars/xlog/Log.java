/*
 * Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Log (the native, file-backed logger).
 * Only the members the app calls: the two-argument level methods. Each message goes to
 * android.util.Log with the same tag, so it shows up in logcat (and in Robolectric's ShadowLog).
 */
package com.tencent.mars.xlog;

public class Log {

    private Log() {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, text(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, text(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, text(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, text(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, text(msg));
    }

    private static String text(String msg) {
        return msg == null ? "null" : msg;
    }
}
