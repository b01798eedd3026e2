/*
 * Binds CommentFragment's view fields to a layout and routes its click and long-click events to
 * the fragment's onClick and onLongClick. The constructor looks up each view by id in the given
 * root and casts it into the matching field. For interactive views it also keeps the view in a
 * private field and attaches a listener. unbind reverses that work and may run only once per
 * binding. Afterwards the fragment's fields are null, so they must not be used.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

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

/**
 * 描述： ButterKnife 生成的代码，绑定 CommentFragment 的字段与布局中的 View
 */
public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CommentFragment target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners after the
   * fragment's fields are cleared.
   */
  private View addCommentView;
  private View voiceRecordView;
  private View speakView;
  private View pictureView;
  private View statusView;

  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view, so every id used here must
    // exist in the inflated layout. The string only names the binding in that error message, and
    // castView likewise throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_add_comment, "field 'mTvAddComment' and method 'onClick'");
    target.mTvAddComment = Utils.castView(view, R.id.tv_add_comment, "field 'mTvAddComment'", TextView.class);
    addCommentView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutNoComment = Utils.findRequiredViewAsType(source, R.id.layout_no_comment, "field 'mLayoutNoComment'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutVoiceRecord = Utils.findRequiredViewAsType(source, R.id.layout_voice_record, "field 'mLayoutVoiceRecord'", RelativeLayout.class);
    target.mTvVoiceRecord = Utils.findRequiredViewAsType(source, R.id.tv_voice_record, "field 'mTvVoiceRecord'", TextView.class);
    // This is the only view that gets both a click listener and a long-click listener.
    view = Utils.findRequiredView(source, R.id.iv_voice_record, "field 'mIvVoiceRecord', method 'onClick', and method 'onLongClick'");
    target.mIvVoiceRecord = Utils.castView(view, R.id.iv_voice_record, "field 'mIvVoiceRecord'", AudioRecorderImageView.class);
    voiceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The fragment's return value is passed straight back to Android. Returning false leaves
        // the long press unconsumed, so a click can still be delivered when the finger lifts.
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak, "field 'mIvSpeak' and method 'onClick'");
    target.mIvSpeak = Utils.castView(view, R.id.iv_speak, "field 'mIvSpeak'", ImageView.class);
    speakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtCommentText = Utils.findRequiredViewAsType(source, R.id.et_comment_text, "field 'mEtCommentText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClick'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'mTvStatus' and method 'onClick'");
    target.mTvStatus = Utils.castView(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_message_status, "field 'mIvStatus'", ImageView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddComment = null;
    target.mLayoutNoComment = null;
    target.mRecyclerView = null;
    target.mLayoutVoiceRecord = null;
    target.mTvVoiceRecord = null;
    target.mIvVoiceRecord = null;
    target.mIvSpeak = null;
    target.mEtCommentText = null;
    target.mIvPicture = null;
    target.mTvStatus = null;
    target.mIvStatus = null;
    target.mLayoutBottom = null;

    // The listeners capture the fragment, so removing them drops the views' references to it.
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    voiceRecordView.setOnClickListener(null);
    voiceRecordView.setOnLongClickListener(null);
    voiceRecordView = null;
    speakView.setOnClickListener(null);
    speakView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
