/*
 * Shows the reply thread for one smart-cash message and lets the user add text, picture and voice
 * replies, withdraw their own recent replies and change the message's status. initView reads the
 * message from the arguments and asks the presenter for replies. showMsgReplies then rebuilds the
 * list and, through applyStatus and updateVisibility, sets what the bottom bar and placeholder
 * show. Pictures come back from the custom album as an EventBus event; pictures and voice
 * recordings are uploaded on worker threads, and the returned URLs are posted back to the UI
 * thread and sent through sendComment. Every successful add, withdraw or status change reloads the
 * replies, so the screen is always redrawn from the server data.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.album.AlbumHelper;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.HuaweiObsUploader;
import com.garbezo.sixarmscloud_app.base.util.LocaleUtils;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.ToastUtil;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.audio.AudioRecorderImageView;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.audio.Record;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.base.util.logger.Logger;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BaseFragment<CommentPresenter, CommentModel> implements ICommentConstruct.ICommentView {
    private static final JoinPoint.StaticPart clickTrace;

    /**
     * Message passed in the arguments. It supplies msgId and the shop number or alias, and gives
     * the info id and event type when eventBean is absent.
     */
    private ScMessageResult.DataEntity.ListEntity messageBean;
    private List<EventRelListResult.DataEntity.ListEntity> eventRelList = new ArrayList<>();
    /**
     * Optional event passed in the arguments. When present, its InfoId and EventType take
     * precedence over the message's.
     */
    private EventMsgList.DataEntity.ListEntity eventBean;
    /**
     * Every reload asks for page 1 with up to 100 replies. Neither value is changed anywhere in
     * this class.
     */
    private int pageNum = 1;
    private int pageSize = 100;
    String infoId;
    int msgId;
    /**
     * Replaced on each non-empty load. Adapter positions from the long-click and withdraw
     * listeners index into it, so it must match what the list shows.
     */
    List<CommentMsgReply.DataBean.ListBean> commentList;
    @BindView(com.garbezo.sixarmscloud_app.R.id.et_comment_text)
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
    /**
     * Stays null until a load returns at least one reply. updateVisibility, the text watcher and
     * changeMessageStatus each branch on this null.
     */
    CommentMsgReply.DataBean msgReplyData;
    /**
     * Set by applyStatus and inserted into the status-change dialog's format string.
     */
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
            presenter.loadMsgReplies(infoId, pageNum, pageSize);
            // Recordings finished on the recorder button are uploaded and sent as voice replies.
            // Typed text toggles the status button between send and status mode.
            mIvVoiceRecord.setAudioFinishRecorderListener(new RecordFinishListener(this));

            mEtCommentText.addTextChangedListener(new InputTextWatcher(this));
        }
    }

    /**
     * Stops any reply audio the adapter is playing, then resets the recorder's flags and prepares
     * audio for a new recording. Returning false leaves the long press unconsumed.
     */
    @OnLongClick(2131493473)
    public boolean onLongClick(View view) {
        stopPlayback();
        mIvVoiceRecord.mIsException = false;
        mIvVoiceRecord.mReady = true;
        mIvVoiceRecord.getAudioManager().prepareAudio();
        return false;
    }

    /**
     * Wraps the click in a join point and hands the closure to SingleClickAspect, so handleClick
     * runs only if the aspect proceeds. Any Throwable from the aspect is passed on unchanged
     * through rethrow.
     */
    @OnClick({2131494035, 2131493473, 2131493460, 2131493444, 2131494182})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, view);
            Object[] state = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CommentFragmentClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Body of onClick, invoked through the click aspect
    static final void handleClick(CommentFragment fragment, View view) {
        // The add-comment button hides the empty placeholder and reveals the input bar and the
        // list.
        if (view.getId() == R.id.tv_add_comment) {
            fragment.mLayoutNoComment.setVisibility(View.GONE);
            fragment.mLayoutBottom.setVisibility(View.VISIBLE);
            fragment.mRecyclerView.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.iv_speak) {
            // Switches between text input and voice recording. The icon shows the mode the user
            // would switch to.
            fragment.textInputShown = !fragment.textInputShown;
            fragment.mLayoutVoiceRecord.setVisibility(fragment.textInputShown ? View.GONE : View.VISIBLE);
            fragment.mEtCommentText.setVisibility(fragment.textInputShown ? View.VISIBLE : View.GONE);
            fragment.mIvSpeak.setImageResource(fragment.textInputShown ? R.mipmap.icon_input_voice : R.mipmap.icon_input_text);
        } else if (view.getId() == R.id.iv_picture) {
            // Falls back to the shop alias when the shop number is empty. Current picks are saved
            // as JSON (an empty string when there are none) for the album to preselect. The album
            // is opened with refresh code 10007, which onPhotoEditResult matches.
            String shopNo = TextUtils.isEmpty(fragment.messageBean.ShopNo) ? fragment.messageBean.ShopAlias : fragment.messageBean.ShopNo;
            String albumJson;
            if (fragment.albumList != null && fragment.albumList.size() > 0) {
                albumJson = App.getGson().toJson(fragment.albumList);
            } else {
                albumJson = "";
            }
            SpUtils.putSpValue(fragment.activity, "spKeyApplyPhotoData", albumJson);
            StartAlbumBean bean = new StartAlbumBean(10007, shopNo, "视觉防损", 3, false, 1, true, false);
            AlbumHelper.startCustomAlbum(fragment.activity, bean);
        } else if (view.getId() == R.id.tv_status) {
            // In send mode, trimmed non-empty text goes out as message type "1". Otherwise a
            // confirmation dialog opens, and its confirm button toggles the message status.
            if (fragment.canSend) {
                String comment = fragment.mEtCommentText.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {

                    showToast("请输入评论内容");
                } else {
                    fragment.sendComment(comment, "1");
                }
            } else {

                CommonDialog build = CommonDialog.newInstance();
                build.setLayoutId(R.layout.dialog_change_message_status_tips).
                        setSize(CommonDialog.dpToPx(fragment.activity, 300),
                                CommonDialog.dpToPx(fragment.activity, 180));
                build.setConvertListener(new StatusDialogConvertListener(fragment, build));

                build.showDialog(fragment.getChildFragmentManager());
            }

        }
    }

    /**
     * Last picture selection returned by the album. It is replaced on each return, uploaded, and
     * cleared after a successful send.
     */
    private List<AlbumBean> albumList;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only refresh code 10007 is handled. The event's pictures replace the previous selection and
     * are uploaded at once; other codes are ignored.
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
     * Collects the file paths, shows a loading indicator and uploads on a new thread. An empty
     * selection only shows a toast. The indicator is dismissed by updateVisibility when the
     * replies reload.
     */
    private void uploadImages(List<AlbumBean> list) {
        List<String> imagePaths = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            imagePaths.add(list.get(i).getFilePath());
        }
        if (imagePaths.size() > 0) {
            showLoading3(getString(R.string.loading));
            new Thread(new ImagesUploadTask(this, imagePaths)).start();

        } else showToast("图片无效");


    }

    /**
     * msgList is shared and cleared first, so each request carries exactly one message. Type "1"
     * carries text, "2" comma-joined image URLs and "3" a voice URL. Only type "3" gets a duration
     * from MediaPlayerManager; every other type sends 0.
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

        // Event type and info id prefer eventBean, matching the choice made in initView.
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

    /**
     * Decides whether tapping the status button sends typed text or opens the status dialog. Both
     * applyStatus and the text watcher set it.
     */
    boolean canSend = false;

    /**
     * Maps a message status to the button label, background, canSend, statusText and status badge.
     * Users for whom isUserTypeOne is true never get canSend; all other users always get the send
     * label and canSend true. Statuses other than 2, 3 and 4 (for example 1) take the default
     * branch.
     */
    void applyStatus(int msgStatus) {

        // Receives a string resource id, which is later used as the button label.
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
        // Stays 0 for statuses other than 2, 3 and 4, so no badge image is set. Otherwise the
        // badge variant is chosen by locale.
        int statusImage = 0;

        if (msgStatus == 4) {
            statusImage = LocaleUtils.isNotEnglish() ? R.mipmap.ic_processed : R.mipmap.ic_processed_us;
        } else if (msgStatus == 2) {
            statusImage = LocaleUtils.isNotEnglish() ? R.mipmap.ic_unprocessed : R.mipmap.ic_unprocessed_us;
        } else if (msgStatus == 3) {
            statusImage = LocaleUtils.isNotEnglish() ? R.mipmap.ic_processing : R.mipmap.ic_processing_us;
        }

        mIvStatus.setImageResource(statusImage);

        mTvStatus.setText(textColor);

        mTvStatus.setBackground(getResources().getDrawable(drawable));
    }

    private List<CommentAddMsgReply.MsgBean> msgList = new ArrayList<>();

    /**
     * A reply counts as non-empty only when the total is above 0 and the list has items; anything
     * else shows the empty state. msgReplyData is stored before updateVisibility and applyStatus
     * run, because both read its status.
     */
    @Override
    public final void showMsgReplies(CommentMsgReply reply) {
        if (reply != null && reply.getData() != null &&
                reply.getData().getTotal() > 0 &&
                reply.getData().getList() != null && reply.getData().getList().size() > 0) {
            msgReplyData = reply.getData();
            commentList = msgReplyData.getList();
            updateVisibility(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            commentAdapter = new CommentAdapter(activity, commentList);
            mRecyclerView.setAdapter(commentAdapter);
            applyStatus(msgReplyData.getMsgStatus());
            commentAdapter.setOnItemLongClickListener(new ReplyLongClickListener(this));
            commentAdapter.setPictureClickListener(new PictureClickListener(this));
            // The guide looks up row 0 of the new list. The 200 ms delay runs it after the adapter
            // has been attached.
            new Handler().postDelayed(new ShowWithdrawGuideTask(this), 200);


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
        showLoading3(error);
    }

    /**
     * For users without user type one, the list and input bar appear only when there are comments
     * and the status is not 1; otherwise the placeholder appears and the badge is hidden. For
     * users with user type one, the status button depends only on the status, and the list and
     * placeholder follow hasComments. The loading indicator is always dismissed.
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
     * Toggles the status: 4 becomes 2, and any other value becomes 4. Example: status 3 is sent as
     * 4. The subscription is held by the presenter's rxManager.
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
     * Anchors a withdraw popup to the long-pressed row, raised 20 dp when it is shown above. The
     * background image is chosen by locale. Tapping the popup passes the row position to
     * WithdrawClickListener.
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
        layout.setOnClickListener(new WithdrawClickListener(this, position));

        popup.setPositionOffsetYWhenTop(QMUIDisplayHelper.dp2px(activity, 20));
        popup.setContentView(popupView);
        popup.show(view);

    }

    /**
     * Reuses the status-tips dialog layout at 300×200 dp. WithdrawDialogConvertListener fills in
     * the title, text and buttons for the given reply id.
     */
    void showWithdrawDialog(String replyId) {
        CommonDialog build = CommonDialog.newInstance();
        build.setLayoutId(R.layout.dialog_change_message_status_tips).
                setSize(CommonDialog.dpToPx(activity, 300),
                        CommonDialog.dpToPx(activity, 200));
        build.setConvertListener(new WithdrawDialogConvertListener(this, build, replyId));

        build.showDialog(getChildFragmentManager());

    }

    /**
     * Full-screen transparent dialog that pages through the reply's pictures, starting at the
     * tapped one.
     */
    void showEnlargeImageDialog(List imageList, int position) {
        CommonDialog build = CommonDialog.newInstance();
        build
                .setDialogStyle(R.style.baseDialogFragmentTransparent)
                .enable()
                .setLayoutId(R.layout.dialog_enlarge_image)
                .setSize(ScreenUtils.getScreenWidth(activity),
                        ScreenUtils.getScreenHeight(activity));
        build.setConvertListener(new EnlargeImageConvertListener(this, imageList, position, build));

        build.showDialog(getChildFragmentManager());
    }

    /**
     * 显示撤回操作引导提示
     */
    void showWithdrawGuide() {
        //        撤回功能新手引导
        boolean commentAdded = AppPreferences.prefs.getBoolean(AppConstants.SP_COMMENT_ADDED, false);
        // Shows the guide once: only after a comment has been added, and never again once the
        // shown flag is saved. It is anchored to the top content view of row 0.
        boolean withdrawGuideShown = AppPreferences.prefs.getBoolean(AppConstants.SP_WITHDRAW_GUIDE_SHOWN, false);

        if (commentAdded && !withdrawGuideShown) {


            RelativeLayout layout = (RelativeLayout) commentAdapter.getViewByPosition(mRecyclerView, 0, R.id.layout_content_top);
            showGuide(layout, activity.getString(R.string.comment_fragment_withdraw_guide_view_tips));

            SharedPreferences.Editor edit = AppPreferences.prefs.edit();
            edit.putBoolean(AppConstants.SP_WITHDRAW_GUIDE_SHOWN, true).apply();
        }
    }

    //判断输入框和语音框是否显示，默认显示输入框
    private boolean textInputShown = true;

    /**
     * The check avoids registering twice, since onStart can run more than once between create and
     * destroy.
     */
    @Override
    public void onStart() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    /**
     * The adapter is null until the first non-empty load, hence the check.
     */
    public final void stopPlayback() {
        if (commentAdapter != null) {
            commentAdapter.stopAudio();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopPlayback();
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged. The
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Recordings longer than 1 second are uploaded on a new thread. Example: 0.8 s shows a
     * too-short toast, while 1.4 s uploads.
     */
    static final class RecordFinishListener implements AudioRecorderImageView.AudioFinishRecorderListener {
        final CommentFragment fragment;

        RecordFinishListener(CommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onFinish(float seconds, String filePath) {
            if (seconds > 1) {
                int contents = Math.round(seconds);
                Record record = new Record(seconds, filePath);

                new Thread(new VoiceUploadTask(fragment, filePath))
                        .start();

            } else {
                CommentFragment.showToast("说话时间太短，请录入超过1秒的语音");
            }
        }
    }

    static final class ShowWithdrawGuideTask implements Runnable {
        final CommentFragment fragment;

        ShowWithdrawGuideTask(CommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            fragment.showWithdrawGuide();
        }
    }

    /**
     * Builds a horizontal, snapping pager of the pictures, scrolled to the tapped position.
     * Tapping any page dismisses the dialog.
     */
    static final class EnlargeImageConvertListener implements ConvertViewListener {
        final CommentFragment fragment;
        final List list;
        final int position;
        final CommonDialog dialog;

        EnlargeImageConvertListener(CommentFragment fragment, List list, int position, CommonDialog dialog) {
            this.fragment = fragment;
            this.list = list;
            this.position = position;
            this.dialog = dialog;
        }

        @Override
        public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
            RecyclerView recyclerView = holder.getView(R.id.recycler_view);
            CommentPictureAdapter adapter = new CommentPictureAdapter(fragment.activity, R.layout.dialog_item_enlarge_image, list, position);
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(position);
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dialog.dismissDialog();
                }
            });
        }
    }

    /**
     * Non-empty text turns the status button into an enabled send button. Empty text restores the
     * status look from loaded data. With no data, it hides the button and applies the default
     * status 1.
     */
    static final class InputTextWatcher implements TextWatcher {
        final CommentFragment fragment;

        InputTextWatcher(CommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                fragment.mTvStatus.setVisibility(View.VISIBLE);
                fragment.mTvStatus.setText(fragment.getString(R.string.comment_fragment_send));
                fragment.mTvStatus.setBackground(fragment.getResources().getDrawable(R.drawable.bg_comment_bottom_send));
                fragment.canSend = true;
            } else {
                if (fragment.msgReplyData == null) {
                    fragment.mTvStatus.setVisibility(View.GONE);
                    fragment.applyStatus(1);
                } else {
                    fragment.applyStatus(fragment.msgReplyData.getMsgStatus());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Fills the withdraw dialog's title and text and wires confirm and cancel. Both listeners
     * reach the dialog, fragment and reply id through this object.
     */
    static final class WithdrawDialogConvertListener implements ConvertViewListener {
        final CommentFragment fragment;
        final CommonDialog dialog;
        final String replyId;

        WithdrawDialogConvertListener(CommentFragment fragment, CommonDialog dialog, String replyId) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.replyId = replyId;
        }

        @Override
        public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvContent = holder.getView(R.id.tv_tips_content);
            TextView tvSure = holder.getView(R.id.tv_sure);
            TextView tvCancel = holder.getView(R.id.tv_cancel);
            tvTitle.setText(fragment.getString(R.string.comment_fragment_withdraw));
            tvContent.setText(fragment.getString(R.string.comment_fragment_withdraw_tips));
            tvSure.setOnClickListener(new WithdrawConfirmClickListener(this));
            tvCancel.setOnClickListener(new WithdrawCancelClickListener(this));
        }
    }

    /**
     * Uploads the recording asynchronously. A non-empty logInfo message is sent as a type "3"
     * reply; an empty one or a logError shows a toast.
     */
    static final class VoiceUploadTask implements Runnable {
        final CommentFragment fragment;
        final String filePath;

        VoiceUploadTask(CommentFragment fragment, String filePath) {
            this.fragment = fragment;
            this.filePath = filePath;
        }

        @Override
        public final void run() {
            /*
             * 上传到华为云
             * */
            HuaweiObsUploader.uploadCompanyFileAsync(
                    fragment.activity, AppPreferences.getLoginResult(), AppConstants.OBS_BASE_PATH + AppConstants.OBS_SUB_PATH, new File(filePath), new Logger() {
                        @Override
                        public void logInfo(String msg) {
                            if (TextUtils.isEmpty(msg)) {
                                CommentFragment.showToast("录音文件无效");
                            } else {
                                // sendComment touches views and the shared msgList, so it is
                                // posted to the UI thread.
                                fragment.activity.runOnUiThread(() -> sendVoiceComment(msg));
                            }
                        }

                        private void sendVoiceComment(String msg) {
                            fragment.sendComment(msg, "3");
                        }

                        @Override
                        public void logError(String error) {
                            CommentFragment.showToast(error);
                        }
                    });
        }
    }

    /**
     * Runs on its own worker thread and uploads each existing file in turn, skipping missing ones.
     * The URLs are joined with commas. Example: two uploaded files give "urlA,urlB". An empty
     * result is only logged.
     */
    static final class ImagesUploadTask implements Runnable {
        final CommentFragment fragment;
        final List imagePaths;

        ImagesUploadTask(CommentFragment fragment, List imagePaths) {
            this.fragment = fragment;
            this.imagePaths = imagePaths;
        }

        @Override
        public final void run() {
            StringBuilder urls = new StringBuilder();

            for (int i = 0; i < imagePaths.size(); i++) {
                File file = new File((String) imagePaths.get(i));
                if (file.exists()) {
                    String url = HuaweiObsUploader.uploadToHuaweiObs(AppPreferences.getLoginResult(),
                            AppConstants.OBS_BASE_PATH + AppConstants.OBS_SUB_PATH,
                            file);

                    if (i == 0) {
                        urls.append(url);
                    } else {
                        urls.append("," + url);
                    }
                }
            }
            if (!TextUtils.isEmpty(urls)) {
                fragment.activity.runOnUiThread(() -> sendImagesComment(urls));
            } else {
                Log.i("exception", "图片上传华为云失败");
            }
        }

        private void sendImagesComment(StringBuilder urls) {
            fragment.sendComment(urls.toString(), "2");
        }
    }

    /**
     * Fills the status-change dialog, inserting statusText from the last applyStatus into the
     * prompt, and wires confirm and cancel.
     */
    static final class StatusDialogConvertListener implements ConvertViewListener {
        final CommentFragment fragment;
        final CommonDialog dialog;

        StatusDialogConvertListener(CommentFragment fragment, CommonDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public final void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvContent = holder.getView(R.id.tv_tips_content);
            TextView tvSure = holder.getView(R.id.tv_sure);
            TextView tvCancel = holder.getView(R.id.tv_cancel);

            String statusTips = fragment.getString(R.string.comment_fragment_change_message_status_tips);
            tvTitle.setText(fragment.getString(R.string.tiShi));
            tvContent.setText(String.format(statusTips, fragment.statusText));
            tvSure.setOnClickListener(new StatusConfirmClickListener(this));
            tvCancel.setOnClickListener(new StatusCancelClickListener(this));
        }
    }

    /**
     * Offers withdrawal only for replies whose user id matches the logged-in user and whose
     * msgType is neither 4 nor 5. Returns false so the long press is not consumed.
     */
    static final class ReplyLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
        final CommentFragment fragment;

        ReplyLongClickListener(CommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            String userId = fragment.commentList.get(position).getUserId();
            int msgType = fragment.commentList.get(position).getMsgType();
            if (userId.equals(AppPreferences.getLoginResult().mLoginResultData.mUserID)) {
                if (msgType != 4 && msgType != 5) {
                    fragment.showWithdrawPopup(view, position);
                }
            }
            return false;
        }
    }

    /**
     * Converts the adapter's picture array to a list and opens the pager at the tapped picture.
     */
    static final class PictureClickListener implements CommentAdapter.OnImageClickListener {
        final CommentFragment fragment;

        PictureClickListener(CommentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onPictureClick(String[] pictures, int position) {
            fragment.showEnlargeImageDialog(Arrays.asList(pictures), position);
        }
    }
}
