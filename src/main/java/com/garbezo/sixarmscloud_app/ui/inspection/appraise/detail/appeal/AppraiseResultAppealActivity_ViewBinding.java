/*
 * Butter Knife view binding for AppraiseResultAppealActivity. The constructor looks up each
 * required view in source, casts it and stores it in the activity's fields. For ten clickable
 * views it also installs a debouncing listener that forwards to the activity's onClick. Those ten
 * views are kept in private fields so that unbind can detach their listeners. unbind nulls every
 * injected field and listener, and it may run only once per binding.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal;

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

import com.garbezo.sixarmscloud_app.R;

public class AppraiseResultAppealActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private AppraiseResultAppealActivity target;

  /**
   * This and the following nine view fields exist only so that unbind can remove the click
   * listeners set in the constructor.
   */
  private View viewAudioLayout;

  private View videoImage;

  private View appealView;

  private View sendView;

  private View appealPassImage;

  private View appealPassView;

  private View appealNoPassImage;

  private View appealNoPassView;

  private View replyView;

  private View editView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source. The
   * quoted description names the field, and for clickable views the method, in that error.
   */
  public AppraiseResultAppealActivity_ViewBinding(AppraiseResultAppealActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, between lookup and listener setup.
    View view;
    target.mTvSupervisorComment = Utils.findRequiredViewAsType(source, R.id.tv_supervisor_comment, "field 'mTvSupervisorComment'", TextView.class);
    target.mViewAudioAnim = Utils.findRequiredView(source, R.id.view_audio_anim, "field 'mViewAudioAnim'");
    // Clickable views are found as plain View and then cast, so one instance serves as the typed
    // field and the listener holder.
    view = Utils.findRequiredView(source, R.id.layout_audio_anim, "field 'mLayoutAudioAnim' and method 'onClick'");
    target.mLayoutAudioAnim = Utils.castView(view, R.id.layout_audio_anim, "field 'mLayoutAudioAnim'", LinearLayout.class);
    viewAudioLayout = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's re-enable
    // has run, so a double tap reaches onClick once. Every listener calls the same target.onClick,
    // which must tell views apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'mTvAudioTime'", TextView.class);
    target.mLayoutAudioLength = Utils.findRequiredViewAsType(source, R.id.layout_audio_length, "field 'mLayoutAudioLength'", RelativeLayout.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'mTvGetScore'", TextView.class);
    // The video thumbnail is clickable and follows the same find, cast, store and listen pattern.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'mIvVideo' and method 'onClick'");
    target.mIvVideo = Utils.castView(view, R.id.iv_video, "field 'mIvVideo'", ImageView.class);
    videoImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'mRvImage'", RecyclerView.class);
    target.mTvAppraiseStandard = Utils.findRequiredViewAsType(source, R.id.tv_appraise_standard, "field 'mTvAppraiseStandard'", TextView.class);
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
    target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
    // The appeal button routes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_appeal, "field 'mTvAppeal' and method 'onClick'");
    target.mTvAppeal = Utils.castView(view, R.id.tv_appeal, "field 'mTvAppeal'", TextView.class);
    appealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mEtCommentText = Utils.findRequiredViewAsType(source, R.id.et_comment_text, "field 'mEtCommentText'", EditText.class);
    // The send button is bound beside mEtCommentText; the handler reads the text through the
    // activity's field.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // The pass image and the pass text below both get listeners, so either one triggers onClick.
    view = Utils.findRequiredView(source, R.id.iv_appeal_pass, "field 'mIvAppealPass' and method 'onClick'");
    target.mIvAppealPass = Utils.castView(view, R.id.iv_appeal_pass, "field 'mIvAppealPass'", ImageView.class);
    appealPassImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appeal_pass, "field 'mTvAppealPass' and method 'onClick'");
    target.mTvAppealPass = Utils.castView(view, R.id.tv_appeal_pass, "field 'mTvAppealPass'", TextView.class);
    appealPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with pass, the no-pass image and text are both clickable.
    view = Utils.findRequiredView(source, R.id.iv_appeal_no_pass, "field 'mIvAppealNoPass' and method 'onClick'");
    target.mIvAppealNoPass = Utils.castView(view, R.id.iv_appeal_no_pass, "field 'mIvAppealNoPass'", ImageView.class);
    appealNoPassImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appeal_no_pass, "field 'mTvAppealNoPass' and method 'onClick'");
    target.mTvAppealNoPass = Utils.castView(view, R.id.tv_appeal_no_pass, "field 'mTvAppealNoPass'", TextView.class);
    appealNoPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reply text is clickable, while mTvReplyName below is bound without a listener.
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'mTvReply' and method 'onClick'");
    target.mTvReply = Utils.castView(view, R.id.tv_reply, "field 'mTvReply'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'mTvReplyName'", TextView.class);
    target.mLayoutSupervisorReply = Utils.findRequiredViewAsType(source, R.id.layout_supervisor_reply, "field 'mLayoutSupervisorReply'", LinearLayout.class);
    // The edit text is the last clickable view; its reference is kept in editView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAppealContent = Utils.findRequiredViewAsType(source, R.id.tv_appeal_content, "field 'mTvAppealContent'", TextView.class);
    target.mLayoutShopAppeal = Utils.findRequiredViewAsType(source, R.id.layout_shop_appeal, "field 'mLayoutShopAppeal'", RelativeLayout.class);
    target.mTvAppealName = Utils.findRequiredViewAsType(source, R.id.tv_appeal_name, "field 'mTvAppealName'", TextView.class);
  }

  /**
   * Clears the activity's fields first, then removes each listener and drops the held views.
   */
  @Override
  public void unbind() {
    AppraiseResultAppealActivity target = this.target;
    // A second unbind call fails here because this.target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSupervisorComment = null;
    target.mViewAudioAnim = null;
    target.mLayoutAudioAnim = null;
    target.mTvAudioTime = null;
    target.mLayoutAudioLength = null;
    target.mTvScore = null;
    target.mTvGetScore = null;
    target.mIvVideo = null;
    target.mRvImage = null;
    target.mTvAppraiseStandard = null;
    target.mLayoutHeader = null;
    target.mRvReply = null;
    target.mTvAppeal = null;
    target.mRlBottom = null;
    target.mEtCommentText = null;
    target.mTvSend = null;
    target.mLlBottom = null;
    target.mIvAppealPass = null;
    target.mTvAppealPass = null;
    target.mIvAppealNoPass = null;
    target.mTvAppealNoPass = null;
    target.mTvReply = null;
    target.mTvReplyName = null;
    target.mLayoutSupervisorReply = null;
    target.mTvEdit = null;
    target.mTvAppealContent = null;
    target.mLayoutShopAppeal = null;
    target.mTvAppealName = null;

    // Detaching each listener drops the anonymous listener's reference to target, which is
    // captured from the constructor parameter.
    viewAudioLayout.setOnClickListener(null);
    viewAudioLayout = null;
    videoImage.setOnClickListener(null);
    videoImage = null;
    appealView.setOnClickListener(null);
    appealView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    appealPassImage.setOnClickListener(null);
    appealPassImage = null;
    appealPassView.setOnClickListener(null);
    appealPassView = null;
    appealNoPassImage.setOnClickListener(null);
    appealNoPassImage = null;
    appealNoPassView.setOnClickListener(null);
    appealNoPassView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
