/*
 * Connects CommitImproveActivity to its layout by finding each field's view by id in the source
 * tree and casting it to the field's declared type. Eight of these views get debounced click
 * listeners that all forward to the activity's single onClick method. The voice-record button also
 * gets a long-click listener that forwards to onLongClick. The constructor binds everything once.
 * unbind must then be called at most once: it nulls every field and detaches every listener.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import android.view.View;
import android.widget.Button;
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
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.youth.banner.Banner;

public class CommitImproveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CommitImproveActivity target;

  /**
   * References to the eight views that carry listeners. They are kept so unbind can still detach
   * those listeners after it has cleared the activity's own fields.
   */
  private View audioAnimView;
  private View submitView;
  private View voiceRecordView;
  private View audioDeleteLengthView;
  private View deleteAudioView;
  private View addPictureView;
  private View belowArrowsView;
  private View shrinkView;

  public CommitImproveActivity_ViewBinding(final CommitImproveActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each such view is first found as a plain
    // View so a listener can be attached, then cast for the typed field.
    View view;
    target.mItemName = Utils.findRequiredViewAsType(source, R.id.tv_itemName, "field 'mItemName'", TextView.class);
    target.mTvCommanderComment = Utils.findRequiredViewAsType(source, R.id.tvCommanderComment, "field 'mTvCommanderComment'", TextView.class);
    target.mTvSupervisorCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_comment_time, "field 'mTvSupervisorCommentTime'", TextView.class);
    target.llProblemRecordLength = Utils.findRequiredViewAsType(source, R.id.layout_audio_length, "field 'llProblemRecordLength'", RelativeLayout.class);
    // findRequiredView and castView throw if the id is missing or the view has another type. The
    // quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_audio_anim, "field 'llProblemRecordAnim' and method 'onClick'");
    target.llProblemRecordAnim = Utils.castView(view, R.id.layout_audio_anim, "field 'llProblemRecordAnim'", LinearLayout.class);
    audioAnimView = view;
    // Each clickable view calls the same target.onClick, so the activity must tell the views apart
    // by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields declared as plain View need no cast, so findRequiredView alone is used.
    target.viewProblemRecordAnim = Utils.findRequiredView(source, R.id.view_audio_anim, "field 'viewProblemRecordAnim'");
    target.tvProblemRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvProblemRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The record button gets two listeners, a debounced click and a plain long-click, so unbind
    // has to clear both.
    view = Utils.findRequiredView(source, R.id.btnVoiceRecord, "field 'btnVoiceRecord', method 'onClick', and method 'onLongClick'");
    target.btnVoiceRecord = Utils.castView(view, R.id.btnVoiceRecord, "field 'btnVoiceRecord'", AudioRecorderImageView.class);
    voiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public final boolean onLongClick(View v) {
        // The activity's boolean is returned unchanged; returning true tells Android the long
        // press was consumed.
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_audio_delete_length, "field 'rlRecordLength' and method 'onClick'");
    target.rlRecordLength = Utils.castView(view, R.id.layout_audio_delete_length, "field 'rlRecordLength'", RelativeLayout.class);
    audioDeleteLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRecordAnim = Utils.findRequiredViewAsType(source, R.id.layout_audio_delete_anim, "field 'llRecordAnim'", LinearLayout.class);
    target.viewRecordAnim = Utils.findRequiredView(source, R.id.view_audio_delete_anim, "field 'viewRecordAnim'");
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_delete_time, "field 'tvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_audio, "field 'ivDeleteAudio' and method 'onClick'");
    target.ivDeleteAudio = Utils.castView(view, R.id.iv_delete_audio, "field 'ivDeleteAudio'", ImageView.class);
    deleteAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewExplain = Utils.findRequiredViewAsType(source, R.id.recyclerViewExplain, "field 'recyclerViewExplain'", RecyclerView.class);
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImages, "field 'recyclerViewImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAddPicture, "field 'ivAddPicture' and method 'onClick'");
    target.ivAddPicture = Utils.castView(view, R.id.ivAddPicture, "field 'ivAddPicture'", ImageView.class);
    addPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'mEtReply'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBelowArrows, "field 'ivBelowArrows' and method 'onClick'");
    target.ivBelowArrows = Utils.castView(view, R.id.ivBelowArrows, "field 'ivBelowArrows'", ImageView.class);
    belowArrowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutImproveDetail = Utils.findRequiredViewAsType(source, R.id.layout_improve_detail, "field 'mLayoutImproveDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvShrink, "field 'tvShrink' and method 'onClick'");
    target.tvShrink = Utils.castView(view, R.id.tvShrink, "field 'tvShrink'", TextView.class);
    shrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.llNoCameraData = Utils.findRequiredViewAsType(source, R.id.llNoCameraData, "field 'llNoCameraData'", LinearLayout.class);
    target.tvLoadFailHint = Utils.findRequiredViewAsType(source, R.id.tvLoadFailHint, "field 'tvLoadFailHint'", TextView.class);
  }

  /**
   * Clears the target reference first, then nulls each bound field, then detaches the listeners
   * through the stored view references.
   */
  @Override
  public void unbind() {
    CommitImproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemName = null;
    target.mTvCommanderComment = null;
    target.mTvSupervisorCommentTime = null;
    target.llProblemRecordLength = null;
    target.llProblemRecordAnim = null;
    target.viewProblemRecordAnim = null;
    target.tvProblemRecordTime = null;
    target.tvSubmit = null;
    target.btnVoiceRecord = null;
    target.rlRecordLength = null;
    target.llRecordAnim = null;
    target.viewRecordAnim = null;
    target.tvRecordTime = null;
    target.ivDeleteAudio = null;
    target.recyclerViewExplain = null;
    target.recyclerViewImages = null;
    target.ivAddPicture = null;
    target.mEtReply = null;
    target.ivBelowArrows = null;
    target.mLayoutImproveDetail = null;
    target.tvShrink = null;
    target.mBanner = null;
    target.llNoCameraData = null;
    target.tvLoadFailHint = null;

    // Listeners are removed through the saved views because the matching target fields were nulled
    // above. The anonymous listeners capture the activity, so detaching them lets the views stop
    // referencing it.
    audioAnimView.setOnClickListener(null);
    audioAnimView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    voiceRecordView.setOnClickListener(null);
    // The record button's long-click listener has to be detached separately from its click
    // listener.
    voiceRecordView.setOnLongClickListener(null);
    voiceRecordView = null;
    audioDeleteLengthView.setOnClickListener(null);
    audioDeleteLengthView = null;
    deleteAudioView.setOnClickListener(null);
    deleteAudioView = null;
    addPictureView.setOnClickListener(null);
    addPictureView = null;
    belowArrowsView.setOnClickListener(null);
    belowArrowsView = null;
    shrinkView.setOnClickListener(null);
    shrinkView = null;
  }
}
