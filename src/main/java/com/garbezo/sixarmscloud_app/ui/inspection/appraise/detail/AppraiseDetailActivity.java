/*
 * Shows one appraisal record, passed in as the intent extra "info", and lets the user send pending
 * appeal reasons or replies for it. initView asks the presenter for the details, and showDetails
 * fills the score header, the per-category score list and a two-tab category list (deducted items
 * and all items). Picking a category in rvSort shows that category's items in a
 * SortDetailFragment, which reports its own selection back through onSelected. Pending reasons or
 * replies are read as JSON from shared preferences. They mark items and enable the submit button
 * on restart, are sent through the presenter after a confirm dialog, and are cleared after a
 * successful submit or when the user chooses to exit. UserTypeUtils.isUserTypeOne() picks the
 * path: type one works with replies, any other type works with appeal reasons.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.UserTypeUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean.AppraseItemListBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort.SortAdapter;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort.SortDetailFragment;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort.SortLogger;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.sort.SortSelectListener;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.MaxHeightRecyclerView;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评价详情
 */
@SuppressLint("NonConstantResourceId")
public class AppraiseDetailActivity extends BaseActivity<AppraiseDetailPresenter, AppraiseDetailModel>
        implements BaseFragment.FragmentInteraction, IAppraiseDetailConstract.IAppraiseDetailView, SortSelectListener {

    @BindView(R2.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R2.id.rvSort)
    RecyclerView rvSort;
    /**
     * Shown instead of mBg when the current tab has no category with items.
     */
    @BindView(R2.id.merView)
    View emptyView;

    @BindView(R2.id.mTvScoreTitle)
    TextView mTvScoreTitle;
    @BindView(R2.id.mTvScore)
    TextView mTvScore;
    @BindView(R2.id.mTvPercentageScoreRate)
    TextView mTvPercentageScoreRate;
    @BindView(R2.id.mRecyclerViewScoreDetail)
    MaxHeightRecyclerView mRecyclerViewScoreDetail;
    /**
     * Container for the score and category views; showSortList toggles it opposite to emptyView,
     * and showDetails sets its background.
     */
    @BindView(R2.id.mBg)
    LinearLayout mBg;
    private SortAdapter sortAdapter;
    private LinearLayoutManager sortLayoutManager;
    /**
     * Tab 0 is the deducted list and any other position is the full list; refreshCurrentList and
     * the category click handler both branch on it.
     */
    int tabIndex;
    /**
     * Set by a category click so that the next onSelected callback from the fragment skips
     * setSelectedIndex once and then clears the flag.
     */
    boolean suppressScroll;
    /**
     * Last clicked category position; showSortList clamps it to the current list's last index, so
     * the selection carries across tab switches where possible.
     */
    int selectedPosition = 0;

    // 扣分项
    List<AppraiseDetailsItemBean> deductList = new ArrayList<>();
    // 全部评价项
    List<AppraiseDetailsItemBean> allList = new ArrayList<>();

    /**
     * The fragment most recently created by showSortDetail; null until a non-empty category list
     * is shown, and category clicks do nothing while it is null.
     */
    SortDetailFragment sortDetailFragment;
    /***列表数据源***/
    AppraiseResultListResult.DataBean.ListBean listBean;  //列表传递过来的数据
    /**
     * Kept from showDetails so selectSortItem can reach the full list from the server response.
     */
    private AppraiseDetailsResultNew resultData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_details;
    }

    /**
     * 刷新当前显示的项目列表
     */
    final void refreshCurrentList() {
        // Before details arrive both lists are empty, so this shows the empty view.
        if (tabIndex == 0) {
            showSortList(deductList);
        } else {
            showSortList(allList);
        }
    }

    /**
     *
     * @return 申诉回复列表
     */
    @SuppressLint("LongLogTag")
    final List<AppealReplyCommand.DataBean> loadAppealReplies() {
        // Each call reads and parses the stored JSON again and returns a new list; an absent or
        // empty value gives an empty list rather than null.
        String appealReplyJson = (String) SpUtils.getSpValue(this, AppConstants.IntentExtras.CacheKeys.APPEAL_REPLY_JSON, "");
        Log.i("AppraiseDetailActivityNew", "appealReplyJson: " + appealReplyJson);
        if (!TextUtils.isEmpty(appealReplyJson)) {
            return App.getGson().fromJson(appealReplyJson, new com.google.gson.reflect.TypeToken<List<AppealReplyCommand.DataBean>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     *
     * @return 申诉理由列表
     */
    final List<AppealSubmitCommand.AppealReasonBean> loadAppealReasons() {
        // Same contract as loadAppealReplies, but for the appeal reason key; an empty or missing
        // value yields an empty list.
        String appealReasonJson = (String) SpUtils.getSpValue(this, AppConstants.IntentExtras.CacheKeys.APPEAL_REASON_JSON, "");
        if (!TextUtils.isEmpty(appealReasonJson)) {
            return App.getGson().fromJson(appealReasonJson, new com.google.gson.reflect.TypeToken<List<AppealSubmitCommand.AppealReasonBean>>() {
            }.getType());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 添加检查项目详情
     *
     * @param itemsBean 当前分类下的评价项
     */
    private void showSortDetail(List<AppraiseDetailsItemBean.AppraseItemListBean> itemsBean) {
        // Each call creates a new SortDetailFragment and puts it in place of the previous one under
        // the tag "only"; the reply submit path looks up this same tag.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // The items travel to the fragment as a JSON string argument together with the record's
        // ID, type and status.
        sortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        String dataJson = App.getGson().toJson(itemsBean);
        bundle.putString("keyDataJson", dataJson);
        bundle.putInt("keyAppraiseInfoID", listBean.mAppraiseInfoID);
        bundle.putInt("keyAppraiseType", listBean.mAppraiseType);
        bundle.putInt("keyAppraiseStatus", listBean.mAppraiseStatus);
        sortDetailFragment.setArguments(bundle);
        sortDetailFragment.setListener(this);

        ft.replace(R.id.lin_fragment, sortDetailFragment, "only");
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, instead of throwing; such a change may be lost if the state is restored.
        ft.commitAllowingStateLoss();
    }


    /**
     * Removes, in place, each category whose item list is null or empty; walking from the end
     * keeps removals from shifting indexes that are still to be visited.
     */
    private static void removeEmptySortItems(List<AppraiseDetailsItemBean> items) {
        for (int i = items.size() - 1; i >= 0; i--) {
            List<AppraseItemListBean> appraseItemList = items.get(i).getAppraseItemList();
            if (appraseItemList == null || appraseItemList.size() <= 0) {
                items.remove(i);
            }
        }
    }

    private void showSortList(List<AppraiseDetailsItemBean> items) {
        List<String> itemNameList = new ArrayList<>();
        for (int i = items.size() - 1; i >= 0; i--) {
            // Only categories whose item list passes ObjectUtils.isNotEmpty get a name, while the index below reads
            // items directly, so the positions match only when every category was kept.
            // removeEmptySortItems runs first in showDetails to make that hold.
            if (ObjectUtils.isNotEmpty(items.get(i).getAppraseItemList())) {
                // Each entry has the form "typeName,noPassCount,isStatusOne", for example
                // "Hygiene,2,false". Inserting at index 0 while walking backwards keeps the
                // entries in list order.
                itemNameList.add(0, items.get(i).getTypeName() + "," + items.get(i).getNoPassCount() + "," + (listBean.mAppraiseStatus == 1));
            }
        }
        if (itemNameList.size() > 0) {
            mBg.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            sortAdapter.replaceData(itemNameList);
            // Clamp example: selectedPosition 3 with a two-category list gives index 1;
            // selectedPosition 0 always stays 0.
            int index = items.size() - 1 >= selectedPosition ? selectedPosition : items.size() - 1;
            sortAdapter.setSelectedIndex(index);
            // A fresh fragment is built each time the list is shown, so tab switches and restarts
            // replace the detail pane.
            showSortDetail(items.get(index).getAppraseItemList());
        } else {
            mBg.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Resets every item's local reply mark to -1, then sets 0 on items whose status is 2, meaning
     * they still need a reply; markLocalReplies later raises replied ones to 1. Each category's
     * item list must be non-null here, which removeEmptySortItems ensures for the lists set in
     * showDetails. Returns the same list it was given.
     */
    private static List<AppraiseDetailsItemBean> initLocalReplyState(List<AppraiseDetailsItemBean> items) {

        for (int i = 0; i < items.size(); i++) {
            List<AppraseItemListBean> appraseItemList = items.get(i).getAppraseItemList();
            for (int j = 0; j < appraseItemList.size(); j++) {
                AppraseItemListBean appraseItemListBean = appraseItemList.get(j);
                appraseItemListBean.setIsLocalReply(-1);
                if (appraseItemListBean.getStatus() == 2) {
                    appraseItemListBean.setIsLocalReply(0);
                }

            }
        }
        return items;
    }

    @Override
    protected void onRestart() {
        // Recomputes reply marks from the stored replies each time the activity comes back to the
        // front, then updates the submit button and redraws the list.
        super.onRestart();
        //刷新记录
        //回复
        List<AppealReplyCommand.DataBean> dataBeans = loadAppealReplies();
        markLocalReplies(deductList, dataBeans);
        markLocalReplies(allList, dataBeans);
        // For appeal users the submit text is passed true only when at least one reason is stored.
        if (!UserTypeUtils.isUserTypeOne()) {// 本地申诉
            if (loadAppealReasons().size() > 0) {
                setTitleBarRightText(true, getString(R.string.submit), -1, 0, 0, 0);
            } else {
                setTitleBarRightText(false, getString(R.string.submit), -1, 0, 0, 0);
            }
        } else {// 本地回复
            // For reply users the submit text is passed true only if replies are stored and no
            // item in allList is still marked 0. Example: three status-2 items with replies saved
            // for two of them gives count 1, so false is passed.
            if (loadAppealReplies().size() > 0) {     //判断回复的集合是否大于0
                int count = 0;
                for (int i = 0; i < allList.size(); i++) {        //所有项目
                    List<AppraseItemListBean> appraseItemList = allList.get(i).getAppraseItemList();   //分类选项
                    for (int j = 0; j < appraseItemList.size(); j++) {
                        if (appraseItemList.get(j).getIsLocalReply() == 0) {
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    setTitleBarRightText(true, getString(R.string.submit), -1, 0, 0, 0);
                } else {
                    setTitleBarRightText(false, getString(R.string.submit), -1, 0, 0, 0);
                }
            } else {
                setTitleBarRightText(false, getString(R.string.submit), -1, 0, 0, 0);
            }
        }
        // Redraws the current tab so that the new marks reach a freshly built fragment.
        refreshCurrentList();
    }

    /**
     * Resets the marks on items, collects every mAppraiseID from all stored replies, and marks
     * each item whose appraise ID equals one of them with 1.
     */
    private static void markLocalReplies(List<AppraiseDetailsItemBean> items, List<AppealReplyCommand.DataBean> dataBeans) {
        initLocalReplyState(items);

        // Held as a List<Object> and searched with contains, so matching uses equals and each
        // lookup scans the whole list.
        List<Object> appraiseIds = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            AppealReplyCommand.DataBean dataBean = dataBeans.get(i);
            List<AppealReplyCommand.DataBean.AppealItemListBean> appealItemList = dataBean.mAppealItemList;
            for (int k = 0; k < appealItemList.size(); k++) {
                appraiseIds.add(appealItemList.get(k).mAppraiseID);
            }
        }

        for (int i = 0; i < items.size(); i++) {
            List<AppraseItemListBean> appraseItemList = items.get(i).getAppraseItemList();
            for (int j = 0; j < appraseItemList.size(); j++) {
                AppraseItemListBean appraseItemListBean = appraseItemList.get(j);
                if (appraiseIds.contains(appraseItemListBean.getAppraiseID())) {
                    appraseItemListBean.setIsLocalReply(1);
                }
            }
        }
    }


    /**
     * 把获取的数据更新到界面上
     * @param results 请求返回的结果实体
     */
    @Override
    public final void showDetails(AppraiseDetailsResultNew results) {
        // Everything below runs only once the presenter delivers data; the progress dialog is
        // closed first.
        mBg.setBackgroundColor(Color.parseColor("#f0f0f0"));
        resultData = results;
        dismissPD();
        /**设置新布局数据**/
        AppraiseDetailsResultNew.DataBean.InfoBean infoBean = results.getData().getInfo();   //总积分部分
        List<AppraiseDetailsResultNew.DataBean.ItemsBean> mData = results.getData().getItems(); //分类积分详情
        // Both lists are replaced with the server's lists, which drops any reply marks made
        // earlier.
        deductList = results.getData().getDeducts();  //扣分项列表，即不通过
        allList = results.getData().getList();  //所有评价项
        //移除没有评价项的分类
        removeEmptySortItems(deductList);
        removeEmptySortItems(allList);

        mTvScoreTitle.setText(infoBean.getName());
        mTvScore.setText(infoBean.getScore() + "/" + infoBean.getTScore());

        // Pass rate parsing: "87.5%" gives "87.5", which rounds half up to 88. A value containing
        // "NaN", or one with no "%", leaves the rate at 0.
        String rateStr = infoBean.getPassrate();
        double rate = 0;
        if (!rateStr.contains("NaN") && rateStr.contains("%")) {
            String temp = rateStr.substring(0, rateStr.indexOf("%"));
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.parseDouble(temp));
            rate = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        }
        int colorID = R.color.appraise_score_fail;
        // Colour bands on the rounded rate: below 60 is fail, 60 to 79 is pass, and 80 or more is
        // excellent; 59.5 rounds to 60 and so counts as pass.
        if (rate < 60) {
            colorID = R.color.appraise_score_fail;
        } else if (rate >= 60 && rate < 80) {
            colorID = R.color.appraise_score_pass;
        } else {
            colorID = R.color.appraise_score_excellent;
        }
        mTvPercentageScoreRate.setTextColor(getResources().getColor(colorID));
        // String.valueOf(88.0) is "88.0", and cutting at the dot shows "88%".
        mTvPercentageScoreRate.setText(String.valueOf(rate).substring(0, String.valueOf(rate).indexOf(".")) + "%");
        mRecyclerViewScoreDetail.setLayoutManager(new LinearLayoutManager(this));
        // Lists the per-category score entries from the response items, separate from the category
        // selector.
        AppraiseDetailAdapter mAdapter = new AppraiseDetailAdapter(R.layout.item_appraise_score_detail, mData);
        mRecyclerViewScoreDetail.setAdapter(mAdapter);
        // Only the status-based marks are set here; stored replies are matched onto items only in
        // onRestart.
        initLocalReplyState(deductList);
        initLocalReplyState(allList);
        // The deducted list is shown first after loading.
        showSortList(deductList);
    }

    @Override
    public final void showDetailError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public final void showMessage(String message) {
        showPD(message);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

    @Override
    public final void showSubmitResult(BaseResult result) {
        // The status is read from the result message through AppPreferences. A status of 1000
        // clears the stored data and closes the screen, 1001 triggers re-login, and anything else
        // shows the server message.
        if (AppPreferences.getInterfaceStatus(result.getMessage()) == 1000) {
            showToast(getString(R.string.submitSuccess));
            // Stored data is cleared before finishing so it is not offered again the next time
            // this record is opened.
            clearSavedAppeal();

            finish();
            EventBus.getDefault().post("appeal");
        } else if (AppPreferences.getInterfaceStatus(result.getMessage()) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.getMessage()));
        }
    }

    @Override
    public final void showSubmitError(String error) {
        showToast(error);
    }

    @Override
    public final void showReplyResult(BaseResult result) {
        // Same status handling as showSubmitResult, but with the reply success text.
        if (AppPreferences.getInterfaceStatus(result.getMessage()) == 1000) {
            showToast(getString(R.string.appealSuccessful));
            clearSavedAppeal();

            finish();
            EventBus.getDefault().post("appeal");
        } else if (AppPreferences.getInterfaceStatus(result.getMessage()) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.getMessage()));
        }

    }

    @Override
    public final void showReplyError(String error) {
        showToast(error);
    }

    @Override
    public void onBackPressed() {
        // Leaving with unsent replies (type one) or reasons (other users) opens a confirm dialog
        // instead of closing the screen.
        if (UserTypeUtils.isUserTypeOne()) {
            if (loadAppealReplies().size() > 0) {
                showExitDialog(getString(R.string.dialog_appeal_exit_title),
                        getString(R.string.dialog_appraise_details_exit_tips),
                        getString(R.string.dialog_appeal_exit),
                        getString(R.string.dialog_appraise_details_exit_cancel));
            } else {
                super.onBackPressed();
            }
        } else {
            if (loadAppealReasons().size() > 0) {
                showExitDialog(getString(R.string.dialog_appeal_exit_title),
                        getString(R.string.dialog_appraise_appeal_exit_tips),
                        getString(R.string.dialog_appeal_exit),
                        getString(R.string.dialog_appraise_details_exit_cancel));
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The tv_cancel button takes cancelText, and it is the one that clears stored data and exits;
     * tv_sure takes sureText and only closes the dialog. Callers therefore pass the exit label as
     * cancelText and the stay label as sureText.
     */
    private void showExitDialog(final String title, final String tips, final String cancelText, final String sureText) {
        final CommonDialog dialog = CommonDialog.newInstance();
        dialog.setLayoutId(com.garbezo.sixarmscloud_app.R.layout.dialog_appeal_tips);
        dialog.setConvertListener(new ConvertViewListener() {
            @Override
            public final void onConvertView(ViewHolder holder, BaseDialogFragment baseDialog) {
                TextView tv_title = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_title);
                TextView tv_tips_content = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_tips_content);
                TextView tv_sure = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_sure);
                TextView tv_cancel = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_cancel);

                tv_title.setText(title);
                tv_tips_content.setText(tips);
                tv_cancel.setText(cancelText);
                tv_sure.setText(sureText);

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // 退出按钮：清除本地保存的数据后关闭页面
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {


                        // Clearing comes before finish so that discarded reasons or replies are
                        // gone when the user returns to this screen.
                        clearSavedAppeal();
                        dialog.dismiss();
                        finish();
                    }
                });

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 清除保存的申诉/回复数据
     */
    private void clearSavedAppeal() {
        //申诉原因/回复json
        String appealType = UserTypeUtils.isUserTypeOne() ? AppConstants.IntentExtras.CacheKeys.APPEAL_REPLY_JSON :
                AppConstants.IntentExtras.CacheKeys.APPEAL_REASON_JSON;
        SpUtils.removeSpValue(this, appealType);
    }

    @Override
    public final void onSelected(int index) {
        selectSortItem(index, false);
    }


    /**
     * fromActivity is true when the user clicked the category list and false when the fragment
     * reports a selection; both paths end by scrolling the list toward the index.
     */
    private void selectSortItem(int index, boolean fromActivity) {

        if (fromActivity) {
            sortAdapter.setSelectedIndex(index);
            for (int i = 0; i < index; i++) {

                resultData.getData().getList().get(i).getAppraseItemList().size();

            }
            SortLogger.d(String.valueOf(selectedPosition));
        } else {
            //这里做个判断，如果是从右侧滑动列表回调过来的，就不需要再次设置选中项
            if (suppressScroll) {
                suppressScroll = false;
            } else {
                sortAdapter.setSelectedIndex(index);
            }
            SortLogger.d(String.valueOf(index));
        }

        scrollSortListTo(index);
    }


    private void scrollSortListTo(int index) {
        // getChildAt takes a position relative to the first visible child, so a category that is
        // off screen gives null and no scroll happens.
        View view = rvSort.getChildAt(index - sortLayoutManager.findFirstVisibleItemPosition());
        if (view != null) {
            int top = view.getTop();
            // Scrolls so the child's top edge moves to the vertical middle; for example top 600 in
            // an 800-high list scrolls down by 200.
            int offset = top - rvSort.getHeight() / 2;
            rvSort.smoothScrollBy(0, offset);
        }
    }

    @Override
    public void initView() {
        /**
         * 从列表传过来的数据
         */
        listBean = (AppraiseResultListResult.DataBean.ListBean) getIntent().getSerializableExtra("info");
        int logID = listBean.mAppraiseInfoID;
        mPresenter.loadDetails(logID);

        setShowTitleBar(true, true);
        setTitleBarText(true, listBean.mShopAlias, -1, 0, 0, 0);
        // The submit text validates stored data and opens a confirm dialog, or shows a toast when
        // nothing can be sent yet.
        getTitleBarRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是整改还是申诉（分别为回复和申诉理由）
                if (!UserTypeUtils.isUserTypeOne()) {           //本地申诉
                    //判断是否有申诉理由
                    if (loadAppealReasons().size() > 0) {
                        final String title = getString(R.string.tiShi);
                        // The dialog text counts stored reason entries.
                        final String tips = String.format(getString(R.string.submitNowAppeal), loadAppealReasons().size());
                        final String cancelText = getString(R.string.cancel);
                        final String sureText = getString(R.string.sure);

                        final CommonDialog dialog = CommonDialog.newInstance();
                        dialog.setLayoutId(com.garbezo.sixarmscloud_app.R.layout.dialog_appeal_tips);
                        dialog.setConvertListener(new ConvertViewListener() {
                            @Override
                            public final void onConvertView(ViewHolder holder, BaseDialogFragment baseDialog) {
                                TextView tv_title = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_title);
                                TextView tv_tips_content = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_tips_content);
                                TextView tv_sure = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_sure);
                                TextView tv_cancel = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_cancel);

                                tv_title.setText(title);
                                tv_tips_content.setText(tips);
                                tv_cancel.setText(cancelText);
                                tv_sure.setText(sureText);

                                tv_sure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        dialog.dismiss();
                                        if (UserTypeUtils.isUserTypeOne()) {
                                            ArrayList<AppealReplyCommand.DataBean> appealReplies = new ArrayList<>(loadAppealReplies());
                                            getSupportFragmentManager().findFragmentByTag("only");
                                            mPresenter.replyAppeal(appealReplies);

                                        } else {
                                            // Copies the stored reasons into a new list and sends
                                            // them to the presenter with this record's ID.
                                            ArrayList<AppealSubmitCommand.AppealReasonBean> appealReasons = new ArrayList<>(loadAppealReasons());
                                            mPresenter.submitAppeal(listBean.mAppraiseInfoID, appealReasons);
                                        }
                                    }
                                });

                                tv_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {

                                        dialog.dismiss();
                                    }
                                });

                            }
                        });
                        dialog.show(getSupportFragmentManager());


                    } else {
                        showToast(getString(R.string.noAppealContent));
                    }


                } else {           //本地回复
                    //判断是否有回复
                    if (loadAppealReplies().size() > 0) {     //判断回复的集合是否大于0
                        // Same pending count as in onRestart: items still marked 0 have no stored
                        // reply.
                        int count = 0;
                        for (int i = 0; i < allList.size(); i++) {        //所有项目

                            List<AppraseItemListBean> appraseItemList = allList.get(i).getAppraseItemList();   //分类选项
                            for (int j = 0; j < appraseItemList.size(); j++) {
                                if (appraseItemList.get(j).getIsLocalReply() == 0) {
                                    count++;
                                }
                            }
                        }
                        if (count == 0) {
                            int size = 0;
                            // The dialog count is the total appeal items across all stored
                            // replies; two replies with 2 and 3 items give 5. Each pass reparses
                            // the JSON twice.
                            for (int k = 0; k < loadAppealReplies().size(); k++) {
                                size += loadAppealReplies().get(k).mAppealItemList.size();
                            }
                            final String title = getString(R.string.tiShi);
                            final String tips = String.format(getString(R.string.submitNowAppeal), size);
                            final String cancelText = getString(R.string.cancel);
                            final String sureText = getString(R.string.sure);

                            final CommonDialog dialog = CommonDialog.newInstance();
                            dialog.setLayoutId(com.garbezo.sixarmscloud_app.R.layout.dialog_appeal_tips);
                            dialog.setConvertListener(new ConvertViewListener() {
                                @Override
                                public final void onConvertView(ViewHolder holder, BaseDialogFragment baseDialog) {
                                    TextView tv_title = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_title);
                                    TextView tv_tips_content = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_tips_content);
                                    TextView tv_sure = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_sure);
                                    TextView tv_cancel = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_cancel);

                                    tv_title.setText(title);
                                    tv_tips_content.setText(tips);
                                    tv_cancel.setText(cancelText);
                                    tv_sure.setText(sureText);

                                    tv_sure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {
                                            dialog.dismiss();
                                            if (UserTypeUtils.isUserTypeOne()) {
                                                // Copies the stored replies into a new list and
                                                // passes them to the presenter.
                                                ArrayList<AppealReplyCommand.DataBean> appealReplies = new ArrayList<>(loadAppealReplies());
                                                getSupportFragmentManager().findFragmentByTag("only");
                                                mPresenter.replyAppeal(appealReplies);

                                            } else {
                                                ArrayList<AppealSubmitCommand.AppealReasonBean> appealReasons = new ArrayList<>(loadAppealReasons());
                                                mPresenter.submitAppeal(listBean.mAppraiseInfoID, appealReasons);
                                            }
                                        }
                                    });

                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public final void onClick(View view) {

                                            dialog.dismiss();
                                        }
                                    });

                                }
                            });
                            dialog.show(getSupportFragmentManager());
                        } else {
                            // Reports how many items still need a reply before submitting is
                            // allowed.
                            showToast(String.format(getString(R.string.submit_now_appeal_tips), count));
                        }
                    } else {
                        showToast(getString(R.string.noReply));
                    }

                }

            }
        });

        // Tab order fixes tabIndex: 0 is deducted items and 1 is all items.
        List<String> mTitles = new ArrayList<>();
        mTitles.add(getString(R.string.evaluation_result_points_deducted_items));
        mTitles.add(getString(R.string.evaluation_result_all));
        for (int i = 0; i < mTitles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles.get(i)));
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs rebuilds the category list and detail fragment for the chosen
                // list.
                tabIndex = tab.getPosition();
                refreshCurrentList();
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The layout manager is kept in a field because scrollSortListTo needs the first visible
        // position.
        sortLayoutManager = new LinearLayoutManager(this);
        rvSort.setLayoutManager(sortLayoutManager);
        rvSort.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        sortAdapter = new SortAdapter(new ArrayList<>());
        rvSort.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored until the first non-empty list has created a fragment.
                if (sortDetailFragment != null) {

                    suppressScroll = true;
                    // Remembered so that showSortList keeps this category selected when the list
                    // is rebuilt.
                    selectedPosition = position;
                    selectSortItem(position, true);
                    if (tabIndex == 0) {
                        if (sortDetailFragment != null) {
                            // Updates the existing fragment in place instead of building a new
                            // one; the adapter position indexes the list directly because empty
                            // categories were removed in showDetails.
                            sortDetailFragment.updateItems(deductList.get(position).getAppraseItemList());
                        }
                    } else {
                        if (sortDetailFragment != null) {
                            sortDetailFragment.updateItems(allList.get(position).getAppraseItemList());
                        }
                    }
                }
            }
        });

    }

    @Override
    public final void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> requestComment, Map<String, CommentBean> replyMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapList) {
        //不用
    }

}
