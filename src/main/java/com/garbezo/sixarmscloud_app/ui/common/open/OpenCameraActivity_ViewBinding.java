/*
 * Connects an OpenCameraActivity to the views of its layout and undoes that link again. The
 * constructor finds each required view under the given root and stores it in the activity's field.
 * It sends clicks on the camera button, voice-record button, record-length row and delete-audio
 * icon to the activity's onClick, and long presses on the voice-record button to onLongClick. It
 * keeps its own references to those four views so that unbind can null the activity's fields and
 * detach every listener.
 */
package com.garbezo.sixarmscloud_app.ui.common.open;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.ui.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OpenCameraActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private OpenCameraActivity target;
    /**
     * These four views received listeners, and are kept so unbind can detach them after the
     * activity's fields are nulled.
     */
    private View fabOpenCameraView;
    private View btnVoiceRecordView;
    private View rlRecordLengthView;
    private View ivDeleteAudioView;

    public OpenCameraActivity_ViewBinding(final OpenCameraActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source, putting the quoted field text in
        // the message, so a layout that lacks any of these views fails here rather than later with
        // a null field.
        target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", EditText.class);
        View view;
        // The view is found once as a plain View and then cast, so the same reference serves both
        // the field and the listener.
        view = Utils.findRequiredView(source, R.id.fab_openCamera, "field 'mFabOpenCamera' and method 'onClick'");
        target.mFabOpenCamera = Utils.castView(view, R.id.fab_openCamera, "field 'mFabOpenCamera'", FloatingActionButton.class);
        fabOpenCameraView = view;
        // The debouncing listener ignores repeat clicks that arrive before the current one is
        // finished, and forwards the rest to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnVoiceRecord, "field 'btnVoiceRecord', method 'onClick', and method 'onLongClick'");
        target.btnVoiceRecord = Utils.castView(view, R.id.btnVoiceRecord, "field 'btnVoiceRecord'", AudioRecorderImageView.class);
        btnVoiceRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The activity's return value goes back to Android, and returning true marks the long
        // press as consumed, so no ordinary click follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_audio_delete_length, "field 'rlRecordLength' and method 'onClick'");
        target.rlRecordLength = Utils.castView(view, R.id.layout_audio_delete_length, "field 'rlRecordLength'", RelativeLayout.class);
        rlRecordLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llRecordAnim = Utils.findRequiredViewAsType(source, R.id.layout_audio_delete_anim, "field 'llRecordAnim'", LinearLayout.class);
        target.viewRecordAnim = Utils.findRequiredView(source, R.id.view_audio_delete_anim, "field 'viewRecordAnim'");
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_delete_time, "field 'tvRecordTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_audio, "field 'ivDeleteAudio' and method 'onClick'");
        target.ivDeleteAudio = Utils.castView(view, R.id.iv_delete_audio, "field 'ivDeleteAudio'", ImageView.class);
        ivDeleteAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OpenCameraActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mComment = null;
        target.mFabOpenCamera = null;
        target.btnVoiceRecord = null;
        target.rlRecordLength = null;
        target.llRecordAnim = null;
        target.viewRecordAnim = null;
        target.tvRecordTime = null;
        target.ivDeleteAudio = null;
        target.recyclerView = null;

        // Listeners are removed too, because the anonymous ones hold the activity and would
        // otherwise keep it reachable from the views.
        fabOpenCameraView.setOnClickListener(null);
        fabOpenCameraView = null;
        btnVoiceRecordView.setOnClickListener(null);
        btnVoiceRecordView.setOnLongClickListener(null);
        btnVoiceRecordView = null;
        rlRecordLengthView.setOnClickListener(null);
        rlRecordLengthView = null;
        ivDeleteAudioView.setOnClickListener(null);
        ivDeleteAudioView = null;
    }
}
