/*
 * Shows timed overlay text on the player's seven overlay TextViews and hides each line after a
 * fixed run. Every call computes a key from the playback position plus the start time of day. It
 * looks up the overlay entries for that key and writes each entry to the line chosen by its
 * LineNum. Each line's TextView tag holds the key at which it was shown, and a static per-line
 * counter advances by one per call. The line is hidden once the counter reaches the tag value plus
 * DISPLAY_DURATION. The counters are static, so they are shared across all players and calls.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.overlay;

import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScOverlayBean;
import com.dl7.player.media.IjkPlayerView;

import java.util.List;
import java.util.Map;

/**
 * 实时渲染叠加层
 */
public class OverlayRenderer {

    private final static String TAG = "com.garbezo.sixarmscloud_app.ui.smartcash.a.a";

    //7行信息分别记录最新的播放点，单位为秒
    private static int line1Time = 0;
    private static int line2Time = 0;
    private static int line3Time = 0;
    private static int line4Time = 0;
    private static int line5Time = 0;
    private static int line6Time = 0;
    private static int line7Time = 0;

    /**
     * Number of calls a line stays visible after being shown, counted by the per-line counters
     * below.
     */
    private static int DISPLAY_DURATION = 15;//秒，每条弹幕持续显示时间

    /**
     * 显示叠加层弹幕
     */
    public static void showOverlays(IjkPlayerView mVideoView, String isStartPlayer, int mCurrentDuration, Map<String, List<ScOverlayBean.DataEntity.ListEntity>> overlayData) {
        //画面起播时间对应的“几时几分几秒”
        int totalSeconds = mCurrentDuration;
        // The map is keyed by seconds since the start of the day. If the start string parses to
        // 36000 and playback is at 5, the lookup key is "36005"; with no start string, only the
        // position is used.
        if (isStartPlayer != null) {
            totalSeconds += DateUtils.parseTimeOfDaySeconds(isStartPlayer);
        }
        List<ScOverlayBean.DataEntity.ListEntity> lte = overlayData.get(String.valueOf(totalSeconds));
        if (lte != null) {
            int size = lte.size();
        }
        //当前有叠加层信息需要显示
        if (lte != null && lte.size() > 0) {
            Log.i(TAG, "有叠加信息显示" + lte.size());
            //检测每条叠加层信息应该显示的层级
            for (int i = 0; i < lte.size(); i++) {
                Log.i(TAG, "显示弹幕数据:" + lte.get(i).OverText);
                // Entries whose LineNum is outside 1 to 7 are ignored. If two entries target the
                // same line in one call, the later one wins.
                switch (lte.get(i).LineNum) {
                    case 1:
                        // FontColor is 1-based, so FontColor 1 picks FONT_COLORS[0].
                        mVideoView.mTvOverlay1.setTextColor(App.getContext().getColor(AppConstants.FONT_COLORS[lte.get(i).FontColor - 1]));
                        mVideoView.mTvOverlay1.setText(lte.get(i).OverText);
                        // The tag stores the key at which this line was shown; the hide check
                        // below compares the line's counter against it.
                        mVideoView.mTvOverlay1.setTag(String.valueOf(totalSeconds));
                        mVideoView.mTvOverlay1.setVisibility(View.VISIBLE);
                        // Setting the counter to the same key restarts the line's display run,
                        // even if the line was already showing older text.
                        line1Time = totalSeconds;
                        break;
                    case 2:
                        mVideoView.mTvOverlay2.setTextColor(App.getContext().getColor(AppConstants.FONT_COLORS[lte.get(i).FontColor - 1]));
                        mVideoView.mTvOverlay2.setText(lte.get(i).OverText);
                        mVideoView.mTvOverlay2.setTag(String.valueOf(totalSeconds));
                        mVideoView.mTvOverlay2.setVisibility(View.VISIBLE);
                        line2Time = totalSeconds;
                        break;
                    case 3:
                        mVideoView.mTvOverlay3.setTextColor(App.getContext().getColor(AppConstants.FONT_COLORS[lte.get(i).FontColor - 1]));
                        mVideoView.mTvOverlay3.setText(lte.get(i).OverText);
                        mVideoView.mTvOverlay3.setTag(String.valueOf(totalSeconds));
                        mVideoView.mTvOverlay3.setVisibility(View.VISIBLE);
                        line3Time = totalSeconds;
                        break;
                    case 4:
                        mVideoView.mTvOverlay4.setTextColor(App.getContext().getColor(AppConstants.FONT_COLORS[lte.get(i).FontColor - 1]));
                        mVideoView.mTvOverlay4.setText(lte.get(i).OverText);
                        mVideoView.mTvOverlay4.setTag(String.valueOf(totalSeconds));
                        mVideoView.mTvOverlay4.setVisibility(View.VISIBLE);
                        line4Time = totalSeconds;
                        break;
                    case 5:
                        mVideoView.mTvOverlay5.setTextColor(App.getContext().getColor(AppConstants.FONT_COLORS[lte.get(i).FontColor - 1]));
                        mVideoView.mTvOverlay5.setText(lte.get(i).OverText);
                        mVideoView.mTvOverlay5.setTag(String.valueOf(totalSeconds));
                        mVideoView.mTvOverlay5.setVisibility(View.VISIBLE);
                        line5Time = totalSeconds;
                        break;
                    case 6:
                        mVideoView.mTvOverlay6.setTextColor(App.getContext().getColor(AppConstants.FONT_COLORS[lte.get(i).FontColor - 1]));
                        mVideoView.mTvOverlay6.setText(lte.get(i).OverText);
                        mVideoView.mTvOverlay6.setTag(String.valueOf(totalSeconds));
                        mVideoView.mTvOverlay6.setVisibility(View.VISIBLE);
                        line6Time = totalSeconds;
                        break;
                    case 7:
                        mVideoView.mTvOverlay7.setTextColor(App.getContext().getColor(AppConstants.FONT_COLORS[lte.get(i).FontColor - 1]));
                        mVideoView.mTvOverlay7.setText(lte.get(i).OverText);
                        mVideoView.mTvOverlay7.setTag(String.valueOf(totalSeconds));
                        mVideoView.mTvOverlay7.setVisibility(View.VISIBLE);
                        line7Time = totalSeconds;
                        break;
                }
            }
        }
        // A tag of "0" marks an empty line, and each tag must parse as an integer here. Tracing a
        // line shown at key 100: the tag becomes "100" and the counter 100, then this check
        // increments the counter to 101 in the same call. The counter is 100 plus k minus 1 on the
        // k-th call, so the line hides on the sixteenth call, when the counter reaches 115.
        if ("0".equals(mVideoView.mTvOverlay1.getTag()) || line1Time >= Integer.valueOf((String) mVideoView.mTvOverlay1.getTag()) + DISPLAY_DURATION) {
            mVideoView.mTvOverlay1.setVisibility(View.GONE);
            mVideoView.mTvOverlay1.setTag("0");
            line1Time = 0;
        } else {
            line1Time++;//更新最新的播放点
        }
        if ("0".equals(mVideoView.mTvOverlay2.getTag()) || line2Time >= Integer.valueOf((String) mVideoView.mTvOverlay2.getTag()) + DISPLAY_DURATION) {
            mVideoView.mTvOverlay2.setVisibility(View.GONE);
            mVideoView.mTvOverlay2.setTag("0");
            line2Time = 0;
        } else {
            line2Time++;
        }
        if ("0".equals(mVideoView.mTvOverlay3.getTag()) || line3Time >= Integer.valueOf((String) mVideoView.mTvOverlay3.getTag()) + DISPLAY_DURATION) {
            mVideoView.mTvOverlay3.setVisibility(View.GONE);
            mVideoView.mTvOverlay3.setTag("0");
            line3Time = 0;
        } else {
            line3Time++;
        }
        if ("0".equals(mVideoView.mTvOverlay4.getTag()) || line4Time >= Integer.valueOf((String) mVideoView.mTvOverlay4.getTag()) + DISPLAY_DURATION) {
            mVideoView.mTvOverlay4.setVisibility(View.GONE);
            mVideoView.mTvOverlay4.setTag("0");
            line4Time = 0;
        } else {
            line4Time++;
        }
        if ("0".equals(mVideoView.mTvOverlay5.getTag()) || line5Time >= Integer.valueOf((String) mVideoView.mTvOverlay5.getTag()) + DISPLAY_DURATION) {
            mVideoView.mTvOverlay5.setVisibility(View.GONE);
            mVideoView.mTvOverlay5.setTag("0");
            line5Time = 0;
        } else {
            line5Time++;
        }
        if ("0".equals(mVideoView.mTvOverlay6.getTag()) || line6Time >= Integer.valueOf((String) mVideoView.mTvOverlay6.getTag()) + DISPLAY_DURATION) {
            mVideoView.mTvOverlay6.setVisibility(View.GONE);
            mVideoView.mTvOverlay6.setTag("0");
            line6Time = 0;
        } else {
            line6Time++;
        }
        if ("0".equals(mVideoView.mTvOverlay7.getTag()) || line7Time >= Integer.valueOf((String) mVideoView.mTvOverlay7.getTag()) + DISPLAY_DURATION) {
            mVideoView.mTvOverlay7.setVisibility(View.GONE);
            mVideoView.mTvOverlay7.setTag("0");
            line7Time = 0;
        } else {
            line7Time++;
        }
    }
}
