/*
 * Looks up the reply screen's views in source and stores them in ReplyWorkQuanActivity's fields.
 * It sends taps on eleven views to the activity's single onClick(View), and long presses on record
 * to onLongClick(View). The constructor keeps each clickable view in a private field. unbind()
 * nulls the activity's fields, then uses those private fields to detach every listener.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bilibili.magicasakura.widgets.TintButton;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;

/**
 * Binds the views and click handlers of ReplyWorkQuanActivity; unbind() must run once to release
 * them.
 */
public class ReplyWorkQuanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null to detect a repeated call.
     */
    private ReplyWorkQuanActivity target;
    /**
     * One field per click source, so unbind() can remove its listener; photo, record, deleteAudio,
     * submit and cancel have no activity field, so these fields are their only references.
     */
    private View viewFullbottomCall;
    private View viewPhoto;
    private View viewRecord;
    private View viewIdrecorderlength;
    private View viewIdrecorderlength2;
    private View viewDeleteAudio;
    private View viewIvvoice;
    private View viewPictureSelected;
    private View viewDeletefile;
    private View viewSubmit;
    private View viewCancel;

    /**
     * If any id below is absent from source, or names a view of another class, construction throws
     * with the quoted description in the message.
     */
    public ReplyWorkQuanActivity_ViewBinding(final ReplyWorkQuanActivity target, View source) {
        this.target = target;

        View view;
        // The left bottom button is both the mBtnLeft field and a click source; the right one at
        // take_full_bottomWarn gets only a field and no handler here.
        view = Utils.findRequiredView(source, R.id.full_bottomCall, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.full_bottomCall, "field 'mBtnLeft'", TintButton.class);
        viewFullbottomCall = view;
        // DebouncingOnClickListener ignores further taps on any debounced view until the main
        // thread has run the re-enable it posts after a tap, so a fast double tap on submit calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click handler forwards the tapped view, and the activity tells the sources
                // apart by that view.
                target.onClick(p0);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.take_full_bottomWarn, "field 'mBtnRight'", TintButton.class);
        target.mBuildRvFile = Utils.findRequiredViewAsType(source, R.id.build_rv_file, "field 'mBuildRvFile'", EmptyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pictureSelected, "field 'mPictureSelected' and method 'onClick'");
        target.mPictureSelected = Utils.castView(view, R.id.pictureSelected, "field 'mPictureSelected'", ImageView.class);
        viewPictureSelected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_file, "field 'mFileDelete' and method 'onClick'");
        target.mFileDelete = Utils.castView(view, R.id.delete_file, "field 'mFileDelete'", ImageView.class);
        viewDeletefile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFileShow = Utils.findRequiredViewAsType(source, R.id.fileShow, "field 'mFileShow'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIV_voice' and method 'onClick'");
        target.mIV_voice = Utils.castView(view, R.id.iv_voice, "field 'mIV_voice'", ImageView.class);
        viewIvvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mComment = Utils.findRequiredViewAsType(source, R.id.view_comment, "field 'mComment'", EditText.class);
        // id_recorder_length and id_recorder_length_ are two separate recorder views, a
        // RelativeLayout and a LinearLayout; both are bound to fields and both route taps to
        // onClick.
        view = Utils.findRequiredView(source, R.id.id_recorder_length, "field 'mLL_recordShow' and method 'onClick'");
        target.mLL_recordShow = Utils.castView(view, R.id.id_recorder_length, "field 'mLL_recordShow'", RelativeLayout.class);
        viewIdrecorderlength = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_recorder_length_, "field 'mLL_recordShow_' and method 'onClick'");
        target.mLL_recordShow_ = Utils.castView(view, R.id.id_recorder_length_, "field 'mLL_recordShow_'", LinearLayout.class);
        viewIdrecorderlength2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecordTime = Utils.findRequiredViewAsType(source, R.id.id_recorder_time, "field 'mRecordTime'", TextView.class);
        target.mRecordTimeTop = Utils.findRequiredViewAsType(source, R.id.tv_audio_record, "field 'mRecordTimeTop'", TextView.class);
        // mRecorderButton is bound from the id id_empty_view and gets no listener from this
        // binding.
        target.mRecorderButton = Utils.findRequiredViewAsType(source, R.id.id_empty_view, "field 'mRecorderButton'", AudioRecorderImageView.class);
        target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.mLL_record_options, "field 'mBottomBtn'", LinearLayout.class);
        target.mReplyList = Utils.findRequiredViewAsType(source, R.id.replyList, "field 'mReplyList'", ListView.class);
        target.mShopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'mShopName'", TextView.class);
        target.taskState = Utils.findRequiredViewAsType(source, R.id.state, "field 'taskState'", TextView.class);
        target.mEventTime = Utils.findRequiredViewAsType(source, R.id.card_createtime, "field 'mEventTime'", TextView.class);
        target.mCreator = Utils.findRequiredViewAsType(source, R.id.creator, "field 'mCreator'", TextView.class);
        target.mTVDescribe = Utils.findRequiredViewAsType(source, R.id.card_minute_describe, "field 'mTVDescribe'", TextView.class);
        // Both recorder animation views are kept as plain Views, so either may be any view type in
        // the layout.
        target.mAnimView = Utils.findRequiredView(source, R.id.id_recorder_anim, "field 'mAnimView'");
        target.mAnimView_Record = Utils.findRequiredView(source, R.id.id_recorder_anim_, "field 'mAnimView_Record'");
        view = Utils.findRequiredView(source, R.id.photo, "method 'onClick'");
        viewPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // record is the only view with two handlers, so unbind() has to clear both.
        view = Utils.findRequiredView(source, R.id.record, "method 'onClick' and method 'onLongClick'");
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The long click result is returned unchanged, so the activity decides whether it is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onLongClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteAudio, "method 'onClick'");
        viewDeleteAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReplyWorkQuanActivity target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the nulling below after the field has
        // been cleared.
        this.target = null;

        // Nulling the activity's view fields means code that runs after unbind() sees null instead
        // of views of a released layout.
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mBuildRvFile = null;
        target.mPictureSelected = null;
        target.mFileDelete = null;
        target.mFileShow = null;
        target.mRecyclerView = null;
        target.mIV_voice = null;
        target.mComment = null;
        target.mLL_recordShow = null;
        target.mLL_recordShow_ = null;
        target.mRecordTime = null;
        target.mRecordTimeTop = null;
        target.mRecorderButton = null;
        target.mBottomBtn = null;
        target.mReplyList = null;
        target.mShopName = null;
        target.taskState = null;
        target.mEventTime = null;
        target.mCreator = null;
        target.mTVDescribe = null;
        target.mAnimView = null;
        target.mAnimView_Record = null;

        // Detaching each listener drops the anonymous handler, and the activity it holds, from
        // views that may be kept alive elsewhere.
        viewFullbottomCall.setOnClickListener(null);
        viewFullbottomCall = null;
        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
        viewRecord.setOnClickListener(null);
        // The long-click listener is a separate slot from the click listener and has to be cleared
        // on its own.
        viewRecord.setOnLongClickListener(null);
        viewRecord = null;
        viewIdrecorderlength.setOnClickListener(null);
        viewIdrecorderlength = null;
        viewIdrecorderlength2.setOnClickListener(null);
        viewIdrecorderlength2 = null;
        viewDeleteAudio.setOnClickListener(null);
        viewDeleteAudio = null;
        viewIvvoice.setOnClickListener(null);
        viewIvvoice = null;
        viewPictureSelected.setOnClickListener(null);
        viewPictureSelected = null;
        viewDeletefile.setOnClickListener(null);
        viewDeletefile = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
