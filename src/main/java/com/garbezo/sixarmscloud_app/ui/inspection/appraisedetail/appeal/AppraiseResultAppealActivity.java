/*
 * Shows the appeal detail for one appraised item: its score, its standard text, problem photos,
 * voice note, a video link, and the appeal messages fetched through the presenter. Supervisor mode
 * is for picking pass or no-pass and writing a reply. Store users (role 1) write an appeal reason
 * instead. Edits live only in the views until back is pressed. onBackPressed then compares the
 * screen with the JSON cached in preferences under APPEAL_REASONS or APPEAL_REPLIES, and offers to
 * save when they differ. initView must run first, because it fills the fields every later handler
 * reads.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.appeal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.R2;
import com.garbezo.sixarmscloud_app.AppConfig.IntentKeys;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.ConvertViewCallback;
import com.garbezo.sixarmscloud_app.base.BaseDialog;
import com.garbezo.sixarmscloud_app.base.util.PrefsUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.ConvertHolder;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.ModeUtils;
import com.garbezo.sixarmscloud_app.base.util.TextFilter;
import com.garbezo.sixarmscloud_app.base.util.KeyboardUtil;
import com.garbezo.sixarmscloud_app.base.util.ResultUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean;
import com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.recordvideo.RecordVideoActivity;
import com.garbezo.sixarmscloud_app.view.AppDialog;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

//复评申诉详情页面
@SuppressLint("NonConstantResourceId")
public class AppraiseResultAppealActivity extends BaseActivity<AppealPresenter, AppealModel> implements IAppealConstruct.IAppealView {

    @BindView(R2.id.tv_appeal)
    TextView mTvAppeal;
    @BindView(R2.id.tv_reply)
    TextView mTvReply;
    @BindView(R2.id.et_comment_text)
    EditText mEtCommentText;

    @BindView(R2.id.tv_getScore)
    TextView mTvGetScore;

    @BindView(R2.id.iv_appeal_pass)
    ImageView mIvAppealPass;
    @BindView(R2.id.tv_appeal_pass)
    TextView mTvAppealPass;
    @BindView(R2.id.iv_appeal_no_pass)
    ImageView mIvAppealNoPass;
    @BindView(R2.id.tv_appeal_no_pass)
    TextView mTvAppealNoPass;
    @BindView(R2.id.tv_send)
    TextView mTvSend;

    @BindView(R2.id.iv_video)
    ImageView mIvVideo;
    @BindView(R2.id.tv_appraiseStandard)
    TextView mTvAppraiseStandard;

    @BindView(R2.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R2.id.layout_audio_anim)
    LinearLayout mLayoutAudioAnim;
    @BindView(R2.id.layout_audio_length)
    RelativeLayout mLayoutAudioLength;

    @BindView(R2.id.view_audioAnim)
    View mViewAudioAnim;
    @BindView(R2.id.tv_audioTime)
    TextView mTvAudioTime;

    @BindView(R2.id.rv_reply)
    RecyclerView mRvReply;
    @BindView(R2.id.layout_supervisor_reply)
    LinearLayout mLayoutSupervisorReply;

    @BindView(R2.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;

    @BindView(R2.id.layout_header)
    LinearLayout mLayoutHeader;

    @BindView(R2.id.layout_shopAppeal)
    RelativeLayout mLayoutShopAppeal;
    @BindView(R2.id.tv_edit)
    TextView mTvEdit;
    @BindView(R2.id.tv_supervisorComment)
    TextView mTvSupervisorComment;
    @BindView(R2.id.tv_appealName)
    TextView mTvAppealName;
    @BindView(R2.id.tv_appealContent)
    TextView mTvAppealContent;
    @BindView(R2.id.tv_score)
    TextView mTvScore;
    @BindView(R2.id.tv_replyName)
    TextView mTvReplyName;

    /**
     * Key used to match entries in both preference caches and to request this item's appeal list.
     */
    private String appraiseId;
    /**
     * Stored as the group id of the reply entry that saveReplyToCache appends.
     */
    private int appealId;
    private int taskId;//任务ID
    private int appealType;//申诉类型
    /**
     * Read from the intent with a default of 0, so a missing extra counts as neither the store
     * role (1) nor the supervisor role (2).
     */
    private int userRole;//用户角色 1：门店角色 2：督导角色

    /**
     * Only the value 2, together with userRole 2, enables the supervisor reply panel and the
     * unsaved-change checks in onBackPressed.
     */
    private int status;//项状态
    private String improveVoice;//语音路径
    private String videoUrl;//视频路径

    /**
     * Replaced on every appeal-list response. saveReplyToCache scans it for the appeal text.
     */
    private List<AppealListResult.DataBean> appealDataList;
    private AppealAdapter appealAdapter;

    /**
     * -1 means no pass/no-pass choice has been made. setAppealResult keeps this field and the two
     * buttons' look in step.
     */
    private int appealResult = -1;//申诉结果 0：不通过 1：通过
    private AppraiseDetailsItemBean.AppraseItemListBean appraiseItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_result_appeal;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initTitleBar();

        // The intent extras and the APPRAISE_ITEM JSON must be parsed before the views are filled,
        // because every view below reads these fields.
        taskId = getIntent().getIntExtra(IntentKeys.TASK_ID, 0);
        userRole = getIntent().getIntExtra(IntentKeys.USER_ROLE, 0);

        appealType = getIntent().getIntExtra(IntentKeys.APPEAL_TYPE, 0);
        String json = getIntent().getStringExtra(IntentKeys.APPRAISE_ITEM);
        // Gson builds the item bean from the JSON passed by the caller. Each later call on
        // appraiseItem depends on this result.
        appraiseItem = App.getGson().fromJson(json, AppraiseDetailsItemBean.AppraseItemListBean.class);
        appraiseId = appraiseItem.getAppraiseID();
        appealId = appraiseItem.getAppealID();
        status = appraiseItem.getStatus();
        improveVoice = appraiseItem.getImproveVoice();
        videoUrl = appraiseItem.getVideoUrl();

        /**  创建 view  **/
        mTvReplyName.setText(ResultUtils.getLoginResult().mLoginResultData.mUserAccount);
        mTvSupervisorComment.setText(getString(R.string.duDaoPingYu) + appraiseItem.getProblemDes());

        String recheckScore = appraiseItem.getAppraiseValue() + "";
        String getScore = appraiseItem.getAppraiseScore() + "";

        // Green when the recheck value equals the score obtained, red otherwise. For example, a
        // value of 10 with a score of 8 paints both texts red.
        if (appraiseItem.getAppraiseValue() == appraiseItem.getAppraiseScore()) {
            mTvScore.setTextColor(getResources().getColor(R.color.color_3ebb6a));
            mTvGetScore.setTextColor(getResources().getColor(R.color.color_3ebb6a));
        } else {
            mTvScore.setTextColor(getResources().getColor(R.color.red));
            mTvGetScore.setTextColor(getResources().getColor(R.color.red));
        }

        mTvScore.setText(getString(R.string.scoreValue) + recheckScore);

        // The standard text is chosen by template and item index. See getItemStandardText.
        String standardText = getItemStandardText(appraiseItem);

        String returnText = "";
        // Drops the first character of the standard text and wraps the rest in parentheses. For
        // example, "Xgood" becomes "(good)". A text shorter than two characters adds no suffix.
        if (!TextUtils.isEmpty(standardText) && standardText.length() >= 2) {
            returnText = standardText.substring(1);
            returnText = "(" + returnText + ")";
        }

        mTvGetScore.setText(getString(R.string.getScore) + getScore + returnText);

        mTvAppraiseStandard.setText(getString(R.string.appraise_standard) + appraiseItem.getAppraiseName());

        if (!TextUtils.isEmpty(appraiseItem.getProblemPic())) {
            mRvImage.setVisibility(View.VISIBLE);

            // Problem photos arrive as one comma-separated string of image addresses, and each
            // address becomes one list entry.
            List<String> imageList = Arrays.asList(appraiseItem.getProblemPic().split(","));
            showImages(mRvImage, imageList);

        } else {
            mRvImage.setVisibility(View.GONE);
        }

        // The voice row is shown only when a voice path exists. Its width and duration label both
        // come from the measured duration.
        if (!TextUtils.isEmpty(improveVoice)) {
            mLayoutAudioLength.setVisibility(View.VISIBLE);

            int audioTime = MediaPlayerManager.getVoiceDuration(improveVoice);
            MediaPlayerManager.setVoiceViewLength(this, mLayoutAudioAnim, audioTime);
            mTvAudioTime.setText(audioTime + "");

        } else {
            mLayoutAudioLength.setVisibility(View.GONE);
        }

        // The video icon appears for appeal type 1 even without a URL. playVideo then rejects an
        // empty or non-.mp4 URL with a toast.
        if (appealType == 1 || !TextUtils.isEmpty(videoUrl)) {
            mIvVideo.setVisibility(View.VISIBLE);
        } else {
            mIvVideo.setVisibility(View.GONE);
        }

        /**  请求网络数据  **/
        mPresenter.getAppealList(taskId, appraiseId, 1, 100);

        /**  事件处理  **/
        initListeners();
    }

    private void initTitleBar() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.appraiseDetail), -1, 0, 0, 0);
    }

    /**
     * Wires the keyboard listener, plus two guards on the comment box: one blocks line breaks and
     * one removes emoji.
     */
    private void initListeners() {
        //软键盘监听
        KeyboardUtil.setListener(this, new KeyboardUtil.KeyboardListener() {
            @Override
            public void onKeyboardShow() {
                // Hides the appeal bar while typing so the edit row above the keyboard is the only
                // input area.
                mRlBottom.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                // Closing the keyboard also hides the edit row, so only the bottom appeal bar can
                // remain.
                mLlBottom.setVisibility(View.GONE);

                String currentAppealText = "";
                if (mTvAppealContent != null) {
                    currentAppealText = mTvAppealContent.getText().toString().trim();
                }

                // The appeal bar returns only outside supervisor mode, for the store role, when no
                // appeal text is shown yet.
                if (ModeUtils.isSupervisorMode() || userRole != 1 || !TextUtils.isEmpty(currentAppealText)) {
                    mRlBottom.setVisibility(View.GONE);
                } else {
                    mRlBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        //EditText 的单行显示
        InputFilter noEnterFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an input that is exactly one line break is dropped. A pasted string that
                // holds a newline among other characters is not matched.
                if (source.toString().contentEquals("\n")) {
                    return "";
                }
                return null;
            }
        };
        // Keeps the box's first existing filter, such as a length limit from the layout, and adds
        // the no-enter filter. This relies on the box already having at least one filter.
        mEtCommentText.setFilters(new InputFilter[]{mEtCommentText.getFilters()[0], noEnterFilter});

        /**
         *  EditText 输入禁止 Emoji
         *
         */
        mEtCommentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only on a net insertion. The checked range is the newly added tail. For
                // example, typing two characters at position 5 gives start 5, before 0, count 2,
                // so characters 5 to 7 are tested.
                if ((count - before) >= 1) {
                    int sPosition = start + before;
                    int ePosition = start + count;

                    // An emoji match deletes the inserted range in place. That deletion fires this
                    // watcher again with no net insertion, so it does not repeat.
                    String disableText = s.subSequence(sPosition, ePosition).toString();
                    if (TextFilter.isEmoji(disableText)) {
                        ((SpannableStringBuilder) s).delete(sPosition, ePosition);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //根据分值获取分值对应的描述
    private String getItemStandardText(AppraiseDetailsItemBean.AppraseItemListBean itemListBean) {
        // The cached map holds, for each template id, a pipe-separated list of standard texts. A
        // template with no entry falls back to key "9". itemsID is parsed as an int index, so
        // "a|b|c" with itemsID "1" yields "b". A non-numeric or out-of-range itemsID throws.
        List<String> standardMapList = new ArrayList<>();

        Map<String, String> standardTextMap = ResultUtils.getStandardTextMap();

        String standardText = standardTextMap.get(itemListBean.getTemplateID() + "");
        if (!TextUtils.isEmpty(standardText)) {
            standardMapList = Arrays.asList(standardText.split("\\|"));
        } else {
            standardText = standardTextMap.get(9 + "");
            standardMapList = Arrays.asList(standardText.split("\\|"));
        }

        int scoreIndex = Integer.parseInt(itemListBean.getItemsID());
        String standardTxt = standardMapList.get(scoreIndex);
        return standardTxt;
    }

    /**
     * 展示问题图片
     */
    public void showImages(RecyclerView rvImage, List<String> imageList) {
        // Lays the photos out in one horizontal row. Each call adds another divider decoration to
        // the same RecyclerView.
        rvImage.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(AppraiseResultAppealActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvImage.setLayoutManager(linearLayoutManager1);
        rvImage.addItemDecoration(new DividerDecoration(LinearLayoutManager.HORIZONTAL).setColor(getColor(com.garbezo.sixarmscloud_app.ui.inspection.R.color.transparent)).setSize((float) 24));
        rvImage.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_recheck_images, imageList) {
            @Override
            protected void convert(ViewHolder holder, String pic, int position) {
                ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
                Glide.with(mContext)
                        .load(pic)
                        .into(ivImage);

                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stops any playing voice note before leaving for the preview screen.
                        stopAudioPlayback();
                        Postcard withCertification = ARouter.getInstance().build("/main/PreviewImageActivity");
                        // Sends the preview route a copy of the whole photo list plus the tapped
                        // position, so the preview can open on that photo.
                        ArrayList<String> strings = new ArrayList<>();
                        strings.addAll(imageList);
                        withCertification.withStringArrayList("preview", strings);
                        withCertification.withInt("index", position);
                        withCertification.navigation();
                    }
                });
            }
        });
    }

    @Override
    public void showLoading(String message) {
        showPD(message);
    }

    @Override
    public void hideLoading() {
        dismissPD();
    }

    @Override
    public void showAppealList(AppealListResult appealListResult) {
        // Presenter callback for the appeal-list request sent from initView.
        updateAppealList(appealListResult);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Restores the cached draft for this item, sets which bottom controls show for the current
     * mode and role, then rebuilds the message list with a new adapter.
     */
    @SuppressLint("LongLogTag")
    private void updateAppealList(AppealListResult appealListResult) {
        //更新数据
        appealDataList = appealListResult.getData();

        if (ModeUtils.isSupervisorMode()) {
            // The supervisor reply panel needs both the supervisor role and item status 2.
            if (userRole == 2 && status == 2) {
                mLayoutSupervisorReply.setVisibility(View.VISIBLE);
            } else {
                mLayoutSupervisorReply.setVisibility(View.GONE);
            }
            mRlBottom.setVisibility(View.GONE);

            //获取存于缓存中的回复信息
            List<AppealReplyCommand.DataBean> appealReplyList = getCachedReplies();

            if (appealReplyList != null && appealReplyList.size() > 0) {
                boolean hasValue = false;

                // The loops do not stop at the first match, so when several cached entries share
                // this appraiseId the last one restores the result and reply.
                for (int i = 0; i < appealReplyList.size(); i++) {
                    List<AppealReplyCommand.DataBean.AppealItemListBean> appealItemList = appealReplyList.get(i).mAppealItemList;

                    for (int j = 0; j < appealItemList.size(); j++) {
                        if (appealItemList.get(j).mAppraiseID.equals(appraiseId)) {

                            setAppealResult(appealItemList.get(j).mAppealResult);
                            mTvReply.setText(appealItemList.get(j).mAppealReply);
                            hasValue = true;
                        }
                    }
                }

                // With no cached reply, the pass/no-pass buttons return to their unselected look
                // and the reply text is cleared.
                if (!hasValue) {
                    setAppealResult(-1);
                    mTvReply.setText("");
                }

            } else {
                setAppealResult(-1);
                mTvReply.setText("");
            }

        } else {
            //获取存于缓存中的申诉信息
            List<AppealSubmitCommand.AppealReasonBean> appealReasonList = getSubmittedAppealReasons();

            mLayoutSupervisorReply.setVisibility(View.GONE);

            boolean hasValue = false;

            // Shows the store's own cached appeal reason for this item. As above, the last match
            // wins.
            if (appealReasonList != null && appealReasonList.size() > 0) {
                for (int i = 0; i < appealReasonList.size(); i++) {
                    if (appealReasonList.get(i).mAppraiseID.equals(appraiseId)) {
                        showAppealContent(appealReasonList.get(i).mAppealReason);
                        hasValue = true;
                    }
                }
            }

            if (hasValue) {
                mLayoutShopAppeal.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
            } else {
                mLayoutShopAppeal.setVisibility(View.GONE);

                // With no saved appeal, the appeal bar is offered only to the store role while the
                // item status is 1 or 4.
                if (userRole == 1 && (appraiseItem.getStatus() == 1 || appraiseItem.getStatus() == 4)) {
                    mRlBottom.setVisibility(View.VISIBLE);
                } else {
                    mRlBottom.setVisibility(View.GONE);
                }
            }
        }

        mRvReply.setLayoutManager(new LinearLayoutManager(this));
        appealAdapter = new AppealAdapter(appealDataList);
        mRvReply.setAdapter(appealAdapter);

        // Hides the progress dialog here as well as through hideLoading from the presenter.
        hideLoading();
    }

    /**
     * Entry point for every tap on this screen. Send routes by mode, and both the appeal button
     * and the edit button open the same editor.
     */
    @OnClick({R2.id.iv_video, R2.id.tv_appeal, R2.id.layout_audio_anim, R2.id.tv_reply, R2.id.tv_send,
            R2.id.iv_appeal_pass, R2.id.tv_appeal_pass, R2.id.iv_appeal_no_pass, R2.id.tv_appeal_no_pass, R2.id.tv_edit})
    public void onClick(View view) {
        int id = view.getId();
        // The keyboard is closed before video or voice playback so it does not cover the media.
        if (id == R.id.iv_video) {
            setKeyboardVisible(false);
            playVideo();

        } else if (id == R.id.tv_appeal) {
            showEditComment();

        } else if (id == R.id.layout_audio_anim) {
            setKeyboardVisible(false);
            MediaPlayerManager.playAudio(mViewAudioAnim, improveVoice);

        } else if (id == R.id.tv_reply) {
            showReplyEdit();

        } else if (id == R.id.tv_send) {
            // In supervisor mode the shared edit box holds a reply; otherwise it holds an appeal
            // reason.
            if (ModeUtils.isSupervisorMode()) {
                submitReply();
            } else {
                submitAppeal();
            }

        } else if (id == R.id.iv_appeal_pass || id == R.id.tv_appeal_pass) {
            setAppealResult(1);

        } else if (id == R.id.iv_appeal_no_pass || id == R.id.tv_appeal_no_pass) {
            setAppealResult(0);

        } else if (id == R.id.tv_edit) {
            showEditComment();

        }
    }

    /**
     * Opens the video screen only for a non-empty URL ending in .mp4. A URL shorter than four
     * characters gives a negative offset, regionMatches returns false, and the error toast is
     * shown.
     */
    @SuppressLint("LongLogTag")
    private void playVideo() {
        //打印点击次数
        Log.i("AppraiseResultAppealActivity", "playVideo: 打印点击次数");
        // The suffix check ignores case, so a URL ending in ".mp4" or ".MP4" is accepted here.
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.regionMatches(true, videoUrl.length() - 4, ".mp4", 0, 4)) {
            Intent intent = new Intent(mContext, RecordVideoActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            mContext.startActivity(intent);
        } else {
            showToast(getString(R.string.errorUrl));
        }
    }

    /**
     * 停止语音播放
     */
    public void stopAudioPlayback() {
        // Pauses and then releases the player, and resets the voice icon from its playing
        // animation to the static sound icon.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        //设置图片
        if (mViewAudioAnim != null) {
            mViewAudioAnim.setBackgroundResource(com.garbezo.sixarmscloud_app.ui.inspection.R.drawable.sound_icon);
        }
    }

    /**
     * 弹出编辑框输入
     */
    private void showEditComment() {
        // Swaps the appeal bar for the edit row and seeds the box with any appeal already shown,
        // with the cursor at the end.
        mRlBottom.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);

        //将已有的申诉内容展示出来
        String appealText = mTvAppealContent.getText().toString().trim();
        mEtCommentText.setText(appealText);
        mEtCommentText.setSelection(appealText.length());

        //设置软键盘弹出
        setKeyboardVisible(true);
    }

    private void showReplyEdit() {
        // Unlike the appeal editor, this one leaves the appeal bar alone; supervisor mode keeps
        // that bar hidden already.
        mLlBottom.setVisibility(View.VISIBLE);

        //将已有的回复内容展示出来
        String replyText = mTvReply.getText().toString().trim();
        mEtCommentText.setText(replyText);
        mEtCommentText.setSelection(replyText.length());

        //设置软键盘弹出
        setKeyboardVisible(true);
    }

    //督导 APP 提交回复
    private void submitReply() {
        // Only copies the text onto the screen. Nothing is cached until the user confirms saving
        // in the exit dialog.
        String replyText = mEtCommentText.getText().toString().trim();
        mTvReply.setText(replyText);
        //设置软键盘收起
        setKeyboardVisible(false);
        mLlBottom.setVisibility(View.GONE);
    }

    //保存回复信息到缓存
    private void saveReplyToCache(String replyText) {
        // The appeal reason stored with the reply is the content of the last message in the list
        // whose msgType is 0. If no such message exists, it stays empty.
        String appealReason = "";
        for (int i = 0; i < appealDataList.size(); i++) {
            AppealListResult.DataBean dataBean = appealDataList.get(i);
            if (dataBean.getMsgType() == 0) {
                appealReason = dataBean.getContent();
            }
        }

        String cacheString = (String) PrefsUtils.get(AppraiseResultAppealActivity.this,
                IntentKeys.CacheKeys.APPEAL_REPLIES, "");

        // Gson returns null for the empty default string, so first use starts a new list instead
        // of editing one.
        List<AppealReplyCommand.DataBean> appealReplyList = App.getGson().fromJson(cacheString, new TypeToken<List<AppealReplyCommand.DataBean>>() {
        }.getType());

        if (appealReplyList == null || appealReplyList.size() <= 0) {
            appealReplyList = new ArrayList<>();
        } else {
            // Walks backwards so removing an item does not shift the indexes still to be visited.
            // This clears every older reply for this appraiseId from every group.
            for (int i = appealReplyList.size() - 1; i >= 0; i--) {
                List<AppealReplyCommand.DataBean.AppealItemListBean> appealItemList = appealReplyList.get(i).mAppealItemList;

                for (int j = appealItemList.size() - 1; j >= 0; j--) {
                    if (appraiseId.equals(appealItemList.get(j).mAppraiseID)) {
                        appealItemList.remove(j);
                    }
                }
            }
        }

        List<AppealReplyCommand.DataBean.AppealItemListBean> appealItemList = new ArrayList<>();
        // The new reply carries the current pass/no-pass choice, which may still be -1, and is
        // appended as a new group under appealId.
        appealItemList.add(new AppealReplyCommand.DataBean.AppealItemListBean(appraiseId, appealReason, appealResult, replyText));
        appealReplyList.add(new AppealReplyCommand.DataBean(appealId, appealItemList));

        String newCacheString = App.getGson().toJson(appealReplyList);
        PrefsUtils.put(AppraiseResultAppealActivity.this, IntentKeys.CacheKeys.APPEAL_REPLIES, newCacheString);
    }

    //门店 APP 提交申诉
    private void submitAppeal() {
        // Only updates the screen. An empty reason hides the appeal block and brings the appeal
        // bar back. Caching happens later through the exit dialog.
        String appealReason = mEtCommentText.getText().toString().trim();

        //设置软键盘收起
        setKeyboardVisible(false);

        if (TextUtils.isEmpty(appealReason)) {
            mLayoutShopAppeal.setVisibility(View.GONE);
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
            mLayoutShopAppeal.setVisibility(View.VISIBLE);
        }
        showAppealContent(appealReason);
    }

    private void showAppealContent(String appealContent) {
        // The author name shown is always the logged-in account, taken from the login result.
        mTvAppealName.setText(ResultUtils.getLoginResult().mLoginResultData.mUserAccount);
        mTvAppealContent.setText(appealContent);
    }

    /**
     * 保存申诉信息到缓存
     */
    private void saveAppealReason(String mAppealReason) {
        // Reads the cached reasons, applies this item's change, and writes the whole list back as
        // JSON under APPEAL_REASONS.
        List<AppealSubmitCommand.AppealReasonBean> appealReasonList = getSubmittedAppealReasons();

        // With no cache and an empty reason there is nothing to store, so it returns without
        // writing preferences.
        if (appealReasonList == null || appealReasonList.size() < 1) {
            if (!TextUtils.isEmpty(mAppealReason)) {

                appealReasonList = new ArrayList<>();
                appealReasonList.add(new AppealSubmitCommand.AppealReasonBean(appraiseId, mAppealReason));

            } else {
                return;
            }
        } else {
            // An empty reason deletes every cached entry for this item, walking backwards so
            // removals skip nothing.
            if (TextUtils.isEmpty(mAppealReason)) {
                for (int i = appealReasonList.size() - 1; i >= 0; i--) {
                    if (appealReasonList.get(i).mAppraiseID.equals(appraiseId)) {
                        appealReasonList.remove(i);
                    }
                }

            } else {
                boolean isSame = false;

                // Every existing entry for this item is overwritten. A new entry is appended only
                // when none matched.
                for (int i = 0; i < appealReasonList.size(); i++) {
                    AppealSubmitCommand.AppealReasonBean appealReasonBean = appealReasonList.get(i);
                    if (appealReasonBean.mAppraiseID.equals(appraiseId)) {
                        appealReasonBean.mAppealReason = mAppealReason;
                        isSame = true;
                    }
                }

                if (!isSame) {
                    appealReasonList.add(new AppealSubmitCommand.AppealReasonBean(appraiseId, mAppealReason));
                }
            }
        }

        String cacheJson = App.getGson().toJson(appealReasonList);
        PrefsUtils.put(AppraiseResultAppealActivity.this, IntentKeys.CacheKeys.APPEAL_REASONS, cacheJson);
    }

    //申诉结果 0：不通过 1：通过
    private void setAppealResult(int result) {
        //更新申诉结果
        appealResult = result;

        int passIconId;
        int passTextColor;
        int noPassIconId;
        int noPassTextColor;

        switch (result) {
            case 0:
                passIconId = R.mipmap.ic_appeal_pass_def;
                passTextColor = getResources().getColor(R.color.color_bd);
                noPassIconId = R.mipmap.ic_appeal_no_pass_press;
                noPassTextColor = getResources().getColor(R.color.color_ffbd1c);
                break;

            case 1:
                passIconId = R.mipmap.ic_appeal_pass_press;
                passTextColor = getResources().getColor(R.color.color_ffbd1c);
                noPassIconId = R.mipmap.ic_appeal_no_pass_def;
                noPassTextColor = getResources().getColor(R.color.color_bd);
                break;

            default:
                passIconId = R.mipmap.ic_appeal_pass_def;
                passTextColor = getResources().getColor(R.color.color_bd);
                noPassIconId = R.mipmap.ic_appeal_no_pass_def;
                noPassTextColor = getResources().getColor(R.color.color_bd);
                break;
        }

        //通过 1
        mIvAppealPass.setImageResource(passIconId);
        mTvAppealPass.setTextColor(passTextColor);
        //不通过 0
        mIvAppealNoPass.setImageResource(noPassIconId);
        mTvAppealNoPass.setTextColor(noPassTextColor);
    }

    /**
     * 设置软键盘展开和隐藏
     */
    public void setKeyboardVisible(boolean isShow) {
        // Showing the keyboard first focuses the edit box. Hiding it clears focus and uses the
        // box's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (isShow) {
            mEtCommentText.requestFocus();
            imm.showSoftInput(mEtCommentText, InputMethodManager.SHOW_FORCED);
        } else {
            mEtCommentText.clearFocus();
            imm.hideSoftInputFromWindow(mEtCommentText.getWindowToken(), 0);
        }
    }

    /**
     * The confirm button, labelled with cancelTip, saves the text to the cache for the current
     * mode and then finishes. The other button, labelled with giveupTip, finishes without saving.
     */
    private void showExitDialog(String appealText, String tip, String giveupTip, String cancelTip) {
        AppDialog appDialog = AppDialog.newInstance();
        //dialog 的布局文件
        int layoutId = R.layout.dialog_appeal_tips;
        appDialog.setLayoutId(layoutId);
        appDialog.setConvertViewCallback(new ConvertViewCallback() {
            @Override
            public void onConvertView(ConvertHolder holder, final BaseDialog dialog) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvContent = (TextView) holder.getView(R.id.tv_tips_content);
                TextView tvSure = (TextView) holder.getView(R.id.tv_sure);
                TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);

                tvTitle.setText(getString(R.string.dialog_appeal_exit_title));
                tvContent.setText(tip);
                tvCancel.setText(giveupTip);
                tvSure.setText(cancelTip);

                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ModeUtils.isSupervisorMode()) {
                            // Saves the reply text given to the dialog together with the current
                            // appealResult field.
                            saveReplyToCache(appealText);
                        } else {
                            saveAppealReason(appealText);
                        }
                        appDialog.dismissDialog();
                        finish();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.dismissDialog();
                        finish();
                    }
                });
            }
        });
        appDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Returns null when nothing is cached, because Gson yields null for the empty default string.
     * Callers check for null before use.
     */
    private List<AppealSubmitCommand.AppealReasonBean> getSubmittedAppealReasons() {
        String cacheString = (String) PrefsUtils.get(this, IntentKeys.CacheKeys.APPEAL_REASONS, "");
        List<AppealSubmitCommand.AppealReasonBean> appealReasonList = App.getGson().fromJson(cacheString, new TypeToken<List<AppealSubmitCommand.AppealReasonBean>>() {
        }.getType());
        return appealReasonList;
    }

    /**
     * Same null-on-empty behaviour as getSubmittedAppealReasons, for the reply cache.
     */
    private List<AppealReplyCommand.DataBean> getCachedReplies() {
        String cacheString = (String) PrefsUtils.get(this, IntentKeys.CacheKeys.APPEAL_REPLIES, "");
        List<AppealReplyCommand.DataBean> appealReplyList = App.getGson().fromJson(cacheString, new TypeToken<List<AppealReplyCommand.DataBean>>() {
        }.getType());
        return appealReplyList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Audio pauses in onPause and resumes here, and the player is released only when the
        // activity is destroyed.
        MediaPlayerManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
    }

    @Override
    public void onBackPressed() {
        setKeyboardVisible(false);
        if (ModeUtils.isSupervisorMode()) {
            String replyText = mTvReply.getText().toString().trim();
            // Leaves at once when this screen cannot reply, or when no choice was made and no
            // reply typed. For example, role 2, status 2, result -1 and an empty reply simply
            // finish.
            if (userRole != 2 || status != 2 || (appealResult == -1 && TextUtils.isEmpty(replyText))) {
                finish();

            } else if (appealResult == -1 && !TextUtils.isEmpty(replyText)) {
                showToast(getString(R.string.appeal_select_result));

            } else if (appealResult == 0 && TextUtils.isEmpty(replyText)) {
                showToast(getString(R.string.appeal_no_pass_reason));

            } else {
                // The last cached entry for this item supplies the old result and reply text used
                // in the comparison.
                List<AppealReplyCommand.DataBean> appealReplyList = getCachedReplies();

                boolean hasValue = false;
                String oldReplyText = "";
                int oldResult = 0;

                if (appealReplyList != null && appealReplyList.size() > 0) {
                    for (int i = 0; i < appealReplyList.size(); i++) {
                        List<AppealReplyCommand.DataBean.AppealItemListBean> appealItemList = appealReplyList.get(i).mAppealItemList;

                        for (int j = 0; j < appealItemList.size(); j++) {
                            AppealReplyCommand.DataBean.AppealItemListBean appealItemBean = appealItemList.get(j);
                            if (appealItemBean.mAppraiseID.equals(appraiseId)) {
                                oldReplyText = appealItemBean.mAppealReply;
                                oldResult = appealItemBean.mAppealResult;
                                hasValue = true;
                            }
                        }
                    }
                }

                if (!hasValue) {
                    showExitDialog(replyText, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
                } else {
                    // Leaves without asking only when both the result and the reply match the
                    // cache. Any difference, or no cache entry at all, opens the save dialog.
                    if (oldResult == appealResult && oldReplyText.equals(replyText)) {
                        finish();

                    } else {
                        showExitDialog(replyText, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
                    }
                }
            }

        } else {
            //获取存于缓存中的申诉信息
            List<AppealSubmitCommand.AppealReasonBean> appealReasonList = getSubmittedAppealReasons();

            // The store draft is the text shown in the appeal block, not the edit box.
            String appealText = mTvAppealContent.getText().toString().trim();
            if (appealReasonList != null && appealReasonList.size() > 0) {
                // If the cache has entries but none for this item, the old text stays empty, so
                // any shown appeal counts as a change.
                String oldAppealText = "";
                for (int i = 0; i < appealReasonList.size(); i++) {
                    if (appealReasonList.get(i).mAppraiseID.equals(appraiseId)) {
                        oldAppealText = appealReasonList.get(i).mAppealReason;
                    }
                }

                if (!oldAppealText.equals(appealText)) {
                    showExitDialog(appealText, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
                } else {
                    finish();
                }

            } else {
                // With an empty cache, only a non-empty shown appeal needs the save dialog.
                if (!TextUtils.isEmpty(appealText)) {
                    showExitDialog(appealText, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
                } else {
                    finish();
                }
            }
        }
    }
}
