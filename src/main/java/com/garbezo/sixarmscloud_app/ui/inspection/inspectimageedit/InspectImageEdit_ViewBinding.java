/*
 * Connects InspectImageEdit's annotated fields and handlers to the views of its layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. For the four clickable views it installs listeners that forward to target.onClick, and
 * on the record button it also installs one that forwards to target.onLongClick. The four
 * clickable views are kept in fields so that unbind can detach those listeners again.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimageedit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.ui.inspection.R;

public class InspectImageEdit_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InspectImageEdit target;

  private View ivPictureView;
  private View btnVoiceRecordView;
  private View rlRecordLengthView;
  private View ivDeleteAudioView;

  public InspectImageEdit_ViewBinding(final InspectImageEdit target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivPicture, "field 'ivPicture' and method 'onClick'");
    target.ivPicture = Utils.castView(view, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    ivPictureView = view;
    // Each click listener forwards the clicked view, so onClick tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mComment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'mComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnVoiceRecord, "field 'btnVoiceRecord', method 'onClick', and method 'onLongClick'");
    target.btnVoiceRecord = Utils.castView(view, R.id.btnVoiceRecord, "field 'btnVoiceRecord'", AudioRecorderImageView.class);
    btnVoiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long-press listener is a plain one and returns whatever target.onLongClick returns.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_audio_delete_length, "field 'rlRecordLength' and method 'onClick'");
    target.rlRecordLength = Utils.castView(view, R.id.layout_audio_delete_length, "field 'rlRecordLength'", RelativeLayout.class);
    rlRecordLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRecordAnim = Utils.findRequiredViewAsType(source, R.id.layout_audio_delete_anim, "field 'llRecordAnim'", LinearLayout.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.viewRecordAnim = Utils.findRequiredView(source, R.id.view_audio_delete_anim, "field 'viewRecordAnim'");
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_delete_time, "field 'tvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_audio, "field 'ivDeleteAudio' and method 'onClick'");
    target.ivDeleteAudio = Utils.castView(view, R.id.iv_delete_audio, "field 'ivDeleteAudio'", ImageView.class);
    ivDeleteAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectImageEdit target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.mComment = null;
    target.btnVoiceRecord = null;
    target.rlRecordLength = null;
    target.llRecordAnim = null;
    target.viewRecordAnim = null;
    target.tvRecordTime = null;
    target.ivDeleteAudio = null;

    // Listeners are detached so the views no longer hold references to the activity.
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    btnVoiceRecordView.setOnClickListener(null);
    btnVoiceRecordView.setOnLongClickListener(null);
    btnVoiceRecordView = null;
    rlRecordLengthView.setOnClickListener(null);
    rlRecordLengthView = null;
    ivDeleteAudioView.setOnClickListener(null);
    ivDeleteAudioView = null;
  }
}
