/*
 * Shows each question's result from one patrol questionnaire for a store and lets some users
 * recheck failed items. initView reads the list item passed in the intent, sets up the list and
 * asks the presenter for the detail. showDetail flattens the returned groups into section headers
 * and numbered rows. Tapping a row opens a bottom popup: either a recheck form, or a read-only
 * view of the item's photo and comment. A recheck can require a photo, which is picked, compressed
 * and uploaded before the recheck is posted. A successful recheck closes the popup, clears the
 * screenshot album and reloads the detail.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.patroldetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import rx.Observable;

import com.bilibili.magicasakura.utils.ThemeUtils;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.ScreenshotUtils;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.entity.common.Common_Result;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesInfoResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireSubmitRecheckCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.UpLoadImageResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.ghnor.flora.Flora;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The fields below carry state between the recheck popup, the photo picker result and the
 * asynchronous upload and submit chain.
 */
@SuppressLint("NonConstantResourceId")
public class PatrolDetailActivity extends BaseActivity<PatrolDetailPresenter, PatrolDetailModel> implements IPatrolDetailConstract.IPatrolDetailView {

    @BindView(R.id.srl_patrol_detail)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_patrolDetail)
    RecyclerView mRvPatrolDetail;
    /**
     * Read from the "patrolResultItem" intent extra in initView. Its shop UUID and questionnaire
     * ID key every load and every recheck submit.
     */
    private QuestionNaireQuesListResult.DataBean.ListBean patrolItem;
    //拍照、上传
    private PopupWindow popupWindow;
    /**
     * Image view of the most recently opened recheck popup. onActivityResult loads the picked
     * photo into it.
     */
    private ImageView photoView;
    /**
     * Path of the photo picked for the open recheck popup. It is reset to empty each time such a
     * popup opens, and only onActivityResult sets it.
     */
    private String imagePath = "";
    /**
     * Recheck choice: 0 for pass, 1 for not pass. Stored in a field so postRecheck can receive it
     * after the asynchronous compress and upload have finished.
     */
    private int recheckResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_detail;
    }

    @Override
    public void initView() {
        // The starting intent must carry this extra, because patrolItem is read a few lines below
        // for the title.
        patrolItem = getIntent().getParcelableExtra("patrolResultItem");
        //进度条的颜色
        mRefresh.setColorSchemeColors(ThemeUtils.getColorById(this, R.color.theme_color_primary));
        mRvPatrolDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvPatrolDetail.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        setShowTitleBar(true, true);
        setTitleBarText(true, patrolItem.mShopAlias, -1, 0, 0, 0);
        // First load. Later loads come from pull-to-refresh and from a successful recheck.
        loadData();

        mRefresh.setOnRefreshListener(this::scheduleRefresh);
    }

    private void scheduleRefresh() {
        // Waits 300 ms before reloading. The emitted tick value is ignored; only the delay
        // matters.
        Observable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::reloadData);
    }

    private void reloadData(Long tick) {
        loadData();
    }

    private void loadData() {
        mPresenter.loadPatrolDetail(patrolItem.mShopUUID, patrolItem.mQuestionnaireID);
    }

    @Override
    public void showDetail(QuestionNaireQuesInfoResult result) {
        // Code 1 rebuilds the list, code 6 goes to reLogin, and any other code only shows a
        // request-failed toast, leaving the current list as it was.
        if (result.mCode == 1) {
            // Flattens the two-level result into one list for the section adapter. Each group
            // becomes a header entry built from true and the group name, followed by one entry per
            // child question. Example: group A with 2 children and group B with 1 give [header A,
            // 1, 2, header B, 3].
            List<QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean> data = new ArrayList<>();
            // serialNum runs across all groups instead of restarting per group. It is
            // pre-incremented, so the first row is numbered 1.
            int serialNum = 0;
            for (int i = 0; i < result.mData.mList.size(); i++) {
                QuestionNaireQuesInfoResult.DataBean.ListBean listBeen = result.mData.mList.get(i);
                data.add(new QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean(true, listBeen.mQuestionName));
                for (int j = 0; j < listBeen.mQuesChildInfo.size(); j++) {
                    QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean questionInfoItem = listBeen.mQuesChildInfo.get(j);
                    // Each row copies the child's fields into a new entry that also holds its
                    // parent group and serial number. The adapter and the popups read only these
                    // copies.
                    data.add(new QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean(listBeen, questionInfoItem.mShopUUID, questionInfoItem.mQuestionnaireID, questionInfoItem.mQuestionID, questionInfoItem.mQuestionName, questionInfoItem.mScore, questionInfoItem.mAnswer, questionInfoItem.mReason,questionInfoItem.mImgList ,++serialNum,questionInfoItem.mQuestionType,questionInfoItem.mNeedPhoto));
                }
            }

            // A new adapter and click listener are created on every successful load, so a reload
            // replaces the whole list.
            PatrolDetailAdapter patrolDetailAdapter = new PatrolDetailAdapter(R.layout.section_content, R.layout.section_header, data);
            mRvPatrolDetail.setAdapter(patrolDetailAdapter);
            //点击item的监听
            patrolDetailAdapter.setOnItemClickListener((adapter, view, position) -> showItemPopup(adapter, view, position));

        } else if (result.mCode == 6) {
            reLogin();
        } else {
            showToast(getString(R.string.requestFail));
        }
    }

    /**
     * Chooses the popup for the tapped row. When isUserTypeOne is true and the row's answer is 1,
     * it opens the recheck form. Otherwise it opens a read-only popup, but only if the row has
     * images or a reason; if not, nothing opens.
     */
    private void showItemPopup(BaseQuickAdapter adapter, View view, int position) {
        QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean quesChildInfoItem = (QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean) adapter.getItem(position);
        if (UserTypeUtils.isUserTypeOne() && quesChildInfoItem.mAnswer == 1) {//不合格项的复查
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_recheck_onspot, null);
            LinearLayout llImageContainer = popupView.findViewById(R.id.ll_image);
            // photoView and imagePath are shared fields so onActivityResult can show the picked
            // photo and the save handler can find it. Clearing imagePath keeps a photo picked in
            // an earlier popup from being used here.
            photoView = popupView.findViewById(R.id.image);
            imagePath = "";
            TextView tvRemark = popupView.findViewById(R.id.reason);
            tvRemark.setText(getString(R.string.say) + (!TextUtils.isEmpty(quesChildInfoItem.mReason) ? quesChildInfoItem.mReason : null));
            Button btSave = popupView.findViewById(R.id.save);
            Button btCancel = popupView.findViewById(R.id.cancel);
            RadioGroup rgGroup = popupView.findViewById(R.id.rg_appealResult);
            EditText etRecheckReply = popupView.findViewById(R.id.et_reply);
            // Replies are capped at 50 characters and also pass through the inherited emojiFilter.
            etRecheckReply.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});
            TextView tvPhoto = popupView.findViewById(R.id.tv_takePhoto);
            // The last argument makes the popup focusable, which the reply field needs for
            // keyboard input.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置点击屏幕和响应返回事件的时候可以被关闭
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopWindowAnimStyleBottomSlide);
            // Cancel dismisses through the popupWindow field, which points to the most recently
            // opened recheck popup.
            btCancel.setOnClickListener(this::dismissPopup);
            // When a photo is required this listener is replaced below. In the other branch the
            // photo button is hidden.
            tvPhoto.setOnClickListener(this::onTakePhotoClick);
            // Only the last entry of mImgList is previewed. An empty list leaves the image view
            // unset until a photo is picked.
            if (quesChildInfoItem.mNeedPhoto != 0) {//必须上传图片 只显示一张图片
                if (quesChildInfoItem.mImgList.size() > 0) {
                    Glide.with(this).load(quesChildInfoItem.mImgList.get(quesChildInfoItem.mImgList.size() - 1)).into(photoView);
                }
                tvPhoto.setOnClickListener(this::onPickPhotoClick);
                // The save lambda captures this popup's fields and this row's bean, so the submit
                // uses the values of the popup that is showing.
                btSave.setOnClickListener(v -> submitWithPhoto(etRecheckReply, rgGroup, quesChildInfoItem, v));
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else { //不必须上传图片
                llImageContainer.setVisibility(View.GONE);
                tvPhoto.setVisibility(View.GONE);
                btSave.setOnClickListener(v -> submitWithoutPhoto(etRecheckReply, rgGroup, quesChildInfoItem, v));
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        } else if (!ObjectUtils.isEmpty(quesChildInfoItem.mImgList) || !TextUtils.isEmpty(quesChildInfoItem.mReason)) {//问题图片或评价不为空
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_patrolproblem, null);
            //根据是否必须上传展示图片
            if(quesChildInfoItem.mNeedPhoto!=0){
                ImageView imageView = popupView.findViewById(R.id.iv_patrolProblem);
                Glide.with(this).load(quesChildInfoItem.mImgList.size()==0?"":quesChildInfoItem.mImgList.get(quesChildInfoItem.mImgList.size()-1)).into(imageView);
            }else{
                // When a photo is optional and there are no images, the image view is hidden
                // rather than left blank.
                if(quesChildInfoItem.mImgList.size()>0){
                    ImageView imageView = popupView.findViewById(R.id.iv_patrolProblem);
                    Glide.with(this).load(quesChildInfoItem.mImgList.size()==0?"":quesChildInfoItem.mImgList.get(quesChildInfoItem.mImgList.size()-1)).into(imageView);
                }else{
                    popupView.findViewById(R.id.iv_patrolProblem).setVisibility(View.GONE);
                }

            }

            TextView tvPatrolComment = popupView.findViewById(R.id.tv_patrolComment);
            tvPatrolComment.setText(getString(R.string.say) + quesChildInfoItem.mReason);
            PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setBackgroundDrawable(new BitmapDrawable());
            //设置点击屏幕和响应返回事件的时候可以被关闭
            window.setOutsideTouchable(true);
            window.setAnimationStyle(R.style.PopWindowAnimStyleBottomSlide);
            // Dims the activity window to 0.8 alpha while this read-only popup shows. The dismiss
            // listener restores the same params object to 1. The recheck popup does not dim the
            // window.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.8f;
            getWindow().setAttributes(params);
            window.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            window.setOnDismissListener(() -> setWindowAlpha(params));
        }
    }

    /**
     * Used only by the recheck popup's cancel button.
     */
    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    /**
     * Opens the image grid picker with request code 100, which onActivityResult checks.
     * onPickPhotoClick does the same thing; the two differ only in which branch attaches them.
     */
    private void onTakePhotoClick(View view) {
        Intent intent = new Intent(PatrolDetailActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 100);   //100  是选择相册
        overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    private void onPickPhotoClick(View view) {
        Intent intent = new Intent(PatrolDetailActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 100);   //100  是选择相册
        overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    /**
     * Checks the reply, records the chosen result, then compresses the picked photo and passes the
     * compressed path to uploadImage. The recheck is posted only after the upload succeeds.
     */
    private void submitWithPhoto(EditText etRecheckReply,RadioGroup rgGroup,QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean quesChildInfoItem, View view) {
        String replyString = etRecheckReply.getText().toString().trim();
        if (TextUtils.isEmpty(replyString)) {
            showToast(getString(R.string.replyNotNull));
        } else {
            // recheckResult defaults to 0, so with neither radio button checked the recheck is
            // sent as a pass.
            recheckResult = 0;
            int checkedRadioButtonId = rgGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.pass_recheck) {
                recheckResult = 0;
            } else if (checkedRadioButtonId == R.id.noPass_recheck) {
                recheckResult = 1;
            }
            // imagePath is cleared to "" when a recheck popup opens and is set only by
            // onActivityResult. Unless a photo was picked for this popup, the file does not exist
            // and the user is asked to add a picture.
            File file = new File(imagePath);
            if (file.exists()) {
                //压缩图片 上传服务器
                Flora.with(this)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .diskDirectory(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM" + File.separator + "EDT_ScreenShot"))//设置保存路径
                        .load(file)
                        .compress(path -> uploadImage(etRecheckReply,quesChildInfoItem, path));
            } else {
                showToast(getString(R.string.pleaseAddPic));
            }
        }
    }

    /**
     * Same reply check and result choice as submitWithPhoto, but posts the recheck at once with an
     * empty image list.
     */
    private void submitWithoutPhoto(EditText etRecheckReply,RadioGroup rgGroup,QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean quesChildInfoItem, View view) {
        String replyString = etRecheckReply.getText().toString().trim();
        if (TextUtils.isEmpty(replyString)) {
            showToast(getString(R.string.replyNotNull));
        } else {
            recheckResult = 0;
            int checkedRadioButtonId = rgGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.pass_recheck) {
                recheckResult = 0;
            } else if (checkedRadioButtonId == R.id.noPass_recheck) {
                recheckResult = 1;
            }
                postRecheck(quesChildInfoItem, etRecheckReply, recheckResult,new ArrayList<>());
        }
    }


    /**
     * Runs when the upload subscription starts. On a failed upload, onImageUploaded or
     * onUploadError dismiss the dialog. On success the chain continues into postRecheck, whose
     * handlers dismiss it.
     */
    private void showUploadingDialog() {
        showPD(getString(R.string.uploading));

    }

    /**
     * Only a code of 1 leads to the recheck submit; its mRemark is sent as the image reference
     * with type 1. On any other code, an upload-failure toast is shown and the dialog is dismissed.
     */
    private void onImageUploaded(ArrayList<QuestionNaireSubmitRecheckCommand.DataBean.ImgListBean> imgListBeen, QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean quesChildInfoItem, EditText etRecheckReply, UpLoadImageResult uploadImageResult) {
        if (uploadImageResult.mCode == 1) {
            // imgListBeen is created new for each upload, so the submitted list holds exactly this
            // one image.
            imgListBeen.add(new QuestionNaireSubmitRecheckCommand
                    .DataBean
                    .ImgListBean(1,uploadImageResult.mRemark ));
            postRecheck(quesChildInfoItem, etRecheckReply, recheckResult,imgListBeen);
        } else {
            showToast(getString(R.string.uploadPicFail));
            dismissPD();
        }
    }

    /**
     * Any upload error ends the chain here. No recheck is submitted and the popup stays open.
     */
    private void onUploadError(Throwable error) {
        showToast(getString(R.string.uploadPicFail));
        dismissPD();
    }

    /**
     * Sends the recheck for one question, using the shop and questionnaire from patrolItem and the
     * row's question ID. The reply text is read again from the field when the request is built.
     */
    private void postRecheck(QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean quesChildInfoItem, EditText etRecheckReply, int recheckResult, ArrayList<QuestionNaireSubmitRecheckCommand.DataBean.ImgListBean> imgListBeen) {
        Api.getInstance()
                .mService
                .submitPatrolRecheck(
                        new QuestionNaireSubmitRecheckCommand(
                                new QuestionNaireSubmitRecheckCommand
                                        .DataBean(patrolItem.mShopUUID, patrolItem.mQuestionnaireID, quesChildInfoItem.mQuestionID, recheckResult, etRecheckReply.getText().toString(), imgListBeen)))
                .compose(RxSchedulers.<Common_Result>ioToMain())
                .doOnSubscribe(this::showSubmittingDialog)
                .subscribe(this::onRecheckSubmitted, this::onSubmitError);
    }

    private void showSubmittingDialog() {
        showPD(getString(R.string.submitting));
    }

    /**
     * Only code 1 closes the popup, clears the screenshot album and reloads the list. Code 6 goes
     * to reLogin, and any other code keeps the popup open with a retry toast. The progress dialog
     * is dismissed in every case.
     */
    private void onRecheckSubmitted(Common_Result result) {
        if (result.mCode == 1) {
            showToast(getString(R.string.submitSuccess));
            popupWindow.dismiss();
            ScreenshotUtils.clearScreenshotAlbum();
            loadData();
        } else if (result.mCode == 6) {
            reLogin();
        } else {
            showToast(getString(R.string.submitMoreTime));
        }
        dismissPD();
    }

    /**
     * A failed request leaves the popup open so the user can submit again.
     */
    private void onSubmitError(Throwable error) {
        showToast(getString(R.string.submitFail));
        dismissPD();
    }

    @Override
    public void showLoadError() {
        showToast(getString(R.string.getCheckFail));
    }

    /**
     * popupwindow消失的时候调用
     */
    private void setWindowAlpha(WindowManager.LayoutParams params) {
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }


    /**
     * Called through the view contract. showLoading and hideLoading only switch the
     * pull-to-refresh spinner.
     */
    @Override
    public void showLoading() {
        mRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefresh.setRefreshing(false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled only when the result code is 1004, the request code is 100 and data is present.
        // The selection is read from the "extra_result_items" extra.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {    //requestCode=100 选择相册
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is used. It is shown in photoView, which belongs to
                // the last recheck popup opened.
                imagePath = images.get(0).path;
                Glide.with(this).load(imagePath).into(photoView);
            }
        }
    }

    private void uploadImage(EditText etRecheckReply,QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean quesChildInfoItem, String path) {
        ArrayList<QuestionNaireSubmitRecheckCommand.DataBean.ImgListBean> imgListBeen = new ArrayList<>();
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("picture", file.getName(), requestFile);
        Api.getInstance().mService.uploadImage(body)
                .compose(RxSchedulers.<UpLoadImageResult>ioToMain())
                .doOnSubscribe(this::showUploadingDialog)
                .subscribe(uploadImageResult -> onImageUploaded(imgListBeen, quesChildInfoItem, etRecheckReply, uploadImageResult),
                        this::onUploadError);
    }



    /**
     * Section adapter over the flattened list from showDetail. Header entries are drawn by
     * convertHead with the header layout, and rows by convert with the content layout.
     */
    private final class PatrolDetailAdapter extends BaseSectionQuickAdapter {


        PatrolDetailAdapter(int layoutResId, int sectionHeadResId, List<QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, SectionEntity item) {
            // header holds the group name that showDetail passed when it built the header entry.
            QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean detailBean = (QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean) item;
            helper.setText(R.id.tv_appraisedetail_item, detailBean.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Builds "serial. name" and, for question type 1, appends a bracketed minus label. The
            // red span covers only the appended text. Example: "3. Clean floor" has 14 characters,
            // so the span runs from 14 to the end of the label. For other types both indices are
            // 14 and the span is empty.
            QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean patrolDetailItem = (QuestionNaireQuesInfoResult.DataBean.ListBean.QuesChildInfoBean) item;
            // 红色标签的设置
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(patrolDetailItem.mSerializeNum+". "+patrolDetailItem.mQuestionName);
            int questionNameIndex = spannableStringBuilder.length();
            if(patrolDetailItem.mQuestionType ==1){//减分项
                spannableStringBuilder.append("【").append(getString(R.string.minus)).append("】");

            }
            int deferentIndex = spannableStringBuilder.length();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), questionNameIndex, deferentIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            helper.setText(R.id.tv_appraiseName, spannableStringBuilder);
            helper.setText(R.id.tv_percentage, getString(R.string.scoreValue) + patrolDetailItem.mScore);
            // Answer 0 shows pass, 1 shows not pass, and any other value shows the no-appraisal
            // text. Only answer 1 is drawn red; the others are gray.
            helper.setText(R.id.tv_itemName, patrolDetailItem.mAnswer == 0 ? getString(R.string.pass) : patrolDetailItem.mAnswer == 1 ? getString(R.string.noPass) : getString(R.string.noAppraise));
            helper.setTextColor(R.id.tv_itemName, patrolDetailItem.mAnswer == 1 ? Color.RED : Color.GRAY);
        }
    }
}
