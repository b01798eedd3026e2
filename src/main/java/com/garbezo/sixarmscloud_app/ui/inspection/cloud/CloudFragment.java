/*
 * Drives a pan-tilt-zoom camera from a pad of touch buttons. Pressing a direction, zoom or focus
 * button sends a start command, and releasing it sends a stop command, while the auto-control
 * button toggles auto scan. Each command goes through sendCommand to the server with the logged-in
 * user's tokens and cameraId, and dealResponseResult either shows the server's error or, on
 * success, updates the auto-scan button. Movement speed comes from the seek bar, which is stored
 * in preferences and read back on every press. pressCount and autoScanStopped together decide when
 * a running auto scan must be stopped before manual control.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.cloud;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnTouch;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.CloudControllerResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CloudFragment extends BaseFragment<CloudPresenter, CloudModel> implements ICloudConstract.ICloudView{

    /**
     * PTZ command strings sent as "cmdstr"; the moving commands end with the speed (1-8).
     */
    private static final String CMD_UP = "Cmd:PTZ_CMD_UP;Speed:";
    private static final String CMD_DOWN = "Cmd:PTZ_CMD_DOWN;Speed:";
    private static final String CMD_LEFT = "Cmd:PTZ_CMD_LEFT;Speed:";
    private static final String CMD_RIGHT = "Cmd:PTZ_CMD_RIGHT;Speed:";
    private static final String CMD_STOP = "Cmd:PTZ_CMD_STOP;Speed:";
    private static final String CMD_ZOOM_IN = "Cmd:PTZ_CMD_ZOOM_IN";
    private static final String CMD_ZOOM_OUT = "Cmd:PTZ_CMD_ZOOM_OUT";
    private static final String CMD_FOCUS_NEAR = "Cmd:PTZ_CMD_FOCUS_NEAR";
    private static final String CMD_FOCUS_FAR = "Cmd:PTZ_CMD_FOCUS_FAR";
    private static final String CMD_AUTO_SCAN_START = "Cmd:PTZ_CMD_AUTO_SCAN_START";
    private static final String CMD_AUTO_SCAN_STOP = "Cmd:PTZ_CMD_AUTO_SCAN_STOP";

    /**
     * Camera addressed by every command; set by setCameraId or, in initData, from the "crmUUID"
     * argument.
     */
    private String cameraId;

    /**
     * Manual presses since the last auto-control press; while it is 0, the next touch on any other
     * button first stops auto scan.
     */
    private int pressCount = 0;

    /**
     * Picks START or STOP for the next auto-control press; set true by the forced stop in onTouch
     * and otherwise changed only by a successful reply.
     */
    private boolean autoScanStopped = true;

    @BindView(R2.id.ib_top)
    ImageButton imgTop;

    @BindView(R2.id.ib_below)
    ImageButton imgBelow;

    @BindView(R2.id.ib_left)
    ImageButton imgLeft;

    @BindView(R2.id.ib_right)
    ImageButton imgRight;

    @BindView(R2.id.ib_auto_control)
    ImageButton imgAutoControl;

    @BindView(R2.id.seekBar)
    SeekBar mSeekBar;

    @BindView(R2.id.ib_enlarge)
    ImageButton imgPlus;

    @BindView(R2.id.ib_narrow)
    ImageButton imgSubtract;

    @BindView(R2.id.ib_focusing_plus)
    ImageButton imgFocusingPlus;

    @BindView(R2.id.ib_focusing_substract)
    ImageButton imgFocusingSubstract;

    public final void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * 设置布局
     */
    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_cloud;
    }

    /**
     * 初始化组件
     */
    @Override
    protected final void initView() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
    }

    @Override
    protected final void initData() {
        super.initData();
        // Speed range is 0 to 8, and onProgressChanged stores 0 as 1, so commands carry speeds 1
        // to 8.
        mSeekBar.setMax(8);
        // A stored 0 leaves the bar where the layout put it.
        if (AppPreferences.getSeekBarValue() != 0) {
            mSeekBar.setProgress(AppPreferences.getSeekBarValue());
        }
        Bundle data = getArguments();
        // Replaces whatever cameraId held when this runs; the fragment needs arguments, since a
        // missing Bundle throws here.
        cameraId = data.getString("crmUUID");
    }

    @OnTouch({R2.id.ib_top, R2.id.ib_below, R2.id.ib_left, R2.id.ib_right, R2.id.ib_enlarge, R2.id.ib_narrow,R2.id.ib_auto_control,
        R2.id.ib_focusing_plus,R2.id.ib_focusing_substract})
    public boolean onTouch(View v, MotionEvent event) {
        // Checked on every touch action, not just the press, until a press increments pressCount.
        // Example: after an auto-control press resets pressCount to 0, touching up sends
        // AUTO_SCAN_STOP, then the UP command, and pressCount becomes 1, so later presses skip the
        // stop.
        if (pressCount <= 0 && v.getId() != R.id.ib_auto_control) {//用户尚未按过控制按钮时
            sendCommand(CMD_AUTO_SCAN_STOP);
            autoScanStopped = true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int id = v.getId();
                if (id == R.id.ib_top) {
                    // Speed is read at press time, so a seek bar change applies from the next
                    // press; with a stored speed of 5 this sends "Cmd:PTZ_CMD_UP;Speed:5".
                    sendCommand(CMD_UP + AppPreferences.getSeekBarValue());
                    pressCount++;
                } else if (id == R.id.ib_below) {
                    sendCommand(CMD_DOWN + AppPreferences.getSeekBarValue());
                    pressCount++;
                } else if (id == R.id.ib_left) {
                    sendCommand(CMD_LEFT + AppPreferences.getSeekBarValue());
                    pressCount++;
                } else if (id == R.id.ib_right) {
                    sendCommand(CMD_RIGHT + AppPreferences.getSeekBarValue());
                    pressCount++;
                } else if (id == R.id.ib_enlarge) {
                    sendCommand(CMD_ZOOM_IN);
                    pressCount++;
                } else if (id == R.id.ib_narrow) {
                    sendCommand(CMD_ZOOM_OUT);
                    pressCount++;
                } else if (id == R.id.ib_auto_control) {
                    // The toggle reads autoScanStopped, which dealResponseResult flips only after
                    // the server accepts the command.
                    if (autoScanStopped) {
                        sendCommand(CMD_AUTO_SCAN_START);
                    } else {
                        sendCommand(CMD_AUTO_SCAN_STOP);
                    }
                    // Resetting the count makes the next manual press stop auto scan first.
                    pressCount = 0;
                } else if (id == R.id.ib_focusing_plus) {
                    sendCommand(CMD_FOCUS_NEAR);
                    pressCount++;
                } else if (id == R.id.ib_focusing_substract) {
                    sendCommand(CMD_FOCUS_FAR);
                    pressCount++;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing any button other than auto control, zoom and focus included, sends a
                // stop with the current speed, so motion lasts only while the finger is down.
                if (v.getId() != R.id.ib_auto_control) {
                    sendCommand(CMD_STOP + AppPreferences.getSeekBarValue());
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the button still shows its pressed state
        // and handles the touch itself.
        return false;
    }

    /**
     * Saves the seek bar position on every change so onTouch and the next initData can read it.
     */
    final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Speed 0 is stored as 1, though the bar itself may still show 0.
            if (progress == 0) {
                progress = 1;
            }
            AppPreferences.prefs.edit().putInt("seekBarValue", progress).apply();
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * 通过服务器发送云台控制指令
     */
    private synchronized void sendCommand(String cmd) {
        // Sends cmd with the login's tokens, user ID and cameraId; the last observeOn delivers
        // both callbacks on the main thread, which dealResponseResult needs to change the button
        // background.
        Logger.i(cameraId + "UsreID:" + AppPreferences.getLoginResult().mLoginResultData.mUserID
                + "CMD:" + cmd);
        // Added to the presenter's subscriptions, so a reply that comes after the screen is gone is
        // dropped.
        presenter.rxManager.addSubscription(Api.getInstance().mService.cloudController(AppPreferences.getLoginResult().mLoginResultData.mVToken, cameraId, AppPreferences.getLoginResult().mLoginResultData.mUserID,
                AppPreferences.getLoginResult().mLoginResultData.mAccessToken,
                cmd)
                .compose(RxSchedulers.ioToMain())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> dealResponseResult(cmd, result),
                        e -> handleException(e)));
    }

    /**
     * @param cmd    发送的控制指令
     * @param result 返回结果值
     */
    private void dealResponseResult(String cmd, CloudControllerResult result) {
        // Status is parsed from the reply message; only 1000 takes the success branch, and only
        // then do the auto-scan button and flag change.
        int code = AppPreferences.getInterfaceStatus(result.mMessage);
        if (code == 1000) {
            if (CMD_AUTO_SCAN_START.equals(cmd)) {
                imgAutoControl.setBackgroundResource(R.drawable.center_button_hover);
                autoScanStopped = false;
            } else if (CMD_AUTO_SCAN_STOP.equals(cmd)) {
                imgAutoControl.setBackgroundResource(R.drawable.center_button);
                autoScanStopped = true;
            }
            Logger.i("\u4e91\u53f0\u63a7\u5236\u547d\u4ee4\u53d1\u9001\u6210\u529f\uff01");
        } else {
            // Any other status shows the server's message to the user.
            String result_message = AppPreferences.getInterfaceMessage(result.mMessage);
            Logger.d((Object) result_message);
            showToast(result_message);
        }
    }

    /**
     * 发送云台控制异常
     */
    private void handleException(Throwable e) {
        // Any error from the request shows a generic failure toast and leaves autoScanStopped
        // unchanged.
        showToast(getString(R.string.controlVideoFail));
        Logger.d("", new Object[0]);
    }

}
