package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.ToastUtil;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.garbezo.sixarmscloud_app.entity.custom_album.RefreshPicEvent;
import com.garbezo.sixarmscloud_app.entity.custom_album.StartAlbumBean;
import com.garbezo.sixarmscloud_app.entity.main.CommentAddMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.entity.main.CommentSetMsgReplyStatus;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRelListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Comment thread for one message. It loads the replies for the event's InfoId and sends text,
 * voice and picture replies. It also switches the message status and withdraws the current user's
 * own replies. Reply lists, status and send results come back through the ICommentView callbacks.
 */
public class CommentFragment extends BaseFragment<CommentPresenter, CommentModel> implements ICommentConstruct.ICommentView {
    private static final JoinPoint.StaticPart clickTrace;

    private ScMessageResult.DataEntity.ListEntity messageBean;
    private List<EventRelListResult.DataEntity.ListEntity> eventRelList = new ArrayList<>();
    private EventMsgList.DataEntity.ListEntity eventBean;
    private int pageNum = 1;
    private int pageSize = 100;
    String infoId;
    int msgId;
    List<CommentMsgReply.DataBean.ListBean> commentList;
    @BindView(com.garbezo.sixarmscloud_app.R.layout.item_smartcash_message_report)
    EditText mEtCommentText;
    @BindView(2131493444)
    ImageView mIvPicture;
    @BindView(2131493460)
    ImageView mIvSpeak;
    @BindView(2131493435)
    ImageView mIvStatus;
    @BindView(2131493473)
    AudioRecorderImageView mIvVoiceRecord;
    @BindView(2131493489)
    LinearLayout mLayoutBottom;
    @BindView(2131493499)
    RelativeLayout mLayoutNoComment;
    @BindView(2131493512)
    RelativeLayout mLayoutVoiceRecord;
    @BindView(2131493730)
    RecyclerView mRecyclerView;
    @BindView(2131494035)
    TextView mTvAddComment;
    @BindView(2131494182)
    TextView mTvStatus;
    @BindView(2131494205)
    TextView mTvVoiceRecord;

    CommentAdapter commentAdapter;
    CommentMsgReply.DataBean msgReplyData;
    String statusText;

    static {
        Factory factory;
        // Static join point for onClick. Every click is routed through SingleClickAspect so the
        // aspect can wrap it, and the real work happens in handleClick.
        clickTrace = (factory = new Factory("CommentFragment.java", CommentFragment.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment",
                                "android.view.View", "view", "", "void"), 336);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected final void initView() {
        // With no arguments nothing is loaded and no listeners are attached. If the arguments lack
        // "messageBean", the dereferences below throw; without "eventBean" the message's fields
        // stand in.
        Bundle arguments = getArguments();
        if (arguments != null) {
            messageBean = (ScMessageResult.DataEntity.ListEntity) arguments.getSerializable("messageBean");
            eventBean = (EventMsgList.DataEntity.ListEntity) arguments.getSerializable("eventBean");
            infoId = eventBean == null ? messageBean.InfoId : eventBean.InfoId;
            msgId = messageBean.Id;
            // Replies are fetched as a single page of up to 100 (pageNum 1, pageSize 100). pageNum
            // is never advanced.
            presenter.loadMsgReplies(infoId, pageNum, pageSize);
            mIvVoiceRecord.setAudioFinishRecorderListener(new CommentFragment$1(this));

            mEtCommentText.addTextChangedListener(new CommentFragment$4(this));
        }
    }

    /**
     * Returns false, so the long press is not consumed. Any comment audio that is playing is
     * stopped before recording starts, so the two do not overlap.
     */
    @OnLongClick(2131493473)
    public boolean onLongClick(View view) {
        stopPlayback();
        mIvVoiceRecord.mIsException = false;
        mIvVoiceRecord.mReady = true;
        mIvVoiceRecord.getAudioManager().prepareAudio();
        return false;
    }

    @OnClick({2131494035, 2131493473, 2131493460, 2131493444, 2131494182})
    public void onClick(View view) {
        try {
            // A Throwable raised inside the aspect chain is rethrown unchanged through the generic
            // rethrow. Checked exceptions pass out without being wrapped.
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] objArr = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CommentFragmentClickInvoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Body of onClick, invoked through the click aspect
    static final void handleClick(CommentFragment fragment, View view) {
        if (view.getId() == R.id.tv_add_comment) {
            fragment.mLayoutNoComment.setVisibility(View.GONE);
            fragment.mLayoutBottom.setVisibility(View.VISIBLE);
            fragment.mRecyclerView.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.iv_speak) {
            // textInputShown starts true, so the first tap on the speak icon switches to voice
            // recording. The icon always shows the mode the next tap will switch to.
            fragment.textInputShown = !fragment.textInputShown;
            fragment.mLayoutVoiceRecord.setVisibility(fragment.textInputShown ? View.GONE : View.VISIBLE);
            fragment.mEtCommentText.setVisibility(fragment.textInputShown ? View.VISIBLE : View.GONE);
            fragment.mIvSpeak.setImageResource(fragment.textInputShown ? R.mipmap.icon_input_voice : R.mipmap.icon_input_text);
        } else if (view.getId() == R.id.iv_picture) {
            // The shop identifier falls back to ShopAlias when ShopNo is empty.
            String shopNo = TextUtils.isEmpty(fragment.messageBean.ShopNo) ? fragment.messageBean.ShopAlias : fragment.messageBean.ShopNo;
            String s;
            // The current selection is saved as JSON under "spKeyApplyPhotoData" so the album can
            // preselect it. An empty string clears any earlier selection.
            if (fragment.albumList != null && fragment.albumList.size() > 0) {
                s = App.getGson().toJson(fragment.albumList);
            } else {
                s = "";
            }
            SpUtils.putSpValue(fragment.activity, "spKeyApplyPhotoData", s);
            // Request code 10007 must match the case in onPhotoEditResult, otherwise the chosen
            // pictures are never uploaded.
            StartAlbumBean bean = new StartAlbumBean(10007, shopNo, "视觉防损", 3, false, 1, true, false);
            AlbumHelper.startCustomAlbum(fragment.activity, bean);
        } else if (view.getId() == R.id.tv_status) {
            // canSend is true when the field holds text, or when the user is not UserTypeOne. In
            // all other cases tv_status opens the change-status confirmation dialog instead of
            // sending.
            if (fragment.canSend) {
                String comment = fragment.mEtCommentText.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {

                    showToast("请输入评论内容");
                } else {
                    // Message type "1" is plain text. Elsewhere "2" is used for pictures and "3"
                    // for voice.
                    fragment.sendComment(comment, "1");
                }
            } else {

                CommonDialog build = CommonDialog.newInstance();
                build.setLayoutId(R.layout.dialog_change_message_status_tips).
                        setSize(CommonDialog.dpToPx(fragment.activity, 300),
                                CommonDialog.dpToPx(fragment.activity, 180));
                build.setConvertListener(new CommentFragment$9(fragment, build));

                build.showDialog(fragment.getChildFragmentManager());
            }

        }
    }

    private List<AlbumBean> albumList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread. albumList is reused and replaced wholesale, so each album
     * result overwrites the previous selection rather than adding to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoEditResult(RefreshPicEvent event) {
        switch (event.getRefreshCode()) {
            case 10007:
                if (albumList == null) {
                    albumList = new ArrayList<>();
                } else {
                    albumList.clear();
                }
                albumList.addAll(event.getAlbumList());
                uploadImages(albumList);
                break;


        }
    }

    /**
     * Uploads run on a new background thread, and the loading dialog stays up until the reply list
     * reloads. If the list is empty nothing is uploaded and a toast is shown.
     */
    private void uploadImages(List<AlbumBean> list) {
        List<String> imagePaths = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            imagePaths.add(list.get(i).getFilePath());
        }
        if (imagePaths.size() > 0) {
            showLoading3(getString(R.string.loading));
            new Thread(new CommentFragment$8(this, imagePaths)).start();

        } else showToast("图片无效");


    }

    /**
     * msgList is shared and cleared first, so each request carries exactly one message. For voice,
     * the duration is read from the uploaded voice reference passed in as the content.
     */
    void sendComment(String comment, String type) {
        msgList.clear();
        CommentAddMsgReply reply = new CommentAddMsgReply();
        CommentAddMsgReply.MsgBean msgBean = reply.new MsgBean();

        int duration = 0;
        if (type.equals("3")) {
            duration = MediaPlayerManager.getVoiceDuration(comment);
        }
        msgBean.setContent(comment).setMsgType(type).setDuration(duration);
        msgList.add(msgBean);

        reply.setEventType(eventBean == null ? messageBean.EventType : eventBean.EventType)
                .setInfoID(infoId)
                .setMsgId(msgId)
                .setUserType(AppPreferences.getLoginResult().mLoginResultData.mUserType)
                .setUserID(AppPreferences.getLoginResult().mLoginResultData.mUserID)
                .setPlatform("Android")
                .setMsgList(msgList);

        CommentPresenter commentPresenter = this.presenter;
        // The subscription is added to the presenter's rxManager, and the result arrives through
        // onAddSuccess or showAddError.
        commentPresenter.rxManager.addSubscription(commentPresenter.model.addMsgReply(reply).subscribe(new CommentPresenterAddSubscriber(commentPresenter)));
    }

    boolean canSend = false;

    /**
     * Decides the label, background and send permission for the status button. UserTypeOne users
     * can only see or change status, while other users always get a "send" button. Status 2 and 3
     * both read as processed, 4 reads as unprocessed, and anything else reads as the initial text.
     * statusText is used later by the status-change dialog.
     */
    void applyStatus(int msgStatus) {

        int textColor = 0;
        int drawable = 0;
        switch (msgStatus) {
            case 2: {

                if (UserTypeUtils.isUserTypeOne()) {
                    canSend = false;
                    textColor = R.string.comment_fragment_message_processed;
                    drawable = R.drawable.bg_comment_bottom_processed;
                } else {
                    canSend = true;
                    textColor = R.string.comment_fragment_send;
                    drawable = R.drawable.bg_comment_bottom_processed;
                }
                statusText = getString(R.string.comment_fragment_message_processed);
                break;
            }
            case 3: {

                if (UserTypeUtils.isUserTypeOne()) {
                    canSend = false;
                    textColor = R.string.comment_fragment_message_processed;
                    drawable = R.drawable.bg_comment_bottom_processed;
                } else {
                    canSend = true;
                    textColor = R.string.comment_fragment_send;
                    drawable = R.drawable.bg_comment_bottom_processed;
                }
                statusText = getString(R.string.comment_fragment_message_processed);
                break;
            }
            case 4: {

                if (UserTypeUtils.isUserTypeOne()) {
                    canSend = false;
                    textColor = R.string.comment_fragment_message_unprocessed;
                    drawable = R.drawable.bg_comment_bottom_untreated;
                } else {
                    canSend = true;
                    textColor = R.string.comment_fragment_send;
                    drawable = R.drawable.bg_comment_bottom_processed;
                }
                statusText = getString(R.string.comment_fragment_message_unprocessed);
                break;
            }
            default: {
                if (UserTypeUtils.isUserTypeOne()) {
                    canSend = false;
                    textColor = R.string.comment_fragment_text_init;
                    drawable = R.drawable.bg_comment_bottom_def;
                } else {
                    canSend = true;
                    textColor = R.string.comment_fragment_send;
                    drawable = R.drawable.bg_comment_bottom_processed;
                }
                statusText = getString(R.string.comment_fragment_text_init);
                break;
            }
        }
        int statusImage = 0;

        // The status icon follows a separate mapping from the label above: 4 gives the processed
        // icon, 2 unprocessed and 3 processing. Any other status sets resource 0, which leaves the
        // icon empty.
        if (msgStatus == 4) {
            statusImage = LocaleUtils.isNotEnglish() ? R.mipmap.ic_processed : R.mipmap.ic_processed_us;
        } else if (msgStatus == 2) {
            statusImage = LocaleUtils.isNotEnglish() ? R.mipmap.ic_unprocessed : R.mipmap.ic_unprocessed_us;
        } else if (msgStatus == 3) {
            statusImage = LocaleUtils.isNotEnglish() ? R.mipmap.ic_processing : R.mipmap.ic_processing_us;
        }

        mIvStatus.setImageResource(statusImage);

        // textColor holds a string resource id, not a colour.
        mTvStatus.setText(textColor);

        mTvStatus.setBackground(getResources().getDrawable(drawable));
    }

    private List<CommentAddMsgReply.MsgBean> msgList = new ArrayList<>();

    @Override
    public final void showMsgReplies(CommentMsgReply reply) {
        // The list is shown only when total > 0 and the list is non-empty. Otherwise it is treated
        // the same as having no replies.
        if (reply != null && reply.getData() != null &&
                reply.getData().getTotal() > 0 &&
                reply.getData().getList() != null && reply.getData().getList().size() > 0) {
            msgReplyData = reply.getData();
            commentList = msgReplyData.getList();
            updateVisibility(true);
            // A new adapter is built on every reload, so listeners have to be attached again each
            // time.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            commentAdapter = new CommentAdapter(activity, commentList);
            mRecyclerView.setAdapter(commentAdapter);
            applyStatus(msgReplyData.getMsgStatus());
            commentAdapter.setOnItemLongClickListener(new CommentFragment$10(this));
            commentAdapter.setPictureClickListener(new CommentFragment$11(this));
            // The withdraw guide is delayed 200 ms, presumably so the RecyclerView has laid out
            // row 0 before getViewByPosition reads it.
            new Handler().postDelayed(new CommentFragment$2(this), 200);


        } else {
            updateVisibility(false);
        }

    }

    @Override
    public final void showLoadError(String error) {
        updateVisibility(false);
        showToast(error);
    }

    @Override
    public final void onAddSuccess() {
        // The list is reloaded from the server rather than updated locally. SP_COMMENT_ADDED is
        // the condition for showing the withdraw guide later.
        presenter.loadMsgReplies(infoId, pageNum, pageSize);
        if (albumList != null) {
            albumList.clear();
        }
        SharedPreferences.Editor edit = AppPreferences.prefs.edit();
        edit.putBoolean(AppConstants.SP_COMMENT_ADDED, true).apply();
        mEtCommentText.setText("");

    }

    @Override
    public final void showAddError(String error) {
        ToastUtil.showToast(activity, error);
    }

    @Override
    public final void onWithdrawSuccess() {
        presenter.loadMsgReplies(infoId, pageNum, pageSize);
    }

    @Override
    public final void showWithdrawError(String error) {
        showToast(error);
    }

    @Override
    public final void onStatusSuccess() {
        presenter.loadMsgReplies(infoId, pageNum, pageSize);

    }

    @Override
    public final void showStatusError(String error) {
        showToast(error);
    }

    @Override
    public final void showErrorToast(String error) {
        // The error text is shown in the loading dialog, not in a toast.
        showLoading3(error);
    }

    /**
     * Non-UserTypeOne users see the list and input bar only when there are replies and the status
     * is not 1. UserTypeOne users see it whenever replies exist, and see tv_status unless the
     * status is 1 or no data has loaded. The status icon is hidden whenever the list is hidden.
     * This also closes any loading dialog.
     */
    private void updateVisibility(boolean hasComments) {
        int statusVisibility = View.VISIBLE;
        if (!UserTypeUtils.isUserTypeOne()) {
            if (hasComments && msgReplyData != null && msgReplyData.getMsgStatus() != 1) {
                mLayoutNoComment.setVisibility(View.GONE);
                mTvAddComment.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mLayoutNoComment.setVisibility(View.VISIBLE);
                mTvAddComment.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                statusVisibility = View.GONE;
            }
        } else {
            if (msgReplyData != null && msgReplyData.getMsgStatus() != 1) {
                mTvStatus.setVisibility(View.VISIBLE);
            } else {
                mTvStatus.setVisibility(View.GONE);
            }
            mLayoutNoComment.setVisibility(hasComments ? View.GONE : View.VISIBLE);
            mTvAddComment.setVisibility(hasComments ? View.GONE : View.VISIBLE);
            mLayoutBottom.setVisibility(hasComments ? View.VISIBLE : View.GONE);
            mRecyclerView.setVisibility(hasComments ? View.VISIBLE : View.GONE);
            if (!hasComments) {
                statusVisibility = View.GONE;
            }
        }
        mIvStatus.setVisibility(statusVisibility);
        dismissLoading();
    }

    /**
     * Toggles the message status: 4 becomes 2, and anything else becomes 4. Nothing happens if no
     * replies have been loaded yet.
     */
    void changeMessageStatus() {
        if (msgReplyData == null) {
            Log.d("CommentFragment", "changeMessageStatus: mMsgReplyData为空");
            return;
        }
        int status;
        if (msgReplyData.getMsgStatus() == 4) {
            status = 2;
        } else {
            status = 4;
        }
        CommentSetMsgReplyStatus msgStatus = new CommentSetMsgReplyStatus();
        msgStatus.setMsgId(msgId).setInfoID(infoId).setSgStatus(status);
        CommentPresenter commentPresenter = this.presenter;
        commentPresenter.rxManager.addSubscription(commentPresenter.model.setMsgReplyStatus(msgStatus).subscribe(new CommentPresenterStatusSubscriber(commentPresenter)));


    }

    /**
     * The withdraw popup uses a locale-specific background image, and its offset is set with a 20
     * dp helper value.
     */
    void showWithdrawPopup(View view, int position) {
        Context context = new ContextThemeWrapper(activity, R.style.custom_popup);
        QMUIPopup popup = new QMUIPopup(context, 0);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.pupop_comment_withdraw, null);
        RelativeLayout layout = popupView.findViewById(R.id.layout_comment_withdraw);
        if (LocaleUtils.isNotEnglish()) {
            layout.setBackground(getResources().getDrawable(R.mipmap.icon_revoke));
        } else {
            layout.setBackground(getResources().getDrawable(R.mipmap.icon_revoke_us));
        }
        layout.setOnClickListener(new CommentFragment$5(this, position));

        popup.setPositionOffsetYWhenTop(QMUIDisplayHelper.dp2px(activity, 20));
        popup.setContentView(popupView);
        popup.show(view);

    }

    /**
     * Confirmation dialog for withdrawing the reply identified by replyId.
     */
    void showWithdrawDialog(String replyId) {
        CommonDialog build = CommonDialog.newInstance();
        build.setLayoutId(R.layout.dialog_change_message_status_tips).
                setSize(CommonDialog.dpToPx(activity, 300),
                        CommonDialog.dpToPx(activity, 200));
        build.setConvertListener(new CommentFragment$6(this, build, replyId));

        build.showDialog(getChildFragmentManager());

    }

    /**
     * Full-screen pager of reply images, opened at the tapped index.
     */
    void showEnlargeImageDialog(List imageList, int position) {
        CommonDialog build = CommonDialog.newInstance();
        build
                .setDialogStyle(R.style.baseDialogFragmentTransparent)
                .enable()
                .setLayoutId(R.layout.dialog_enlarge_image)
                .setSize(ScreenUtils.getScreenWidth(activity),
                        ScreenUtils.getScreenHeight(activity));
        build.setConvertListener(new CommentFragment$3(this, imageList, position, build));

        build.showDialog(getChildFragmentManager());
    }

    /**
     * 显示撤回操作引导提示
     */
    void showWithdrawGuide() {
        //        撤回功能新手引导
        boolean commentAdded = AppPreferences.prefs.getBoolean(AppConstants.SP_COMMENT_ADDED, false);
        boolean withdrawGuideShown = AppPreferences.prefs.getBoolean(AppConstants.SP_WITHDRAW_GUIDE_SHOWN, false);

        // Shown at most once, and only after this user has added a comment. It anchors on row 0,
        // so it depends on the list being laid out.
        if (commentAdded && !withdrawGuideShown) {


            RelativeLayout layout = (RelativeLayout) commentAdapter.getViewByPosition(mRecyclerView, 0, R.id.layout_content_top);
            showGuide(layout, activity.getString(R.string.comment_fragment_withdraw_guide_view_tips));

            SharedPreferences.Editor edit = AppPreferences.prefs.edit();
            edit.putBoolean(AppConstants.SP_WITHDRAW_GUIDE_SHOWN, true).apply();
        }
    }

    //判断输入框和语音框是否显示，默认显示输入框
    private boolean textInputShown = true;

    @Override
    public void onStart() {
        // Guarded because onStart runs again every time the fragment becomes visible, and
        // registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    public final void stopPlayback() {
        if (commentAdapter != null) {
            commentAdapter.stopAudio();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens in onDestroy, not onStop, so album results can still arrive while
        // the album screen covers this fragment.
        EventBus.getDefault().unregister(this);
        stopPlayback();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
