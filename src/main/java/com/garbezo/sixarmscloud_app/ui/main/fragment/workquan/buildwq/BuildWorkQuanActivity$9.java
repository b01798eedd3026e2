package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.DialogUtils;

final class BuildWorkQuanActivity$9 implements DialogUtils.OnDialogButtonListener {
    final BuildWorkQuanActivity activity;

    BuildWorkQuanActivity$9(BuildWorkQuanActivity activity) {
        this.activity = activity;
    }

    /**
     * Deletes the recording, same as the re-record confirmation: clears the record, stops
     * playback, hides the audio views and zeroes audioDuration.
     */
    // showSimpleDialog reports its right-hand (commit) button as onNegative.
    @Override
    public final void onNegative() {
        activity.audioRecords.clear();
        activity.resetAudioPlayer();
        activity.mLayoutAudioDeleteLength.setVisibility(View.GONE);
        activity.mTvAudioDeleteTime.setVisibility(View.GONE);
        activity.mIvDeleteAudio.setVisibility(View.GONE);
        activity.audioDuration = 0;
    }

    @Override
    public final void onPositive() {

    }
}
