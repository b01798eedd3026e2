/*
 * Shows one appraisal item (scores, standard, problem photos, voice note, video) and lets the user
 * draft either an appeal reason or a reply with a pass or fail choice. initView reads the item
 * from intent extras and asks the presenter for the appeal messages, which come back through
 * showAppealList. showAppealList restores any draft from two shared-preference JSON caches matched
 * by appraisal ID and decides which bottom bars are visible. A single EditText serves both kinds
 * of drafts; send copies its text into display views, and onBackPressed compares what is shown
 * with the cache and offers a dialog that writes the cache before finishing. The
 * UserTypeUtils.isUserTypeOne() check splits every step into the supervisor path and the shop
 * path.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.appeal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.SoftKeyboardUtil;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.SpecialCharFilter;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.recordvideo.RecordVideoActivity;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * View side of the appeal contract: the presenter delivers results through showAppealList,
 * showError, hideLoading and showToast2, all of which are overridden at the end of the class.
 */
@SuppressLint("NonConstantResourceId")
public class AppraiseResultAppealActivity extends BaseActivity<AppealPresenter, AppealModel> implements IAppealConstruct.IAppealView {
    @BindView(R2.id.tv_reply_name)
    TextView mTvReplyName;
    @BindView(R2.id.tv_supervisor_comment)
    TextView mTvSupervisorComment;
    @BindView(R2.id.tv_score)
    TextView mTvScore;
    @BindView(R2.id.tv_get_score)
    TextView mTvGetScore;
    @BindView(R2.id.tv_appeal_name)
    TextView mTvAppealName;
    @BindView(R2.id.layout_shop_appeal)
    RelativeLayout mLayoutShopAppeal;
    @BindView(R2.id.tv_appeal_content)
    TextView mTvAppealContent;
    @BindView(R2.id.tv_appraise_standard)
    TextView mTvAppraiseStandard;
    @BindView(R2.id.rv_image)
    RecyclerView mRvImage;
    @BindView(R2.id.tv_reply)
    TextView mTvReply;
    @BindView(R2.id.rv_reply)
    RecyclerView mRvReply;
    @BindView(R2.id.layout_supervisor_reply)
    LinearLayout mLayoutSupervisorReply;
    @BindView(R2.id.iv_video)
    ImageView mIvVideo;
    @BindView(R2.id.tv_audio_time)
    TextView mTvAudioTime;
    @BindView(R2.id.layout_audio_length)
    RelativeLayout mLayoutAudioLength;
    @BindView(R2.id.view_audio_anim)
    View mViewAudioAnim;
    @BindView(R2.id.layout_audio_anim)
    LinearLayout mLayoutAudioAnim;
    @BindView(R2.id.et_commentText)
    EditText mEtCommentText;
    @BindView(R2.id.tv_send)
    TextView mTvSend;
    @BindView(R2.id.layout_header)
    LinearLayout mLayoutHeader;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R2.id.iv_appeal_pass)
    ImageView mIvAppealPass;
    @BindView(R2.id.tv_appeal_pass)
    TextView mTvAppealPass;
    @BindView(R2.id.iv_appeal_no_pass)
    ImageView mIvAppealNoPass;
    @BindView(R2.id.tv_appeal_no_pass)
    TextView mTvAppealNoPass;
    @BindView(R2.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R2.id.tv_appeal)
    TextView mTvAppeal;
    @BindView(R2.id.tv_edit)
    TextView mTvEdit;

    /**
     * Read from the KEY_APPRAISE_INFO_ID extra, not from a type key; this class only uses it as
     * the first argument of loadAppealList.
     */
    private int detailType;
    // 媒体类型：1-视频
    private int mediaType;
    // 用户角色：1-店铺管理 2-上级督导
    int userRole;

    /**
     * Key used to find this item's entries in both draft caches and written into every cached
     * entry.
     */
    private String appraiseId;
    /**
     * Stored as the group ID of each reply-cache entry written by the exit dialog.
     */
    private int appealId;
    /**
     * Taken from the item; the reply area is enabled only when this is 2 and userRole is also 2.
     */
    private int status;
    private String improveVoice;
    private String videoUrl;
    /**
     * Stays null until showAppealList runs; the supervisor save in the exit dialog walks it, so
     * that save needs the list to have loaded.
     */
    private List<AppealListResult.DataBean> appealList;

    /**
     * Parsed from the item JSON extra; initView and the appeal-button rule in showAppealList read
     * it.
     */
    private AppraiseDetailsItemBean.AppraseItemListBean appraiseItem;

    private AppealAdapter appealAdapter;

    // 申诉结果选择：0-不通过 1-通过
    private int appealResult = -1;


    @Override
    public int getLayoutId() {
        // Inflated by the base activity; the bound views above must all exist in this layout.
        return R.layout.activity_appraise_result_appeal;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // 显示title
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.appraiseDetail), -1, 0, 0, 0);

        // These three extras use keys whose names do not match the fields they fill; each falls
        // back to 0 when absent.
        detailType = getIntent().getIntExtra(AppConstants.IntentExtras.KEY_APPRAISE_INFO_ID, 0);
        mediaType = getIntent().getIntExtra(AppConstants.IntentExtras.KEY_APPRAISE_TYPE, 0);
        userRole = getIntent().getIntExtra(AppConstants.IntentExtras.KEY_APPRAISE_STATUS, 0);

        String appraiseItemJson = getIntent().getStringExtra(AppConstants.IntentExtras.KEY_ITEM_JSON);
        // The item JSON extra is a precondition: every field and view below is derived from the
        // parsed item.
        appraiseItem = App.getGson().fromJson(appraiseItemJson, AppraiseDetailsItemBean.AppraseItemListBean.class);
        appraiseId = appraiseItem.getAppraiseID();
        appealId = appraiseItem.getAppealID();
        status = appraiseItem.getStatus();
        improveVoice = appraiseItem.getImproveVoice();
        videoUrl = appraiseItem.getVideoUrl();

        // Both the reply name here and the appeal name in setAppealContent show the logged-in
        // account, not a name from the item.
        mTvReplyName.setText(AppPreferences.getLoginResult().mLoginResultData.mUserAccount);
        mTvSupervisorComment.setText(getString(R.string.duDaoPingYu) + appraiseItem.getProblemDes());

        // Full marks are green, anything else red; for example a value of 10 and a score of 10 is
        // green, 10 and 6 is red.
        if (appraiseItem.getAppraiseValue() == appraiseItem.getAppraiseScore()) {
            mTvScore.setTextColor(getResources().getColor(R.color.color_3ebb6a));
            mTvGetScore.setTextColor(getResources().getColor(R.color.color_3ebb6a));
        } else {
            mTvScore.setTextColor(getResources().getColor(R.color.red));
            mTvGetScore.setTextColor(getResources().getColor(R.color.red));
        }
        mTvScore.setText(getString(R.string.scoreValue) + appraiseItem.getAppraiseValue());

        // 根据模板取评分项名称，模板不存在时使用模板 9
        new ArrayList<>();
        // Cached map from template ID (as a string) to a pipe-separated list of item names.
        Map templates = AppPreferences.getAppraiseTemplate();
        // Concatenating with "" turns the numeric template ID into the map key, so template 3
        // looks up "3".
        String templateItems = (String) templates.get("" + appraiseItem.getTemplateID());
        // An empty or missing entry falls back to template "9", which therefore has to be present
        // in the cache.
        List<String> itemNames = !TextUtils.isEmpty(templateItems) ? Arrays.asList(templateItems.split("\\|"))
                : Arrays.asList(((String) templates.get("9")).split("\\|"));
        // itemsID must be a numeric string that is a valid index; with names "A|B|C" and itemsID
        // "2" the name is "C".
        String itemName = itemNames.get(Integer.parseInt(appraiseItem.getItemsID()));
        // Drops the first character and wraps the rest in parentheses: a name "X12" gives
        // "(X12".substring→"(12)"; names under two characters add no suffix.
        String itemDesc = !TextUtils.isEmpty(itemName) && itemName.length() >= 2 ? "(" + itemName.substring(1) + ")" : "";
        mTvGetScore.setText(getString(R.string.getScore) + appraiseItem.getAppraiseScore() + itemDesc);
        mTvAppraiseStandard.setText(getString(R.string.appraise_standard) + appraiseItem.getAppraiseName());

        // problemPic holds comma-separated image URLs, one list entry per URL.
        if (!TextUtils.isEmpty(appraiseItem.getProblemPic())) {
            mRvImage.setVisibility(View.VISIBLE);
            List<String> list = Arrays.asList(appraiseItem.getProblemPic().split(","));
            mRvImage.setVisibility(View.VISIBLE);
            mRvImage.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mRvImage.addItemDecoration(new DividerDecoration(0)
                    .setColor(getColor(com.garbezo.sixarmscloud_app.ui.inspection.R.color.transparent)).setDividerSize(24.0F));
            // Each row loads its URL with Glide; the click opens a full-screen preview starting at
            // that row's position.
            CommonAdapter<String> adapter = new CommonAdapter<String>(mContext, R.layout.item_recheck_images, list) {
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, final int position) {
                    ImageView imageView = holder.getView(R.id.ivImage);
                    Glide.with(mContext).load(s).into(imageView);
                    imageView.setOnClickListener(v -> {
                        // 停止播放语音
                        MediaPlayerManager.pause();
                        MediaPlayerManager.release();
                        if (mViewAudioAnim != null) {
                            mViewAudioAnim.setBackgroundResource(com.garbezo.sixarmscloud_app.ui.inspection.R.drawable.sound_icon);
                        }
                        // withStringArrayList needs an ArrayList, so the fixed-size Arrays.asList
                        // view is copied before being passed along with the tapped index.
                        ARouter.getInstance().build("/main/PreviewImageActivity")
                                .withStringArrayList("preview", new ArrayList<>(list))
                                .withInt("index", position)
                                .navigation();
                    });
                }
            };
            mRvImage.setAdapter(adapter);
        } else {
            mRvImage.setVisibility(View.GONE);
        }

        // The duration in seconds sizes the voice bubble and fills its label; with no voice URL
        // the whole block is hidden.
        if (!TextUtils.isEmpty(improveVoice)) {
            mLayoutAudioLength.setVisibility(View.VISIBLE);
            int second = MediaPlayerManager.getVoiceDuration(improveVoice);
            MediaPlayerManager.setVoiceViewLength(this, mLayoutAudioAnim, second);
            mTvAudioTime.setText(String.valueOf(second));
        } else {
            mLayoutAudioLength.setVisibility(View.GONE);
        }
        // The video icon shows when mediaType is 1 even without a URL; tapping it then reaches the
        // error toast in onClick.
        if (mediaType == 1 || !TextUtils.isEmpty(videoUrl)) {
            mIvVideo.setVisibility(View.VISIBLE);
        } else {
            mIvVideo.setVisibility(View.GONE);
        }

        // Asynchronous; draft restore and the bottom-bar decisions happen later in showAppealList.
        mPresenter.loadAppealList(detailType, appraiseId);

        // 监听软键盘打开关闭状态
        SoftKeyboardUtil.addSoftKeyboardListener(this, new SoftKeyboardUtil.SoftKeyboardListener() {
            @Override
            public void onKeyboardShown() {
                mRlBottom.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden() {
                mLlBottom.setVisibility(View.GONE);

                String appealContent = "";
                if (mTvAppealContent != null) {
                    appealContent = mTvAppealContent.getText().toString().trim();
                }
                // The appeal button returns only for a non-type-one user with userRole 1 who has
                // no appeal text shown yet.
                if (!UserTypeUtils.isUserTypeOne() && userRole == 1 && TextUtils.isEmpty(appealContent)) {
                    mRlBottom.setVisibility(View.VISIBLE);
                } else {
                    mRlBottom.setVisibility(View.GONE);
                }
            }
        });

        // Keeps the EditText's first existing filter and adds a newline blocker; the layout must
        // give the field at least one filter or index 0 does not exist.
        mEtCommentText.setFilters(new InputFilter[]{mEtCommentText.getFilters()[0],
                // 输入框禁止换行
                (source, start, end, dest, dstart, dend) -> {
                    // Only an insertion that is exactly one newline is replaced with ""; returning
                    // null accepts the source unchanged.
                    if (source.toString().contentEquals("\n")) {
                        return "";
                    }
                    return null;
                }
        });
        // 过滤特殊字符输入
        mEtCommentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count minus before is the net number of characters added; deletions and
                // equal-length replacements are not checked.
                int byteNum = count - before;
                if (byteNum > 0) {
                    // 新输入的内容为特殊字符时删除
                    if (SpecialCharFilter.containsEmoji(s.subSequence(start + before, start + count).toString())) {
                        // The deletion fires this watcher again with before greater than count, so
                        // byteNum is negative and the check does not repeat.
                        SpannableStringBuilder sb = (SpannableStringBuilder) s;
                        sb.delete(start + before, start + count);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R2.id.iv_video, R2.id.tv_appeal, R2.id.layout_audio_anim, R2.id.tv_reply, R2.id.tv_send, R2.id.iv_appeal_pass,
            R2.id.tv_appeal_pass, R2.id.iv_appeal_no_pass, R2.id.tv_appeal_no_pass, R2.id.tv_edit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_video) {
            // 播放视频
            toggleSoftInput(false);
            Log.i("AppraiseResultAppealActivity", "playVideo: 打印点击次数");
            // Only URLs ending in ".mp4", in any case, are played; others get the error toast.
            if (TextUtils.isEmpty(videoUrl) || !videoUrl.regionMatches(true, videoUrl.length() - 4, ".mp4", 0, 4)) {
                showToast(getString(R.string.errorUrl));
                return;
            }
            // The URL is handed over as the "videoUrl" extra of RecordVideoActivity.
            Intent intent = new Intent(mContext, RecordVideoActivity.class);
            intent.putExtra("videoUrl", videoUrl);
            mContext.startActivity(intent);
        } else if (id == R.id.tv_appeal) {
            // 显示申诉编辑框
            showAppealEditor();
        } else if (id == R.id.layout_audio_anim) {
            // 播放语音
            toggleSoftInput(false);
            // MediaPlayerManager plays improveVoice and drives the animation on mViewAudioAnim.
            MediaPlayerManager.playAudio(mViewAudioAnim, improveVoice);
        } else if (id == R.id.tv_reply) {
            // 编辑回复
            mLlBottom.setVisibility(View.VISIBLE);
            String reply = mTvReply.getText().toString().trim();
            mEtCommentText.setText(reply);
            mEtCommentText.setSelection(reply.length());
            toggleSoftInput(true);
        } else if (id == R.id.tv_send) {
            // Send only updates on-screen views; drafts reach the caches only through the exit
            // dialog.
            if (UserTypeUtils.isUserTypeOne()) {
                // 上级督导回复
                String appealReplyContent = mEtCommentText.getText().toString().trim();
                // The supervisor reply is kept in mTvReply, which onBackPressed and the exit
                // dialog read later.
                mTvReply.setText(appealReplyContent);
                toggleSoftInput(false);
                mLlBottom.setVisibility(View.GONE);
            } else {
                // 店铺申诉
                String appealContent = mEtCommentText.getText().toString().trim();
                toggleSoftInput(false);
                // Sending empty text hides the shown appeal and brings the appeal button back;
                // non-empty text does the opposite.
                if (TextUtils.isEmpty(appealContent)) {
                    mLayoutShopAppeal.setVisibility(View.GONE);
                    mRlBottom.setVisibility(View.VISIBLE);
                } else {
                    mRlBottom.setVisibility(View.GONE);
                    mLayoutShopAppeal.setVisibility(View.VISIBLE);
                }
                // Called even for empty text, so it clears any appeal previously shown.
                setAppealContent(appealContent);
            }
        } else if (id == R.id.iv_appeal_pass || id == R.id.tv_appeal_pass) {
            // 申诉通过
            updateResultSelection(1);
        } else if (id == R.id.iv_appeal_no_pass || id == R.id.tv_appeal_no_pass) {
            // 申诉不通过
            updateResultSelection(0);
        } else if (id == R.id.tv_edit) {
            // Editing an existing appeal reuses the same editor as starting a new one.
            showAppealEditor();
        }
    }

    /**
     * 显示申诉内容编辑框
     */
    private void showAppealEditor() {
        // Swaps the appeal button bar for the edit bar and prefills it with the appeal currently
        // shown.
        mRlBottom.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
        String appealContent = mTvAppealContent.getText().toString().trim();
        mEtCommentText.setText(appealContent);
        mEtCommentText.setSelection(appealContent.length());
        toggleSoftInput(true);
    }

    /**
     * 设置申诉内容显示并模拟提交后页面显示效果
     */
    private void setAppealContent(String appealContent) {
        // Only updates views; persistence happens in showExitDialog when the user saves on exit.
        mTvAppealName.setText(AppPreferences.getLoginResult().mLoginResultData.mUserAccount);
        mTvAppealContent.setText(appealContent);
    }

    /**
     * 根据点击结果，更新按钮样式
     */
    private void updateResultSelection(int result) {
        // Both buttons start unselected, so any value other than 0 or 1, such as -1, clears the
        // selection.
        int passImageResource = R.mipmap.ic_appeal_pass_def;
        int noPassImageResource = R.mipmap.ic_appeal_no_pass_def;
        int passTextColor = getResources().getColor(R.color.color_bd);
        int noPassTextColor = getResources().getColor(R.color.color_bd);
        // Stored before styling because onBackPressed and the exit dialog read appealResult as the
        // current choice.
        appealResult = result;
        switch (appealResult) {
            case 1:
                // 通过
                passImageResource = R.mipmap.ic_appeal_pass_press;
                noPassImageResource = R.mipmap.ic_appeal_no_pass_def;
                passTextColor = getResources().getColor(R.color.color_ffbd1c);
                noPassTextColor = getResources().getColor(R.color.color_bd);
                break;
            case 0:
                // 不通过
                passImageResource = R.mipmap.ic_appeal_pass_def;
                noPassImageResource = R.mipmap.ic_appeal_no_pass_press;
                passTextColor = getResources().getColor(R.color.color_bd);
                noPassTextColor = getResources().getColor(R.color.color_ffbd1c);
                break;
            default:
                break;
        }
        mIvAppealPass.setImageResource(passImageResource);
        mTvAppealPass.setTextColor(passTextColor);
        mIvAppealNoPass.setImageResource(noPassImageResource);
        mTvAppealNoPass.setTextColor(noPassTextColor);
    }

    /**
     * 控制软键盘的弹出关闭
     */
    private void toggleSoftInput(boolean isShow) {
        // Showing needs the field focused first; hiding clears focus and closes the keyboard
        // through the field's window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {
            mEtCommentText.requestFocus();
            imm.showSoftInput(mEtCommentText, InputMethodManager.SHOW_FORCED);
        } else {
            mEtCommentText.clearFocus();
            imm.hideSoftInputFromWindow(mEtCommentText.getWindowToken(), 0);
        }
    }

    /**
     * 提示弹窗
     *
     * @param appealReply 回复或申诉内容
     * @param message     提示消息
     * @param cancelBtn   取消按钮文字
     * @param sureBtn     确定按钮文字
     */
    private void showExitDialog(String appealReply, String message, String cancelBtn, String sureBtn) {
        // Both buttons dismiss and finish the activity; only the confirm button writes the draft
        // cache first.
        CommonDialog dialog = CommonDialog.newInstance();
        dialog.setLayoutId(R.layout.dialog_appeal_tips);
        dialog.setConvertListener(new ConvertViewListener() {
            @Override
            public void onConvertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvTipsContent = (TextView) holder.getView(R.id.tv_tips_content);
                TextView tvSure = (TextView) holder.getView(R.id.tv_sure);
                TextView tvCancel = (TextView) holder.getView(R.id.tv_cancel);
                tvTitle.setText(getString(R.string.dialog_appeal_exit_title));
                tvTipsContent.setText(message);
                tvCancel.setText(cancelBtn);
                tvSure.setText(sureBtn);
                // 保存退出
                tvSure.setOnClickListener(v -> {
                    // Supervisor save: content ends up as the last message in appealList with
                    // msgType 0, since later matches overwrite earlier ones; for types [0,1,0] it
                    // is the third message.
                    if (UserTypeUtils.isUserTypeOne()) {
                        // 上级督导
                        String content = "";
                        for (int i = 0; i < appealList.size(); i++) {
                            AppealListResult.DataBean item = appealList.get(i);
                            if (item.getMsgType() == 0) {
                                content = item.getContent();
                            }
                        }
                        // 获取缓存结果
                        String appealRepliesString = (String) SpUtils.getSpValue(AppraiseResultAppealActivity.this, AppConstants.IntentExtras.CacheKeys.APPEAL_REPLY_JSON, "");
                        Type type = new TypeToken<List<AppealReplyCommand.DataBean>>() {
                        }.getType();
                        List<AppealReplyCommand.DataBean> cacheResult = App.getGson().fromJson(appealRepliesString, type);
                        // 判断缓存结果中是否包含申诉回复并更新
                        if (cacheResult != null && cacheResult.size() > 0) {
                            for (int i = cacheResult.size() - 1; i >= 0; i--) {
                                List<AppealReplyCommand.DataBean.AppealItemListBean> list = cacheResult.get(i).mAppealItemList;
                                for (int j = list.size() - 1; j >= 0; j--) {
                                    if (appraiseId.equals(list.get(j).mAppraiseID)) {
                                        list.remove(j);
                                    }
                                }
                            }
                        } else {
                            cacheResult = new ArrayList<>();
                        }
                        // Each save appends a new group holding one entry for this appraisal, with
                        // the chosen result and the reply text.
                        List<AppealReplyCommand.DataBean.AppealItemListBean> appealReplies = new ArrayList<>();
                        appealReplies.add(new AppealReplyCommand.DataBean.AppealItemListBean(appraiseId, content, appealResult, appealReply));
                        cacheResult.add(new AppealReplyCommand.DataBean(appealId, appealReplies));
                        // 更新缓存结果
                        SpUtils.putSpValue(AppraiseResultAppealActivity.this, AppConstants.IntentExtras.CacheKeys.APPEAL_REPLY_JSON, App.getGson().toJson(cacheResult));
                    } else {
                        // 店铺管理
                        List<AppealSubmitCommand.AppealReasonBean> cacheResult = getCachedAppealReasons();
                        // 判断缓存结果中是否包含申诉内容并更新
                        boolean needUpdate = true;
                        if (cacheResult != null && cacheResult.size() > 0) {
                            if (TextUtils.isEmpty(appealReply)) {
                                for (int i = cacheResult.size() - 1; i >= 0; i--) {
                                    if (cacheResult.get(i).mAppraiseID.equals(appraiseId)) {
                                        cacheResult.remove(i);
                                    }
                                }
                            } else {
                                // Every entry with this appraisal ID is updated; a new one is
                                // appended only when none matched.
                                boolean exist = false;
                                for (int i = 0; i < cacheResult.size(); i++) {
                                    AppealSubmitCommand.AppealReasonBean item = cacheResult.get(i);
                                    if (item.mAppraiseID.equals(appraiseId)) {
                                        item.mAppealReason = appealReply;
                                        exist = true;
                                    }
                                }
                                if (!exist) {
                                    cacheResult.add(new AppealSubmitCommand.AppealReasonBean(appraiseId, appealReply));
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(appealReply)) {
                                cacheResult = new ArrayList<>();
                                cacheResult.add(new AppealSubmitCommand.AppealReasonBean(appraiseId, appealReply));
                            } else {
                                // Skipping the write here avoids storing an empty list when there
                                // was nothing to keep.
                                needUpdate = false;
                            }
                        }
                        if (needUpdate) {
                            // 更新缓存结果
                            SpUtils.putSpValue(AppraiseResultAppealActivity.this, AppConstants.IntentExtras.CacheKeys.APPEAL_REASON_JSON, App.getGson().toJson(cacheResult));
                        }
                    }
                    // Dismissed before finishing so the dialog fragment is not left attached to a
                    // finishing activity.
                    dialog.dismissDialog();
                    finish();
                });
                // 退出不存
                tvCancel.setOnClickListener(v -> {
                    dialog.dismissDialog();
                    finish();
                });
            }
        });
        dialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 获取缓存数据
     *
     * @return 缓存数据集合
     */
    private List<AppealSubmitCommand.AppealReasonBean> getCachedAppealReasons() {
        // Reads the shop draft cache; when nothing is stored Gson gives null, which each caller
        // checks.
        String appealReasonsString = (String) SpUtils.getSpValue(this, AppConstants.IntentExtras.CacheKeys.APPEAL_REASON_JSON, "");
        Type type = new TypeToken<List<AppealSubmitCommand.AppealReasonBean>>() {
        }.getType();
        return App.getGson().fromJson(appealReasonsString, type);
    }

    /**
     * 获取缓存数据
     *
     * @return 缓存数据集合
     */
    private List<AppealReplyCommand.DataBean> getCachedAppealReplies() {
        // Same as the shop reader but for the supervisor reply cache, grouped by appeal ID.
        String appealRepliesString = (String) SpUtils.getSpValue(this, AppConstants.IntentExtras.CacheKeys.APPEAL_REPLY_JSON, "");
        Type type = new TypeToken<List<AppealReplyCommand.DataBean>>() {
        }.getType();
        return App.getGson().fromJson(appealRepliesString, type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Voice playback follows the activity lifecycle: resumed here, paused in onPause, released
        // in onDestroy.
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
        // The keyboard is closed first so the dialog or finish is not covered by it.
        toggleSoftInput(false);
        if (UserTypeUtils.isUserTypeOne()) {
            // 上级督导
            String appealReply = mTvReply.getText().toString().trim();

            // Only an enabled reply area (userRole 2, status 2) with a choice or some text is
            // checked; anything else just finishes.
            if (userRole == 2 && status == 2 && (appealResult != -1 || !TextUtils.isEmpty(appealReply))) {
                // Text without a choice asks for a result, and a fail choice without text asks for
                // a reason; pass with no text is accepted.
                if (appealResult == -1 && !TextUtils.isEmpty(appealReply)) {
                    showToast(getString(R.string.appeal_select_result));
                    return;
                }
                if (appealResult == 0 && TextUtils.isEmpty(appealReply)) {
                    showToast(getString(R.string.appeal_no_pass_reason));
                    return;
                }
            } else {
                finish();
                return;
            }

            // Compares the screen with the cached entry for this appraisal, the last match
            // winning; an identical draft finishes silently.
            List<AppealReplyCommand.DataBean> appealReplies = getCachedAppealReplies();
            String reply = "";
            int selection = 0;
            boolean exist = false;
            if (appealReplies != null && appealReplies.size() > 0) {
                for (int i = 0; i < appealReplies.size(); i++) {
                    List<AppealReplyCommand.DataBean.AppealItemListBean> list = appealReplies.get(i).mAppealItemList;
                    for (int j = 0; j < list.size(); j++) {
                        AppealReplyCommand.DataBean.AppealItemListBean item = list.get(j);
                        if (item.mAppraiseID.equals(appraiseId)) {
                            reply = item.mAppealReply;
                            selection = item.mAppealResult;
                            exist = true;
                        }
                    }
                }
            }
            // Nothing cached yet means the current draft is unsaved, so the save-or-discard dialog
            // is shown.
            if (!exist) {
                showExitDialog(appealReply, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
            } else {
                if (selection == appealResult && reply.equals(appealReply)) {
                    finish();
                } else {
                    showExitDialog(appealReply, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
                }
            }
        } else {
            // 店铺管理
            List<AppealSubmitCommand.AppealReasonBean> appealReasons = getCachedAppealReasons();
            // Stays "" when no cached entry matches, so non-empty shown text then counts as a
            // change.
            String reason = "";
            String appealContent = mTvAppealContent.getText().toString().trim();
            if (appealReasons != null && appealReasons.size() > 0) {
                for (int i = 0; i < appealReasons.size(); i++) {
                    if (appealReasons.get(i).mAppraiseID.equals(appraiseId)) {
                        reason = appealReasons.get(i).mAppealReason;
                    }
                }
                // For example cached "A" and shown "A" finishes at once, while shown "B" opens the
                // dialog.
                if (!reason.equals(appealContent)) {
                    showExitDialog(appealContent, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
                } else {
                    finish();
                }
            } else {
                // With no cache at all, the dialog appears only when some appeal text is shown.
                if (!TextUtils.isEmpty(appealContent)) {
                    showExitDialog(appealContent, getString(R.string.dialog_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appeal_save_exit));
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Errors go to the progress dialog helper with the message rather than to a toast.
        showPD(msg);
    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog opened through showPD.
        dismissPD();
    }

    @Override
    public void showToast2(String msg) {
        // Forwards the presenter's message to the base toast.
        showToast(msg);
    }

    @Override
    public void showAppealList(AppealListResult result) {
        // Must be set before the exit dialog's supervisor save, which reads it.
        appealList = result.getData();
        // Supervisor path: the appeal button bar is always hidden and only role 2 with status 2
        // sees the reply area.
        if (UserTypeUtils.isUserTypeOne()) {
            // 上级督导
            if (userRole == 2 && status == 2) {
                // 显示回复区域
                mLayoutSupervisorReply.setVisibility(View.VISIBLE);
            } else {
                mLayoutSupervisorReply.setVisibility(View.GONE);
            }
            mRlBottom.setVisibility(View.GONE);

            // Restores the cached choice and reply for this appraisal; with no match the selection
            // is cleared to -1 and the reply emptied.
            List<AppealReplyCommand.DataBean> appealReplies = getCachedAppealReplies();
            if (appealReplies != null && appealReplies.size() > 0) {
                boolean exist = false;
                for (int i = 0; i < appealReplies.size(); i++) {
                    List<AppealReplyCommand.DataBean.AppealItemListBean> list = appealReplies.get(i).mAppealItemList;
                    for (int j = 0; j < list.size(); j++) {
                        AppealReplyCommand.DataBean.AppealItemListBean item = list.get(j);
                        if (item.mAppraiseID.equals(appraiseId)) {
                            updateResultSelection(item.mAppealResult);
                            mTvReply.setText(item.mAppealReply);
                            exist = true;
                        }
                    }
                }
                if (!exist) {
                    updateResultSelection(-1);
                    mTvReply.setText("");
                }
            } else {
                updateResultSelection(-1);
                mTvReply.setText("");
            }
        } else {
            // 店铺管理
            List<AppealSubmitCommand.AppealReasonBean> appealReasons = getCachedAppealReasons();
            // Shop users never see the reply area; a cached reason is shown through
            // setAppealContent.
            mLayoutSupervisorReply.setVisibility(View.GONE);
            boolean exist = false;
            if (appealReasons != null && appealReasons.size() > 0) {
                for (int i = 0; i < appealReasons.size(); i++) {
                    if (appealReasons.get(i).mAppraiseID.equals(appraiseId)) {
                        setAppealContent(appealReasons.get(i).mAppealReason);
                        exist = true;
                    }
                }
            }
            if (exist) {
                mLayoutShopAppeal.setVisibility(View.VISIBLE);
                mRlBottom.setVisibility(View.GONE);
            } else {
                mLayoutShopAppeal.setVisibility(View.GONE);
                // With no draft, the appeal button shows only for userRole 1 and item status 1 or
                // 4.
                if (userRole == 1 && (appraiseItem.getStatus() == 1 || appraiseItem.getStatus() == 4)) {
                    mRlBottom.setVisibility(View.VISIBLE);
                } else {
                    mRlBottom.setVisibility(View.GONE);
                }
            }
        }
        // A new layout manager and adapter are set on every call, replacing any earlier list.
        mRvReply.setLayoutManager(new LinearLayoutManager(mContext));
        appealAdapter = new AppealAdapter(appealList);
        mRvReply.setAdapter(appealAdapter);

        // Closes the loading dialog once the list and drafts are in place.
        dismissPD();
    }

}
