/*
 * Refuses clicks that come within one second of the last accepted one, using one static timestamp
 * shared by every caller in the process.
 */
package com.garbezo.sixarmscloud_app.base.util;

public final class ClickThrottle {

    private static long lastClickTime;

    /**
     * 判断是否可以点击
     */
    public static boolean isClickAllowed() {
        // 获取当前时间
        long currentTime = System.currentTimeMillis();
        // 如果当前时间减去最后一次点击时间大于设定的时间差，则允许点击
        if (currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime;
            // Only accepted clicks move the timestamp. After an accepted click at t, a click at
            // t+500 is refused and one at t+1001 is allowed. The first call always passes, since
            // the timestamp starts at 0.
            return true;
        }
        // 否则不允许点击
        return false;
    }
}
