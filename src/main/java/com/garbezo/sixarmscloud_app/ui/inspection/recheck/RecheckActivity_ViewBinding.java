/*
 * Binds each view of the recheck screen's layout into RecheckActivity's fields. Taps on thirteen
 * of those views go to the activity's onClick, and long presses on the voice button go to its
 * onLongClick. The constructor has to run after the activity's content view holds all these ids.
 * Every lookup is required, and ButterKnife's Utils throws IllegalStateException when an id is
 * missing or the view has another type. The thirteen view fields keep the clickable views so that
 * unbind can detach their listeners. unbind then clears the activity's view fields and those
 * listeners, and may be called only once.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.recheck;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.dl7.player.media.IjkPlayerView;

public class RecheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a second unbind call is
   * detected by finding it null.
   */
  private RecheckActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. Each of the view fields
   * below does the same for its own clickable view.
   */
  private View viewTvShrink;

  private View viewIvBelowArrows;

  private View viewLlPass;

  private View viewLlNoPass;

  private View viewTvSubmit;

  /**
   * This view carries both a click and a long-click listener, so unbind has two listeners to clear
   * on it.
   */
  private View viewBtnVoiceRecord;

  /**
   * Holds the view with id layout_audio_delete_length; the field name does not follow that id.
   */
  private View viewRlRecordLength;

  private View viewIvDeleteAudio;

  private View viewIvAddPicture;

  /**
   * Holds the view with id layout_audio_length, which is a different widget from the one in
   * rlRecordLength.
   */
  private View viewLlProblemRecordLength;

  private View viewTvCheckSelfDetail;

  private View viewTvAuditDetail;

  private View viewIvScreenShot;

  /**
   * Every lookup searches source by id. The quoted string only names the field, and any method, in
   * the exception message thrown when the view is missing or has the wrong type.
   */
  public RecheckActivity_ViewBinding(final RecheckActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into the activity field, saved in
    // its own field and then given its listener.
    View view;
    // Views without a listener are looked up and type-checked in one call with
    // findRequiredViewAsType.
    target.mTvAppraiseName = Utils.findRequiredViewAsType(source, R.id.tv_appraiseName, "field 'mTvAppraiseName'", TextView.class);
    target.mEtReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'mEtReply'", EditText.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.ijkPlayer, "field 'mPlayerView'", IjkPlayerView.class);
    target.iv_no_video = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'iv_no_video'", ImageView.class);
    target.mLayoutExplain = Utils.findRequiredViewAsType(source, R.id.layout_explain, "field 'mLayoutExplain'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // findRequiredView returns a plain View, and castView then checks that it is a TextView before
    // assigning it. The same object ends up both in target.tvShrink and in viewTvShrink.
    view = Utils.findRequiredView(source, R.id.tvShrink, "field 'tvShrink' and method 'onClick'");
    target.tvShrink = Utils.castView(view, R.id.tvShrink, "field 'tvShrink'", TextView.class);
    viewTvShrink = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks in quick succession before
    // calling doClick. All thirteen listeners call the single target.onClick, so that method has
    // to tell the views apart, for example by v.getId(). The anonymous class captures the final
    // target, so the view keeps a reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBelowArrows, "field 'ivBelowArrows' and method 'onClick'");
    target.ivBelowArrows = Utils.castView(view, R.id.ivBelowArrows, "field 'ivBelowArrows'", ImageView.class);
    viewIvBelowArrows = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewExplain = Utils.findRequiredViewAsType(source, R.id.recyclerViewExplain, "field 'recyclerViewExplain'", RecyclerView.class);
    target.mCommentImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_image_recycler_view, "field 'mCommentImageRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llPass, "field 'llPass' and method 'onClick'");
    target.llPass = Utils.castView(view, R.id.llPass, "field 'llPass'", LinearLayout.class);
    viewLlPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'mIvPass'", ImageView.class);
    target.mTvPass = Utils.findRequiredViewAsType(source, R.id.tv_pass, "field 'mTvPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llNoPass, "field 'llNoPass' and method 'onClick'");
    target.llNoPass = Utils.castView(view, R.id.llNoPass, "field 'llNoPass'", LinearLayout.class);
    viewLlNoPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvNoPass = Utils.findRequiredViewAsType(source, R.id.iv_no_pass, "field 'mIvNoPass'", ImageView.class);
    target.mTvNoPass = Utils.findRequiredViewAsType(source, R.id.tv_no_pass, "field 'mTvNoPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    // The view is checked as a Button, although its field name begins with tv.
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", Button.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view gets two listeners, which is why the description string names both methods.
    view = Utils.findRequiredView(source, R.id.btnVoiceRecord, "field 'btnVoiceRecord', method 'onClick', and method 'onLongClick'");
    target.btnVoiceRecord = Utils.castView(view, R.id.btnVoiceRecord, "field 'btnVoiceRecord'", AudioRecorderImageView.class);
    viewBtnVoiceRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A plain OnLongClickListener with no debouncing. If target.onLongClick returns true, Android
    // treats the press as consumed and the click listener above is not called. If it returns
    // false, the click can still follow when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_audio_delete_length, "field 'rlRecordLength' and method 'onClick'");
    target.rlRecordLength = Utils.castView(view, R.id.layout_audio_delete_length, "field 'rlRecordLength'", RelativeLayout.class);
    viewRlRecordLength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRecordAnim = Utils.findRequiredViewAsType(source, R.id.layout_audio_delete_anim, "field 'llRecordAnim'", LinearLayout.class);
    // No type is given, so the field receives a plain View; the same holds for
    // viewProblemRecordAnim below.
    target.viewRecordAnim = Utils.findRequiredView(source, R.id.view_audio_delete_anim, "field 'viewRecordAnim'");
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_delete_time, "field 'tvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_audio, "field 'ivDeleteAudio' and method 'onClick'");
    target.ivDeleteAudio = Utils.castView(view, R.id.iv_delete_audio, "field 'ivDeleteAudio'", ImageView.class);
    viewIvDeleteAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImages, "field 'recyclerViewImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivAddPicture, "field 'ivAddPicture' and method 'onClick'");
    target.ivAddPicture = Utils.castView(view, R.id.ivAddPicture, "field 'ivAddPicture'", ImageView.class);
    viewIvAddPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSupervisorCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_comment_time, "field 'mTvSupervisorCommentTime'", TextView.class);
    target.mTvCommanderComment = Utils.findRequiredViewAsType(source, R.id.tvCommanderComment, "field 'mTvCommanderComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_audio_length, "field 'llProblemRecordLength' and method 'onClick'");
    target.llProblemRecordLength = Utils.castView(view, R.id.layout_audio_length, "field 'llProblemRecordLength'", RelativeLayout.class);
    viewLlProblemRecordLength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llProblemRecordAnim = Utils.findRequiredViewAsType(source, R.id.layout_audio_anim, "field 'llProblemRecordAnim'", LinearLayout.class);
    target.viewProblemRecordAnim = Utils.findRequiredView(source, R.id.view_audio_anim, "field 'viewProblemRecordAnim'");
    target.tvProblemRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tvProblemRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheckSelfDetail, "field 'tvCheckSelfDetail' and method 'onClick'");
    target.tvCheckSelfDetail = Utils.castView(view, R.id.tvCheckSelfDetail, "field 'tvCheckSelfDetail'", TextView.class);
    viewTvCheckSelfDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAuditDetail, "field 'tvAuditDetail' and method 'onClick'");
    target.tvAuditDetail = Utils.castView(view, R.id.tvAuditDetail, "field 'tvAuditDetail'", TextView.class);
    viewTvAuditDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScreenShot, "field 'ivScreenShot' and method 'onClick'");
    target.ivScreenShot = Utils.castView(view, R.id.ivScreenShot, "field 'ivScreenShot'", ImageView.class);
    viewIvScreenShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNoVideoData = Utils.findRequiredViewAsType(source, R.id.llNoVideoData, "field 'llNoVideoData'", LinearLayout.class);
    target.mLayoutImproveDetail = Utils.findRequiredViewAsType(source, R.id.layout_improve_detail, "field 'mLayoutImproveDetail'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.recheck_scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling this.target first makes a second call to unbind
    // throw IllegalStateException.
    RecheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every one of these activity fields reads null, so any code that touches them
    // after teardown must check for null first.
    target.mTvAppraiseName = null;
    target.mEtReply = null;
    target.mPlayerView = null;
    target.iv_no_video = null;
    target.mLayoutExplain = null;
    target.rl1 = null;
    target.tvShrink = null;
    target.ivBelowArrows = null;
    target.recyclerViewExplain = null;
    target.mCommentImageRecyclerView = null;
    target.llPass = null;
    target.mIvPass = null;
    target.mTvPass = null;
    target.llNoPass = null;
    target.mIvNoPass = null;
    target.mTvNoPass = null;
    target.tvSubmit = null;
    target.btnVoiceRecord = null;
    target.rlRecordLength = null;
    target.llRecordAnim = null;
    target.viewRecordAnim = null;
    target.tvRecordTime = null;
    target.ivDeleteAudio = null;
    target.recyclerViewImages = null;
    target.ivAddPicture = null;
    target.mTvSupervisorCommentTime = null;
    target.mTvCommanderComment = null;
    target.llProblemRecordLength = null;
    target.llProblemRecordAnim = null;
    target.viewProblemRecordAnim = null;
    target.tvProblemRecordTime = null;
    target.tvCheckSelfDetail = null;
    target.tvAuditDetail = null;
    target.ivScreenShot = null;
    target.llNoVideoData = null;
    target.mLayoutImproveDetail = null;
    target.mScrollView = null;

    // Removing the listeners drops the anonymous classes, which hold the activity through the
    // captured target. Each saved view reference is then nulled as well.
    viewTvShrink.setOnClickListener(null);
    viewTvShrink = null;
    viewIvBelowArrows.setOnClickListener(null);
    viewIvBelowArrows = null;
    viewLlPass.setOnClickListener(null);
    viewLlPass = null;
    viewLlNoPass.setOnClickListener(null);
    viewLlNoPass = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    // Both listeners on the voice button are removed here, matching the two attached to it in the
    // constructor.
    viewBtnVoiceRecord.setOnClickListener(null);
    viewBtnVoiceRecord.setOnLongClickListener(null);
    viewBtnVoiceRecord = null;
    viewRlRecordLength.setOnClickListener(null);
    viewRlRecordLength = null;
    viewIvDeleteAudio.setOnClickListener(null);
    viewIvDeleteAudio = null;
    viewIvAddPicture.setOnClickListener(null);
    viewIvAddPicture = null;
    viewLlProblemRecordLength.setOnClickListener(null);
    viewLlProblemRecordLength = null;
    viewTvCheckSelfDetail.setOnClickListener(null);
    viewTvCheckSelfDetail = null;
    viewTvAuditDetail.setOnClickListener(null);
    viewTvAuditDetail = null;
    viewIvScreenShot.setOnClickListener(null);
    viewIvScreenShot = null;
  }
}
