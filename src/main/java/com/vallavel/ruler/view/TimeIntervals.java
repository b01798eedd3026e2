/*
 * Maps a ruler scale mode (0–5) to the seconds between adjacent labels, the same intervals that
 * RulerView.setRuleScaleMode passes when it builds rows.
 */
package com.vallavel.ruler.view;

public final class TimeIntervals {

    /**
     * 获取对应刻度尺模式对应的时间间隔
     *
     * @param scaleMode 刻度尺模式
     * @return 刻度尺所对应的时间间隔
     */
    public static int getIntervalSeconds(int scaleMode) {

        // Stays 0 for any mode outside 0–5, so callers that divide by the result must check for
        // it.
        int interval = 0;
        switch (scaleMode) {
            case 0:
                interval = 4 * 3600;
                break;
            case 1:
                interval = 3600;
                break;
            case 2:
                interval = 30 * 60;
                break;
            case 3:
                interval = 20 * 60;
                break;
            case 4:
                interval = 10 * 60;
                break;
            case 5:
                interval = 5 * 60;
                break;
            default:
                break;
        }

        return interval;
    }
}
