/*
 * Drives the seven overlay text lines of an IjkPlayerView from overlay entries keyed by a time in
 * seconds. Each showOverlay call computes the current key and shows the entries stored under it,
 * each on its line in its font colour. It then ages all seven lines and hides any line that has
 * stayed up for DISPLAY_WINDOW calls. The per-line counters and the colour list are static, so
 * every player and every call shares them.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo;

import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayBean;
import com.dl7.player.media.IjkPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverlayHelper {


    private static final String TAG = "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.a";


    /**
     * Colour indexes of the entries shown in the latest call, in data order. It is passed to
     * setOverlayDataColor only when entries were found.
     */
    private static List<Integer> colorList = new ArrayList<>();


    /**
     * Number of showOverlay calls a line stays visible after it is set; it counts calls, not the
     * gap between keys.
     */
    private static int DISPLAY_WINDOW = 15;

    private static int line1Time = 0;

    private static int line2Time = 0;

    private static int line3Time = 0;

    private static int line4Time = 0;

    private static int line5Time = 0;

    private static int line6Time = 0;

    private static int line7Time = 0;


    /**
     * 显示叠加信息
     *
     * @param startTime 开始时间，可以为空
     */
    public static void showOverlay(IjkPlayerView playerView, String startTime, int count, Map<String, List<ScOverlayBean.DataEntity.ListEntity>> overlayDatas) {
        // The key is count plus DateUtils.parseTimeOfDaySeconds(startTime), or count alone when
        // startTime is null. For example, if that parse returns 3600 and count is 5, entries are
        // looked up under "3605".
        int time = count;
        if (startTime != null) {
            time += DateUtils.parseTimeOfDaySeconds(startTime);
        }
        // A missing key yields null and skips the display step, but the ageing checks below still
        // run.
        List<ScOverlayBean.DataEntity.ListEntity> datas = overlayDatas.get(String.valueOf(time));//通过key找到对应的value值


        Log.i(TAG, "mMapOverlayData.size===" + overlayDatas.size());
        // Cleared on every call, so the list passed below holds only this call's entries.
        colorList.clear();
        if (datas != null && datas.size() > 0) {
            Log.i(TAG, "有叠加信息显示" + datas.size());
            for (int i = 0; i < datas.size(); i++) {
                Log.i(TAG, "显示弹幕数据:" + datas.get(i).OverText);
                // LineNum picks one of the seven text views; values outside 1 to 7 fall to default
                // and are dropped. If two entries share a line, the later entry's text wins, but
                // both colours are added to colorList.
                switch (datas.get(i).LineNum) {
                    case 1:
                        // FontColor is 1-based: FontColor 1 uses FONT_COLORS[0], and 0 or a value
                        // past the array length throws ArrayIndexOutOfBoundsException.
                        playerView.mTvOverlay1.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLORS[datas.get(i).FontColor - 1]));
                        playerView.mTvOverlay1.setText(datas.get(i).OverText);
                        // The tag records the key at which the line was shown, and the ageing
                        // check compares the counter against it. Showing the line again therefore
                        // restarts its window.
                        playerView.mTvOverlay1.setTag(String.valueOf(time));
                        playerView.mTvOverlay1.setVisibility(View.VISIBLE);
                        line1Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 2:
                        playerView.mTvOverlay2.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLORS[datas.get(i).FontColor - 1]));
                        playerView.mTvOverlay2.setText(datas.get(i).OverText);
                        playerView.mTvOverlay2.setTag(String.valueOf(time));
                        playerView.mTvOverlay2.setVisibility(View.VISIBLE);
                        line2Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 3:
                        playerView.mTvOverlay3.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLORS[datas.get(i).FontColor - 1]));
                        playerView.mTvOverlay3.setText(datas.get(i).OverText);
                        playerView.mTvOverlay3.setTag(String.valueOf(time));
                        playerView.mTvOverlay3.setVisibility(View.VISIBLE);
                        line3Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 4:
                        playerView.mTvOverlay4.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLORS[datas.get(i).FontColor - 1]));
                        playerView.mTvOverlay4.setText(datas.get(i).OverText);
                        playerView.mTvOverlay4.setTag(String.valueOf(time));
                        playerView.mTvOverlay4.setVisibility(View.VISIBLE);
                        line4Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 5:
                        playerView.mTvOverlay5.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLORS[datas.get(i).FontColor - 1]));
                        playerView.mTvOverlay5.setText(datas.get(i).OverText);
                        playerView.mTvOverlay5.setTag(String.valueOf(time));
                        playerView.mTvOverlay5.setVisibility(View.VISIBLE);
                        line5Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 6:
                        playerView.mTvOverlay6.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLORS[datas.get(i).FontColor - 1]));
                        playerView.mTvOverlay6.setText(datas.get(i).OverText);
                        playerView.mTvOverlay6.setTag(String.valueOf(time));
                        playerView.mTvOverlay6.setVisibility(View.VISIBLE);
                        line6Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 7:
                        playerView.mTvOverlay7.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLORS[datas.get(i).FontColor - 1]));
                        playerView.mTvOverlay7.setText(datas.get(i).OverText);
                        playerView.mTvOverlay7.setTag(String.valueOf(time));
                        playerView.mTvOverlay7.setVisibility(View.VISIBLE);
                        line7Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;

                    default:
                        break;
                }

            }
            com.tencent.mars.xlog.Log.w("ijk", "colorList = " + App.getGson().toJson(colorList));
            // With no entries this is skipped, so setOverlayDataColor is not called at all.
            playerView.setOverlayDataColor(colorList);
        }


        // A tag of "0" marks an idle line; otherwise the line hides once its counter reaches the
        // tag plus DISPLAY_WINDOW. For a line shown at key T, the same call checks T against T+15
        // and moves the counter to T+1. The sixteenth call reaches T+15 and hides it, so the line
        // stays visible for 15 calls unless it is shown again. Every tag must already be a numeric
        // string, or Integer.valueOf throws.
        if ("0".equals(playerView.mTvOverlay1.getTag())
                || line1Time >= Integer.valueOf((String) playerView.mTvOverlay1.getTag()) + DISPLAY_WINDOW) {
            playerView.mTvOverlay1.setVisibility(View.GONE);
            // Resetting to "0" keeps later calls on the idle branch. It also means a line shown
            // under key 0 is hidden in the same call.
            playerView.mTvOverlay1.setTag("0");
            line1Time = 0;
        } else {
            line1Time++;
        }
        if ("0".equals(playerView.mTvOverlay2.getTag())
                || line2Time >= Integer.valueOf((String) playerView.mTvOverlay2.getTag()) + DISPLAY_WINDOW) {
            playerView.mTvOverlay2.setVisibility(View.GONE);
            playerView.mTvOverlay2.setTag("0");
            line2Time = 0;
        } else {
            Log.i(TAG, "自动增长值：" + line2Time + "text设置的值" + Integer.valueOf((String) playerView.mTvOverlay2.getTag()));
            line2Time++;
        }
        if ("0".equals(playerView.mTvOverlay3.getTag())
                || line3Time >= Integer.valueOf((String) playerView.mTvOverlay3.getTag()) + DISPLAY_WINDOW) {
            playerView.mTvOverlay3.setVisibility(View.GONE);
            playerView.mTvOverlay3.setTag("0");
            line3Time = 0;
        } else {
            line3Time++;
        }
        if ("0".equals(playerView.mTvOverlay4.getTag())
                || line4Time >= Integer.valueOf((String) playerView.mTvOverlay4.getTag()) + DISPLAY_WINDOW) {
            playerView.mTvOverlay4.setVisibility(View.GONE);
            playerView.mTvOverlay4.setTag("0");
            line4Time = 0;
        } else {
            line4Time++;
        }
        if ("0".equals(playerView.mTvOverlay5.getTag())
                || line5Time >= Integer.valueOf((String) playerView.mTvOverlay5.getTag()) + DISPLAY_WINDOW) {
            playerView.mTvOverlay5.setVisibility(View.GONE);
            playerView.mTvOverlay5.setTag("0");
            line5Time = 0;
        } else {
            line5Time++;
        }
        if ("0".equals(playerView.mTvOverlay6.getTag())
                || line6Time >= Integer.valueOf((String) playerView.mTvOverlay6.getTag()) + DISPLAY_WINDOW) {
            playerView.mTvOverlay6.setVisibility(View.GONE);
            playerView.mTvOverlay6.setTag("0");
            line6Time = 0;
        } else {
            Log.i(TAG, "自动增长值：" + line6Time + "text设置的值" + Integer.valueOf((String) playerView.mTvOverlay6.getTag()));
            line6Time++;
        }
        if ("0".equals(playerView.mTvOverlay7.getTag())
                || line7Time >= Integer.valueOf((String) playerView.mTvOverlay7.getTag()) + DISPLAY_WINDOW) {
            playerView.mTvOverlay7.setVisibility(View.GONE);
            playerView.mTvOverlay7.setTag("0");
            line7Time = 0;
        } else {
            Log.i(TAG, "自动增长值：" + line7Time + "text设置的值" + Integer.valueOf((String) playerView.mTvOverlay7.getTag()));
            line7Time++;
        }

    }


}
