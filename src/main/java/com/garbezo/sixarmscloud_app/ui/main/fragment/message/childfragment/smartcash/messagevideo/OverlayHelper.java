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

/**
 * Drives the seven overlay text lines on the player; it is called once per elapsed second of
 * playback and keeps per-line state in statics, so only one player can use it at a time.
 */
public class OverlayHelper {


    private static final String TAG = "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.a";


    private static List<Integer> colorList = new ArrayList<>();


    /**
     * A line stays visible for 15 calls after it was last set.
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
        // The lookup key is the second-of-day: with start "00:01:00" and count 5, time is 60 + 5 =
        // 65 and key "65". With a null start the key is the raw count.
        int time = count;
        if (startTime != null) {
            time += DateUtils.parseTimeOfDaySeconds(startTime);
        }
        List<ScOverlayBean.DataEntity.ListEntity> datas = overlayDatas.get(String.valueOf(time));//通过key找到对应的value值


        Log.i(TAG, "mMapOverlayData.size===" + overlayDatas.size());
        // Cleared on every call, so the colour list only holds lines set in this call.
        colorList.clear();
        if (datas != null && datas.size() > 0) {
            Log.i(TAG, "有叠加信息显示" + datas.size());
            for (int i = 0; i < datas.size(); i++) {
                Log.i(TAG, "显示弹幕数据:" + datas.get(i).OverText);
                // LineNum picks one of the seven text views; values outside 1 to 7 are ignored.
                switch (datas.get(i).LineNum) {
                    case 1:
                        // FontColor is 1-based; a value of 0 or above the length of FONT_COLOR_RES
                        // throws.
                        playerView.r.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLOR_RES[datas.get(i).FontColor - 1]));
                        playerView.r.setText(datas.get(i).OverText);
                        // The tag keeps the second this line was shown, which the expiry checks
                        // below compare against.
                        playerView.r.setTag(String.valueOf(time));
                        playerView.r.setVisibility(View.VISIBLE);
                        line1Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 2:
                        playerView.s.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLOR_RES[datas.get(i).FontColor - 1]));
                        playerView.s.setText(datas.get(i).OverText);
                        playerView.s.setTag(String.valueOf(time));
                        playerView.s.setVisibility(View.VISIBLE);
                        line2Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 3:
                        playerView.t.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLOR_RES[datas.get(i).FontColor - 1]));
                        playerView.t.setText(datas.get(i).OverText);
                        playerView.t.setTag(String.valueOf(time));
                        playerView.t.setVisibility(View.VISIBLE);
                        line3Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 4:
                        playerView.u.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLOR_RES[datas.get(i).FontColor - 1]));
                        playerView.u.setText(datas.get(i).OverText);
                        playerView.u.setTag(String.valueOf(time));
                        playerView.u.setVisibility(View.VISIBLE);
                        line4Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 5:
                        playerView.v_2.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLOR_RES[datas.get(i).FontColor - 1]));
                        playerView.v_2.setText(datas.get(i).OverText);
                        playerView.v_2.setTag(String.valueOf(time));
                        playerView.v_2.setVisibility(View.VISIBLE);
                        line5Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 6:
                        playerView.w.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLOR_RES[datas.get(i).FontColor - 1]));
                        playerView.w.setText(datas.get(i).OverText);
                        playerView.w.setTag(String.valueOf(time));
                        playerView.w.setVisibility(View.VISIBLE);
                        line6Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;
                    case 7:
                        playerView.x.setTextColor(App.getAppResources().getColor(AppConstants.FONT_COLOR_RES[datas.get(i).FontColor - 1]));
                        playerView.x.setText(datas.get(i).OverText);
                        playerView.x.setTag(String.valueOf(time));
                        playerView.x.setVisibility(View.VISIBLE);
                        line7Time = time;
                        colorList.add(datas.get(i).FontColor - 1);
                        break;

                    default:
                        break;
                }

            }
            com.tencent.mars.xlog.Log.w("ijk", "colorList = " + App.getJsonConverter().toJson(colorList));
            // Only sent when at least one entry matched, so the previous colours stay otherwise.
            playerView.setOverlayDataColor(colorList);
        }


        // A tag of "0" means the line is idle. Otherwise the counter, reset to time when set and
        // incremented each call, hides the line once it reaches tag + 15; for example, a line set
        // at 65 hides when the counter reaches 80. The tag must be a numeric string or null, since
        // null here throws on unboxing.
        if ("0".equals(playerView.r.getTag())
                || line1Time >= Integer.valueOf((String) playerView.r.getTag()) + DISPLAY_WINDOW) {
            playerView.r.setVisibility(View.GONE);
            playerView.r.setTag("0");
            line1Time = 0;
        } else {
            line1Time++;
        }
        if ("0".equals(playerView.s.getTag())
                || line2Time >= Integer.valueOf((String) playerView.s.getTag()) + DISPLAY_WINDOW) {
            playerView.s.setVisibility(View.GONE);
            playerView.s.setTag("0");
            line2Time = 0;
        } else {
            Log.i(TAG, "自动增长值：" + line2Time + "text设置的值" + Integer.valueOf((String) playerView.s.getTag()));
            line2Time++;
        }
        if ("0".equals(playerView.t.getTag())
                || line3Time >= Integer.valueOf((String) playerView.t.getTag()) + DISPLAY_WINDOW) {
            playerView.t.setVisibility(View.GONE);
            playerView.t.setTag("0");
            line3Time = 0;
        } else {
            line3Time++;
        }
        if ("0".equals(playerView.u.getTag())
                || line4Time >= Integer.valueOf((String) playerView.u.getTag()) + DISPLAY_WINDOW) {
            playerView.u.setVisibility(View.GONE);
            playerView.u.setTag("0");
            line4Time = 0;
        } else {
            line4Time++;
        }
        if ("0".equals(playerView.v_2.getTag())
                || line5Time >= Integer.valueOf((String) playerView.v_2.getTag()) + DISPLAY_WINDOW) {
            playerView.v_2.setVisibility(View.GONE);
            playerView.v_2.setTag("0");
            line5Time = 0;
        } else {
            line5Time++;
        }
        if ("0".equals(playerView.w.getTag())
                || line6Time >= Integer.valueOf((String) playerView.w.getTag()) + DISPLAY_WINDOW) {
            playerView.w.setVisibility(View.GONE);
            playerView.w.setTag("0");
            line6Time = 0;
        } else {
            Log.i(TAG, "自动增长值：" + line6Time + "text设置的值" + Integer.valueOf((String) playerView.w.getTag()));
            line6Time++;
        }
        if ("0".equals(playerView.x.getTag())
                || line7Time >= Integer.valueOf((String) playerView.x.getTag()) + DISPLAY_WINDOW) {
            playerView.x.setVisibility(View.GONE);
            playerView.x.setTag("0");
            line7Time = 0;
        } else {
            Log.i(TAG, "自动增长值：" + line7Time + "text设置的值" + Integer.valueOf((String) playerView.x.getTag()));
            line7Time++;
        }

    }


}
