/*
 * Runs an on-site inspection of one shop. It loads the shop's questionnaires through the presenter
 * and lets the user pick one in a dialog. It then loads that questionnaire's subjects and flattens
 * their child questions into one list, shown by the inner adapter. Each row's radio group records
 * an answer (0 pass, 1 not passed, 2 not appraised) into the results map, and choosing not passed
 * without a stored comment opens a camera screen first. Comments and an "ok"/"no" confirmation
 * arrive over EventBus, with currentQuestion linking that confirmation to the row that caused it.
 * Submitting merges results with comments, fills each unanswered question with 2 and hands the set
 * to the presenter.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectspot;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.ScreenshotUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.inspection.OnSpotResultBean;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubjectListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubmitQuestionCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.orhanobut.logger.Logger;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/inspection/SpotInspectActivity")
@SuppressLint("NonConstantResourceId")
public class SpotInspectActivity extends BaseActivity<SpotInspectPresenter, SpotInspectModel> implements ISpotInspectConstract.ISpotInspectView {

    @BindView(R2.id.fl_container_local_inspect)
    FrameLayout mFlContainerLocalInspect;
    @BindView(R2.id.lv_question)
    ListView mLvQuestion;

    StoreResult.DataBean.ListBean shopBean;
    QuestionNaireResult.DataBean.ListBean questionnaire;
    /**
     * Comments keyed by question id as a string, filled by onEventComment; a later comment for the
     * same id replaces the earlier one. Read when submitting and when deciding whether a
     * not-passed choice still needs the camera.
     */
    public HashMap<String, CommentBean> comments = new HashMap<>();
    /**
     * Latest answer per question id, a later choice overwriting an earlier one; its size decides
     * whether submit is allowed and whether leaving asks for confirmation.
     */
    public HashMap<Integer, OnSpotResultBean> results = new HashMap<>();
    private QuestionAdapter adapter;

    /**
     * Cleared and rebuilt on each submit, so a repeated tap does not carry entries from an earlier
     * attempt.
     */
    HashSet<QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean> subjects = new HashSet<>();
    /**
     * Ids of every flattened question in list order, set in showSubjectList; submit uses it to
     * find questions with no answer.
     */
    ArrayList<Integer> questionIds;
    /**
     * The question whose radio group changed last, set in onCheckChanged. onEventSave writes its
     * answer, so it is null until some row has been changed.
     */
    private QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean currentQuestion;

    @Override
    public void onStart() {
        super.onStart();
        // Registers only when not already registered, since onStart runs again on every return to
        // the screen and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(SpotInspectActivity.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on destroy so the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(SpotInspectActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spot_inspect;
    }

    @Override
    public void initView() {
        // The shop must arrive as the "ShopData" extra; its alias titles the screen and its UUID
        // keys every presenter call.
        shopBean = getIntent().getParcelableExtra("ShopData");
        setShowTitleBar(true, true);
        setTitleBarText(true, shopBean.mShopAlias, Color.WHITE, 0, 0, 0);
        setTitleBarRightText(true, getString(R.string.submit), Color.WHITE, 0, 0, 0);
        // The submit text asks for confirmation first; all result building happens only after the
        // positive button is pressed.
        getTitleBarRightTextView().setOnClickListener(view -> {
            new AlertDialog.Builder(this).setTitle(R.string.tiShi)
                    .setMessage(R.string.submitNow)
                    .setPositiveButton(R.string.submit, (di, which) -> {
                        //        保存结果集合
                        Collection<OnSpotResultBean> onSpotResults = results.values();
//                        保存评论结果集合
                        Collection<CommentBean> commentBeans = comments.values();
                        Set<String> commentSet = comments.keySet();
                        // Every entry in results comes from a row of the question list, so once
                        // past this check questionIds has been set by showSubjectList.
                        if (onSpotResults.size() == 0) {
                            // 未点评不能提交
                            showToast(getString(R.string.noAppraiseCanotSubmit));
                            return;
                        }
                        subjects.clear();
                        // Each answer becomes one subject. Example: results {11→0, 12→1} and one
                        // comment keyed "12": for 11 the comment does not match and "11" is not a
                        // key, so (11, 0, no text, no images) is added; for 12 the comment
                        // matches, so (12, 1, its text, one image of type 1 with its uri) is added
                        // and the inner loop breaks.
                        for (OnSpotResultBean result : onSpotResults) {
                            if (commentBeans.size() > 0) {
                                for (CommentBean commentBean : commentBeans) {
                                    // Comment keys are question ids written as strings, so
                                    // mAppraiseID must parse as an int; parseInt throws on
                                    // anything else.
                                    if (Integer.parseInt(commentBean.mAppraiseID) == result.mQuestionID) {
                                        ArrayList<QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean.ImgListBean> imgs = new ArrayList<>();
                                        imgs.add(new QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean.ImgListBean(1, commentBean.mImageUri));
                                        subjects.add(new QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean(result.mQuestionID, result.mAnswer, commentBean.mComment, imgs));
                                        break;
                                    } else {
                                        // A non-matching comment adds a plain entry only when no
                                        // comment exists for this question at all, so a commented
                                        // question is not also sent without its comment.
                                        if (!commentSet.contains(String.valueOf(result.mQuestionID))) {
                                            subjects.add(new QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean(result.mQuestionID, result.mAnswer, null, new ArrayList<>()));
                                        }
                                    }

                                }
                            } else {
                                // No comments stored at all: every answer is sent without text or
                                // images.
                                subjects.add(new QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean(result.mQuestionID, result.mAnswer, null, new ArrayList<>()));
                            }
                        }
                        // Ids already covered, used to spot questions the user never touched.
                        ArrayList<Integer> subjects1 = new ArrayList<>();
                        for (QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean subject : subjects) {
                            subjects1.add(subject.mQuestionID);
                        }
                        // 未作答的题目按不评价(2)提交
                        for (int i = 0; i < questionIds.size(); i++) {
                            // Example: questionIds [11, 12, 13] with 11 and 12 covered adds only
                            // 13, answered 2 with no images.
                            if (!subjects1.contains(questionIds.get(i))) {
                                subjects.add(new QuestionNaireSubmitQuestionCommand.DataBean.SubjectListBean(questionIds.get(i), 2, null, new ArrayList<>()));
                            }
                        }
                        // Submission time is the device's local clock as yyyy-MM-dd HH:mm:ss; the
                        // shop UUID and the questionnaire picked in the dialog identify what is
                        // answered.
                        mPresenter.submitQuestionnaire(shopBean.mShopUUID, questionnaire.mQuestionnaireID, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())), subjects);
                    }).setNegativeButton(R.string.back, null).create().show();

        });
        String mShopUUID = shopBean.mShopUUID;

        // Nothing can be answered until this questionnaire list comes back and one is picked in
        // the dialog.
        mPresenter.loadQuestionnaire(mShopUUID);

    }

    @Override
    public void onBackPressed() {
        // Leaving with any answer recorded asks first. The continue button does nothing, so the
        // user stays; giving up clears the screenshot album and then leaves.
        if (results != null && results.size() > 0) {
            new AlertDialog.Builder(this).setTitle(R.string.tiShi)
                    .setMessage(R.string.appraising_GiveUp)
                    .setPositiveButton(R.string.continueAppraise, (di, i) -> {

                    }).setNegativeButton(R.string.giveUpAppraise, (di, i) -> {
                        ScreenshotUtils.clearScreenshotAlbum();
                        super.onBackPressed();
                    }).create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComment(CommentBean commentBean) {
        // Keyed by mAppraiseID, the question id as a string; the loop only logs the whole map.
        comments.put(commentBean.mAppraiseID, commentBean);
        for (String k : comments.keySet()) {
            Logger.d(comments.get(k));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSave(String position) {
//        保存点评结果集
        if ("ok".equals(position)) {
            currentQuestion.mChecked = 1;
            adapter.notifyDataSetChanged();
            results.put(currentQuestion.mQuestionID, new OnSpotResultBean(currentQuestion.mQuestionID, currentQuestion.mChecked));

        } else if ("no".equals(position)) {
            adapter.notifyDataSetChanged();
        }
        for (int k : results.keySet()) {
            Logger.d(results.get(k));
        }
    }

    @Override
    public void showQuestionnaire(QuestionNaireResult result) {
        // Code 1 is success and 6 means the session must log in again; anything else shows a
        // failure toast.
        if (result.mCode == 1) {
            if (result.mData.mList.size() == 0) {
                // With no questionnaire the submit text is hidden, so nothing can be submitted.
                setTitleBarRightText(false, "", Color.WHITE, 0, 0, 0);
                showToast(getString(R.string.noWenJuan));
                return;
            }
            List<QuestionNaireResult.DataBean.ListBean> list = result.mData.mList;
            if (list != null && list.size() > 0) {
                CommonDialog dialog = CommonDialog.newInstance();
                dialog.setLayoutId(R.layout.pop_naire);
                dialog.setConvertListener(new ConvertViewListener() {
                    @Override
                    public void onConvertView(ViewHolder holder, BaseDialogFragment dialog) {

                        RecyclerView view = (RecyclerView) holder.getView(R.id.questionnaire_recycler_view);
                        view.setLayoutManager(new LinearLayoutManager(SpotInspectActivity.this));
                        view.addItemDecoration(new DividerItemDecoration(SpotInspectActivity.this, DividerItemDecoration.HORIZONTAL));
                        QuestionnaireAdapter questionnaireAdapter = new QuestionnaireAdapter(R.layout.pop_naire_item, list);
                        view.setAdapter(questionnaireAdapter);
                        // Picking a questionnaire stores it for submit, closes the dialog and
                        // loads that questionnaire's subjects for this shop.
                        questionnaireAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            questionnaire = list.get(position);
//                        获取问题列表
                            dialog.dismissDialog();
                            mPresenter.loadSubjectList(shopBean.mShopUUID, questionnaire.mQuestionnaireID);
                        });
                    }
                });
                dialog.show(getSupportFragmentManager());
            }


        } else if (result.mCode == 6) {
            // 重新登录
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }

    }

    @Override
    public void showLoadError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showLoading(String title) {
        showPD(title);
    }

    @Override
    public void hideLoading() {
        dismissPD();
    }



    @Override
    public void showSubjectList(QuestionNaireSubjectListResult result) {
        if (result.mCode == 1) {
            // Subjects are groups; only their child questions become rows.
            List<QuestionNaireSubjectListResult.DataBean.ListBean> subjects = result.mData.mList;
            List<QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean> questions = new ArrayList<>();
            for (int i = 0; i < subjects.size(); i++) {
                for (int i1 = 0; i1 < subjects.get(i).mQuesChildInfo.size(); i1++) {
                    QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean QuesChildInfoBean = subjects.get(i).mQuesChildInfo.get(i1);
                    // Each child is copied with its parent's name as mPQuestionName and -1 as the
                    // last argument, which getView's switch treats as no selection, so every row
                    // starts unanswered.
                    QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean newQuesChildInfoBean = new QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean(QuesChildInfoBean.mShopUUID, QuesChildInfoBean.mQuestionnaireID, QuesChildInfoBean.mQuestionID, QuesChildInfoBean.mQuestionName, subjects.get(i).mQuestionName, QuesChildInfoBean.mQuestionNo, QuesChildInfoBean.mQuestionDes, QuesChildInfoBean.mQuestionStandard, QuesChildInfoBean.mQuestionType, QuesChildInfoBean.mNeedPhoto, -1);
                    questions.add(newQuesChildInfoBean);
                }
            }
            // Rebuilt on each load so it follows the new list order.
            questionIds = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                questionIds.add(questions.get(i).mQuestionID);
            }
            // A fresh adapter replaces any earlier one; the results and comments maps are not
            // cleared here.
            adapter = new QuestionAdapter(this, questions);
            mLvQuestion.setAdapter(adapter);
        } else if (result.mCode == 6) {
            // 重新登录
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    @Override
    public void showSubjectListError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showSubmitError() {
        showToast(getString(R.string.submitFail));
    }

    @Override
    public void showSubmitResult(Common_Result result) {
        // On success the screenshot album is cleared and the screen closes; code 6 forces a new
        // login.
        if (result.mCode == 1) {
            showToast(getString(R.string.submitSuccess));
            // 提交成功清空截图相册
            ScreenshotUtils.clearScreenshotAlbum();
            finish();
        } else if (result.mCode == 6) {
            // 重新登录
            reLogin();
        } else {
            showToast(getString(R.string.submitFail));
        }
    }


    /**
     * Binds one row per flattened question and handles the detail popup and camera navigation. It
     * writes answers straight into the outer activity's results map and currentQuestion.
     */
    private final class QuestionAdapter extends BaseAdapter {
        private Window window;
        /**
         * Set to the same list built in showSubjectList, so mChecked changes made here are what
         * getView reads back when rows are rebound.
         */
        private List<QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean> questions = new ArrayList<>();
        private PopupWindow popup;
        private SpotInspectActivity activity;

        QuestionAdapter(SpotInspectActivity activity, List<QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean> questions) {
            super();
            this.activity = activity;
            this.questions = questions;
            // The activity window is kept so the detail popup can dim it and restore it.
            this.window = activity.getWindow();
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Object getItem(int position) {
            return questions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean question = questions.get(position);

            final ItemViewHolder holder;
            // Views are inflated once per recycled row and cached in an ItemViewHolder stored as
            // the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.section_content_patrol, null, false);

                holder = new ItemViewHolder();
                holder.radioGroup = (RadioGroup) convertView.findViewById(R.id.rg_spotAppraise);
                holder.passButton = (RadioButton) convertView.findViewById(R.id.rb_pass);
                holder.noPassButton = (RadioButton) convertView.findViewById(R.id.rb_noPass);
                holder.noAppraiseButton = (RadioButton) convertView.findViewById(R.id.rb_noAppraise);
                holder.pNameView = (TextView) convertView.findViewById(R.id.tv_pName);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.cameraView = (ImageView) convertView.findViewById(R.id.iv_camera);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }
            holder.pNameView.setText(question.mPQuestionName);
            // Rows are numbered from 1. Example: position 0 with name Floor gives "1. Floor",
            // length 8.
            SpannableStringBuilder builder = new SpannableStringBuilder((position + 1) + ". " + question.mQuestionName);

            // fStart is taken after the name, so only the appended marker turns red; when
            // mQuestionType is not 1, fStart equals fEnd and the span covers nothing.
            int fStart = builder.length();
            if (question.mQuestionType == 1) {
                builder.append("【").append(getString(R.string.minus)).append("】");
            }
            int fEnd;
            fEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.RED), fStart, fEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(builder);

            holder.cameraView.setOnClickListener(v -> onPhotoClick(question, v));
            // Non-zero mNeedPhoto shows the camera icon, zero the edit icon; either way a tap
            // opens the camera screen with isNoPass false.
            if (question.mNeedPhoto != 0) {
                holder.cameraView.setImageResource(R.mipmap.camera);
            } else {
                holder.cameraView.setImageResource(R.mipmap.edit);
            }
            holder.nameView.setOnClickListener(l -> showQuestionDetail(question, l));
            // The listener is removed before check() so restoring a recycled row's state does not
            // run onCheckChanged and record an answer.
            holder.radioGroup.setOnCheckedChangeListener(null);
            // mChecked 0, 1 and 2 select pass, not passed and not appraised; -1 or any other value
            // clears the group.
            switch (question.mChecked) {
                case 0:
                    holder.radioGroup.check(R.id.rb_pass);
                    break;
                case 1:
                    holder.radioGroup.check(R.id.rb_noPass);
                    break;
                case 2:
                    holder.radioGroup.check(R.id.rb_noAppraise);
                    break;
                default:
                    holder.radioGroup.clearCheck();
                    break;
            }
            // The group's id is replaced by the row position, which onCheckChanged reads back
            // through group.getId() to find the question; the group no longer carries its layout
            // id.
            holder.radioGroup.setId(position);
            holder.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onCheckChanged(question, holder, group, checkedId));
            return convertView;
        }

        // 拍照评论
        private void onPhotoClick(QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean question, View v) {

            openCamera(question, false);
        }

        // 问题描述弹窗
        private void showQuestionDetail(QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean question, View v) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_question_detail, null);
            // A separately inflated layout; the tapped view is the anchor passed to
            // showAtLocation.
            View bgView = LayoutInflater.from(activity).inflate(R.layout.activity_spot_inspect, null);
            // The popup is as wide as the screen width divided by 1.2 and is focusable, so touches outside
            // close it.
            popup = new PopupWindow(contentView, (int) (ScreenUtils.getScreenWidth() / 1.2), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView tvQNo = contentView.findViewById(R.id.tv_qNo);
            // Each line is a label followed by the question field; type 0 reads no, 1 yes and
            // anything else unknown, while mNeedPhoto 0 reads no need and any other value need.
            tvQNo.setText(new StringBuilder(getString(R.string.questionBianHao)).append(question.mQuestionNo));
            TextView tvQDes = contentView.findViewById(R.id.tv_qDes);
            tvQDes.setText(new StringBuilder(getString(R.string.questionDes)).append(question.mQuestionDes));
            TextView tvQMai = contentView.findViewById(R.id.tv_qMai);
            tvQMai.setText(new StringBuilder(getString(R.string.keyPoint)).append(question.mQuestionStandard));
            TextView tvQType = contentView.findViewById(R.id.tv_qType);
            tvQType.setText(new StringBuilder(getString(R.string.isFuJianFen)).append(question.mQuestionType == 0 ? getString(R.string.no) : question.mQuestionType == 1 ? getString(R.string.yes) : getString(R.string.unKnown)));
            TextView tvQPic = contentView.findViewById(R.id.tv_qNeedPic);
            tvQPic.setText(new StringBuilder(getString(R.string.needUploadPic)).append(question.mNeedPhoto == 0 ? getString(R.string.noNeed) : getString(R.string.need)));
            popup.setAnimationStyle(R.style.PopWindowAnimStyleAlphaIn);
            popup.setBackgroundDrawable(new BitmapDrawable());

            // The activity window is dimmed to 0.8 while the popup shows; the dismiss listener
            // restores 1.0 on the same attributes object. On a 1080-pixel-wide screen the popup is
            // 900 wide.
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.alpha = 0.8f;
            window.setAttributes(attributes);
            popup.showAtLocation(v, Gravity.CENTER, 0, 0);
            popup.setOnDismissListener(() -> restoreWindowAlpha(attributes));

        }

        private void restoreWindowAlpha(WindowManager.LayoutParams attributes) {
            attributes.alpha = 1.0f;
            window.setAttributes(attributes);
        }

        // 状态改变
        private void onCheckChanged(QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean question, final ItemViewHolder holder, RadioGroup group, int checkedId) {
            // The question is looked up by the row position set as the group id in getView and
            // stored as currentQuestion for onEventSave.
            currentQuestion = questions.get(group.getId());
            // 缓存结果
            if (checkedId == R.id.rb_pass) {
                // Pass and not appraised are recorded at once, with no comment needed.
                currentQuestion.mChecked = 0;
                results.put(currentQuestion.mQuestionID, new OnSpotResultBean(currentQuestion.mQuestionID, currentQuestion.mChecked));
            } else if (checkedId == R.id.rb_noPass) {
                // Not passed needs a comment: without one for this id the camera screen opens with
                // isNoPass true and nothing is recorded yet, the answer being stored only when
                // onEventSave receives "ok". With a comment already present it is recorded
                // straight away as 1.
                if (comments.get(String.valueOf(currentQuestion.mQuestionID)) == null) {
                    openCamera(question, true);
                } else {
                    holder.noPassButton.setChecked(true);
                    currentQuestion.mChecked = 1;
                    results.put(currentQuestion.mQuestionID, new OnSpotResultBean(currentQuestion.mQuestionID, currentQuestion.mChecked));
                }
            } else if (checkedId == R.id.rb_noAppraise) {
                currentQuestion.mChecked = 2;
                results.put(currentQuestion.mQuestionID, new OnSpotResultBean(currentQuestion.mQuestionID, currentQuestion.mChecked));

            }
        }

        private void openCamera(QuestionNaireSubjectListResult.DataBean.ListBean.QuesChildInfoBean question, boolean isNoPass) {
            // Builds the ARouter navigation to the camera screen, carrying the appraise type, the
            // not-passed flag and the question id.
            Postcard postcard = ARouter.getInstance().build("/main/OpenCameraActivity");
            postcard.withString("AppraiseType", "LOCAL_INSP");
            postcard.withBoolean("isNoPass", isNoPass);
            postcard.withInt("id", question.mQuestionID);
            // the comment screen opens the shop's album under these
            postcard.withString("intentKeyShopId", TextUtils.isEmpty(shopBean.mShopID) ? shopBean.mShopAlias : shopBean.mShopID);
            // Fixed module name sent with every navigation from this screen.
            postcard.withString("intentKeyModuleName", "远程巡店");
            // noNeed is sent only when the question needs no photo; otherwise the extra is absent.
            if (question.mNeedPhoto == 0) {
                postcard.withBoolean("noNeed", true);
            }
            if (comments.size() > 0) {
                // When any comments exist they are passed as a new ArrayList of the map's values.
                postcard.withParcelableArrayList("comment", new ArrayList<>(comments.values()));
            }
            postcard.withTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
            postcard.navigation();
        }

        /**
         * Cached child views of one row, kept as the row view's tag so recycled rows skip
         * findViewById.
         */
        final class ItemViewHolder {
            TextView nameView;
            RadioGroup radioGroup;
            RadioButton passButton;
            RadioButton noPassButton;
            RadioButton noAppraiseButton;
            TextView pNameView;
            ImageView cameraView;
        }
    }
}
