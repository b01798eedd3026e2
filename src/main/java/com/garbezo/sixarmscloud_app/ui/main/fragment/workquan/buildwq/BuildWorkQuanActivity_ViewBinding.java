/*
 * Finds the build screen's views inside a given root view and stores them in the activity's
 * fields. It routes clicks on the recorder button, the audio-delete layout and the delete-audio
 * icon to the activity's onClick, and long presses on the recorder button to its onLongClick.
 * Every lookup is required, so the constructor can only run once the layout holding all these ids
 * exists. unbind reverses the work: it nulls the fields and detaches the listeners, and it may be
 * called only once.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.ui.R;

public class BuildWorkQuanActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is how a second unbind call is detected.
     */
    private BuildWorkQuanActivity target;
    /**
     * The three clickable views are kept here only so unbind can still remove their listeners
     * after the activity's own fields have been nulled.
     */
    private View recorderButtonView;
    private View audioDeleteAnimView;
    private View deleteAudioView;

    public BuildWorkQuanActivity_ViewBinding(final BuildWorkQuanActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted description goes into that message, so it should name the real field and methods.
        target.mShopCurrent = Utils.findRequiredViewAsType(source, R.id.shop_Current, "field 'mShopCurrent'", TextView.class);
        target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
        target.mCommentBWQ = Utils.findRequiredViewAsType(source, R.id.comment_BWQ, "field 'mCommentBWQ'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.id_recorder_button, "field 'mIdRecorderButton', method 'onClick', and method 'onLongClick'");
        // castView reuses the view already found instead of searching again, so one lookup serves
        // both the field and the listeners.
        target.mIdRecorderButton = Utils.castView(view, R.id.id_recorder_button, "field 'mIdRecorderButton'", AudioRecorderImageView.class);
        recorderButtonView = view;

        // The debouncing listener drops clicks that come right after one already handled, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The long-press result comes straight from the activity: true consumes the press, false
        // leaves it unhandled.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View clickedView) {
                return target.onLongClick(clickedView);
            }
        });

        // This view gets no listener, so it is not kept for unbind.
        target.mViewAudioDeleteAnim = Utils.findRequiredView(source, R.id.view_audio_delete_anim, "field 'mViewAudioDeleteAnim'");
        view = Utils.findRequiredView(source, R.id.layout_audio_delete_anim, "field 'mLayoutAudioDeleteAnim' and method 'onClick'");
        target.mLayoutAudioDeleteAnim = Utils.castView(view, R.id.layout_audio_delete_anim, "field 'mLayoutAudioDeleteAnim'", RelativeLayout.class);
        audioDeleteAnimView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mTvAudioDeleteTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_delete_time, "field 'mTvAudioDeleteTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_audio, "field 'mIvDeleteAudio' and method 'onClick'");
        target.mIvDeleteAudio = Utils.castView(view, R.id.iv_delete_audio, "field 'mIvDeleteAudio'", ImageView.class);
        deleteAudioView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.mLayoutAudioDeleteLength = Utils.findRequiredViewAsType(source, R.id.layout_audio_delete_length, "field 'mLayoutAudioDeleteLength'", RelativeLayout.class);
        target.mRvFileBuild = Utils.findRequiredViewAsType(source, R.id.rvFileBuild, "field 'mRvFileBuild'", RecyclerView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    }

    @Override
    public void unbind() {
        BuildWorkQuanActivity target = this.target;

        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mShopCurrent = null;
            target.mDescribe = null;
            target.mCommentBWQ = null;
            target.mIdRecorderButton = null;
            target.mViewAudioDeleteAnim = null;
            target.mLayoutAudioDeleteAnim = null;
            target.mTvAudioDeleteTime = null;
            target.mIvDeleteAudio = null;
            target.mLayoutAudioDeleteLength = null;
            target.mRvFileBuild = null;
            target.mTvCommentCount = null;

            // The listeners hold the activity, so they are removed to stop the views from keeping
            // it reachable.
            recorderButtonView.setOnClickListener(null);
            recorderButtonView.setOnLongClickListener(null);
            recorderButtonView = null;

            audioDeleteAnimView.setOnClickListener(null);
            audioDeleteAnimView = null;
            deleteAudioView.setOnClickListener(null);
            deleteAudioView = null;
        }
    }
}
