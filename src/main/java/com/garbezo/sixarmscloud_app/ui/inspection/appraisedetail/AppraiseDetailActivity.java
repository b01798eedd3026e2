/*
 * Shows the details of one appraisal and lets the user either appeal its items or reply to
 * appeals, depending on ModeUtils.isReplyMode(). The appraisal bean from the intent supplies the
 * ID for the presenter request, and the response fills the score header, the score detail list and
 * two category lists (deducted items and all items), which share one sort list switched by the
 * tabs. Picking a category passes its items to a SortDetailFragment, and selectSortItem callbacks
 * move the highlight in the sort list. Pending appeal reasons or replies are kept as JSON in
 * preferences; they decide the title bar submit button, the confirm dialog and the exit dialog on
 * back, and they are removed after a successful submit or on exit. Each item carries a local reply
 * mark of -1, 0 or 1, set on load and recomputed with the cached replies on every restart.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.n;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.AppConfig;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialog;
import com.garbezo.sixarmscloud_app.base.BaseFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewCallback;
import com.garbezo.sixarmscloud_app.base.util.PrefsUtils;
import com.garbezo.sixarmscloud_app.base.util.ModeUtils;
import com.garbezo.sixarmscloud_app.base.util.ResultUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.ConvertHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealReplyCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppealSubmitCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsItemBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseDetailsResultNew;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort.SortAdapter2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort.SortDetailFragment;
import com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort.SortListener;
import com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.sort.SortLogger;
import com.garbezo.sixarmscloud_app.view.AppDialog;
import com.garbezo.sixarmscloud_app.view.MaxHeightRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 功能：评价详情
 */
@SuppressLint("NonConstantResourceId")
public class AppraiseDetailActivity extends BaseActivity<AppraiseDetailPresenter, AppraiseDetailModel> implements BaseFragment.Listener, IAppraiseDetailConstract.IAppraiseDetailView, SortListener {

    @BindView(R.id.tv_title_score)
    TextView mTvScoreTitle;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_percentage_score_rate)
    TextView mTvPercentageScoreRate;
    @BindView(R.id.rv_score_detail)
    MaxHeightRecyclerView mRecyclerViewScoreDetail;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.lin_bg)
    LinearLayout mBg;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * Index of the last clicked category; populateSortList reuses it, clamped to the current list,
     * whenever the tab or the data changes.
     */
    private int selectedPosition = 0;
    /**
     * Both lists start empty so that onRestart and the submit checks work before data arrives;
     * bindDetails replaces them with the server's lists.
     */
    private List<AppraiseDetailsItemBean> deductList = new ArrayList<>();
    private List<AppraiseDetailsItemBean> appraiseList = new ArrayList<>();

    private LinearLayoutManager layoutManager;

    /**
     * Points at the most recently created detail fragment; updateSortDetail pushes item lists into
     * it, and the row click does nothing while it is null.
     */
    private SortDetailFragment sortFragment;
    /**
     * Read from the "info" extra; its ID, type, status and shop alias feed the request, the title,
     * the sort titles and the fragment arguments.
     */
    private AppraiseResultListResult.DataBean.ListBean appraiseInfo;

    /**
     * Set from the selected tab; 0 means the deducted-items list and any other value means the
     * full list.
     */
    private int tabIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_details;
    }

    /**
     * Reads the intent bean and starts the detail request, then sets up the views; the sort
     * adapter created in initViews must exist by the time showAppraiseDetail builds the list.
     */
    @Override
    public void initView() {
        loadAppraiseInfo();
        initViews();
    }

    private void loadAppraiseInfo() {
        // The launching intent must carry the serialized list bean under "info"; later code
        // dereferences it without checks.
        appraiseInfo = (AppraiseResultListResult.DataBean.ListBean) getIntent().getSerializableExtra("info");
        requestAppraiseDetails(appraiseInfo.mAppraiseInfoID);
        setShowTitleBar(true, true);
        setTitleBarText(true, appraiseInfo.mShopAlias, -1, 0, 0, 0);
    }

    private void initViews() {
        // The right title bar text acts as the submit button; its checks mirror updateSubmitButton
        // and re-read the preferences cache on each click.
        getTitleBarRightTextView().setOnClickListener(v -> {
            if (!ModeUtils.isReplyMode()) {
                // 有申诉单可以提交
                if (getAppealReasons().size() > 0) {
                    // The dialog message is formatted with the number of cached appeal reasons, so
                    // three cached reasons give a count of 3.
                    showAppealDialog(getString(R.string.tiShi), String.format(getString(R.string.submitNowAppeal), getAppealReasons().size()), getString(R.string.cancel), getString(R.string.sure));
                } else {
                    showToast(getString(R.string.noAppealContent));
                }
            } else {
                // 所有的都已经反馈
                if (getAppealReplies().size() > 0) {
                    // Counts items in the full list that are still marked 0; submitting is allowed
                    // only when every item that needs a reply has been marked 1 by
                    // markRepliedItems.
                    int num = 0;
                    for (int i = 0; i < appraiseList.size(); i++) {
                        List<AppraiseDetailsItemBean.AppraseItemListBean> appraseItemList = appraiseList.get(i).getAppraseItemList();
                        for (int j = 0; j < appraseItemList.size(); j++) {
                            // 0 是待反馈
                            if (appraseItemList.get(j).getIsLocalReply() == 0) {
                                num++;
                            }
                        }
                    }
                    if (num == 0) {
                        // The dialog count is the sum of the item lists over all cached reply
                        // beans, so beans with 3 and 2 items give 5.
                        int totalReplies = 0;
                        for (int i = 0; i < getAppealReplies().size(); i++) {
                            totalReplies = totalReplies + getAppealReplies().get(i).mAppealItemList.size();
                        }
                        showAppealDialog(getString(R.string.tiShi), String.format(getString(R.string.submitNowAppeal), totalReplies), getString(R.string.cancel), getString(R.string.sure));
                    } else {
                        // Otherwise the toast reports how many items still need a reply.
                        showToast(String.format(getString(R.string.submit_now_appeal_tips), num));
                    }
                } else {
                    showToast(getString(R.string.noReply));
                }
            }
        });


        // The tab order fixes the meaning of tabIndex: the first tab is the deduction list and the
        // second is the full list.
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.evaluation_result_points_deducted_items));
        tabs.add(getString(R.string.evaluation_result_all));

        // 添加TabItem
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.a(mTabLayout.a().a(tabs.get(i)));
        }

        // 添加TabLayout的Tab切换选项监听
        mTabLayout.a(new TabLayout.c_2() {
            @Override
            public void a(TabLayout.Tab tab) {
                // refreshList rebuilds the sort list and the detail fragment for the newly chosen
                // tab, and keeps selectedPosition when it still fits.
                tabIndex = tab.c();
                refreshList();
            }

            @Override
            public void b(TabLayout.Tab tab) {

            }

            @Override
            public void c(TabLayout.Tab tab) {

            }
        });

        // layoutManager is kept in a field because scrollToSortItem needs it to locate the
        // children of rvSort.
        layoutManager = new LinearLayoutManager(this);
        rvSort.setLayoutManager(layoutManager);
        rvSort.a(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        sortAdapter = new SortAdapter2(new ArrayList<>());
        rvSort.setAdapter(sortAdapter);

        sortAdapter.a(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sortFragment != null) {
                    // Set before the selection update so that the next non-click selectSortItem
                    // call only clears the flag instead of moving the highlight away from the
                    // clicked row.
                    suppressScroll = true;
                    selectedPosition = position;
                    updateSortSelection(position, true);

                    List<AppraiseDetailsItemBean.AppraseItemListBean> listBeans = null;

                    if (tabIndex == 0) {
                        // 扣款
                        listBeans = deductList.get(position).getAppraseItemList();
                    } else {
                        // 全部
                        listBeans = appraiseList.get(position).getAppraseItemList();
                    }
                    // Reuses the existing fragment instead of creating one, so a click only swaps
                    // the items shown.
                    updateSortDetail(listBeans);
                }
            }
        });
    }

    /**
     * Redraws with the list of the current tab; it runs on tab change and from onRestart after the
     * reply marks change.
     */
    private void refreshList() {
        if (tabIndex == 0) {
            // 扣款
            populateSortList(deductList);
        } else {
            // 全部
            populateSortList(appraiseList);
        }
    }

    private SortAdapter2 sortAdapter;

    /**
     * Only starts the load through the presenter; this class fills the screen later, in
     * showAppraiseDetail.
     */
    public void requestAppraiseDetails(int appraiseId) {
        mPresenter.loadAppraiseDetail(appraiseId);
    }

    @SuppressLint("LongLogTag")
    private List<AppealReplyCommand.DataBean> getAppealReplies() {
        String jsonString = (String) PrefsUtils.get(this, AppConfig.IntentKeys.CacheKeys.APPEAL_REPLIES, "");
        Log.i("AppraiseDetailActivityNew", "appealReplyJson: " + jsonString);
        List<AppealReplyCommand.DataBean> appealReplies;
        if (!TextUtils.isEmpty(jsonString)) {
            appealReplies = App.getGson().a(jsonString, new TypeToken<List<AppealReplyCommand.DataBean>>() {
            }.b());
        } else {
            appealReplies = new ArrayList<>();
        }
        return appealReplies;
    }

    /**
     * Works like getAppealReplies but reads the APPEAL_REASONS key; each call parses again, so the
     * result reflects the cache at that moment.
     */
    private List<AppealSubmitCommand.AppealReasonBean> getAppealReasons() {
        String jsonString = (String) PrefsUtils.get(this, AppConfig.IntentKeys.CacheKeys.APPEAL_REASONS, "");
        List<AppealSubmitCommand.AppealReasonBean> beans;
        if (!TextUtils.isEmpty(jsonString)) {
            beans = App.getGson().a(jsonString, new TypeToken<List<AppealSubmitCommand.AppealReasonBean>>() {
            }.b());
        } else {
            beans = new ArrayList<>();
        }
        return beans;
    }

    /**
     * Copies the cached replies into a list and hands them to the presenter's replyAppeal.
     */
    private void submitAppealReplies(Collection<AppealReplyCommand.DataBean> replyDataBeans) {
        SortDetailFragment detailFragment;
        List<AppealReplyCommand.DataBean> replyDataBeans1 = new ArrayList<>(replyDataBeans);
        detailFragment = (SortDetailFragment) getSupportFragmentManager().a("only");
        mPresenter.replyAppeal(replyDataBeans1);
    }

    /**
     * Sends the cached reasons together with the appraisal ID from the intent bean.
     */
    private void submitAppeal(Collection<AppealSubmitCommand.AppealReasonBean> collection) {
        List<AppealSubmitCommand.AppealReasonBean> appealReasons = new ArrayList<>(collection);
        mPresenter.submitAppeal(appraiseInfo.mAppraiseInfoID, appealReasons);
    }


    // 显示生成的fragment
    public void showSortDetail(List<AppraiseDetailsItemBean.AppraseItemListBean> listBeans) {
        // Each call builds a fresh SortDetailFragment, so sortFragment always points at the newest
        // one; the items travel as JSON in the arguments, along with the appraisal ID, type and
        // status.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.a();

        sortFragment = new SortDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putString("keyDataJson", App.getGson().a(listBeans));
        bundle.putInt("keyAppraiseInfoID", appraiseInfo.mAppraiseInfoID);
        bundle.putInt("keyAppraiseType", appraiseInfo.mAppraiseType);
        bundle.putInt("keyAppraiseStatus", appraiseInfo.mAppraiseStatus);
        sortFragment.setArguments(bundle);

        // This activity is passed as the fragment's listener; it implements both
        // BaseFragment.Listener and SortListener.
        sortFragment.setListener(this);

        // Uses the container lin_fragment and the tag "only".
        transaction.a(R.id.lin_fragment, sortFragment, "only");
        transaction.c();
    }


    /**
     * Does nothing until showSortDetail has created a fragment.
     */
    private void updateSortDetail(List<AppraiseDetailsItemBean.AppraseItemListBean> listBeans) {
        if (sortFragment != null) {
            sortFragment.updateList(listBeans);
        }
    }


    /**
     * Runs once per loaded result. It replaces both lists, drops empty categories, fills the
     * header and the score detail list, resets the reply marks and shows the deduction list first.
     */
    private void bindDetails(AppraiseDetailsResultNew detailsResult) {
        AppraiseDetailsResultNew.DataBean.InfoBean infoBean = detailsResult.getData().getInfo();
        List<AppraiseDetailsResultNew.DataBean.ItemsBean> itemsBeans = detailsResult.getData().getItems();

        deductList = detailsResult.getData().getDeducts();
        appraiseList = detailsResult.getData().getList();

        // Removing empty categories first means markLocalReplyStatus and the counting loops never
        // meet a null item list.
        removeEmptyItems(deductList);
        removeEmptyItems(appraiseList);

        mTvScoreTitle.setText(infoBean.getName());
        // Shown as score over total, for example "45/50".
        mTvScore.setText(infoBean.getScore() + "/" + infoBean.getTScore());
        String passrate = infoBean.getPassrate();
        double scoreRate = 0.0;
        // Only a value without "NaN" and with "%" is parsed; anything else leaves the rate at 0,
        // which shows as "0%" in the fail color.
        if (!passrate.contains("NaN")) {
            // 没有NaN
            if (passrate.contains("%")) {
                String s = passrate.substring(0, passrate.indexOf("%"));
                // 保留小数点后0位
                scoreRate = BigDecimal.valueOf(Double.parseDouble(s)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            }
        }

        setScoreRate(mTvPercentageScoreRate, scoreRate);
        mRecyclerViewScoreDetail.setLayoutManager(new LinearLayoutManager(AppraiseDetailActivity.this));
        ScoreDetailAdapter scoreDetailAdapter = new ScoreDetailAdapter(R.layout.item_appraise_score_detail, itemsBeans);
        mRecyclerViewScoreDetail.setAdapter(scoreDetailAdapter);

        // 初始化本地反馈状态
        markLocalReplyStatus(deductList);
        markLocalReplyStatus(appraiseList);

        // The deductions tab is shown by default, which matches tabIndex starting at 0.
        populateSortList(deductList);
    }

    /**
     * Walks backwards so that a removal does not shift the indexes still to visit; a category with
     * a null or empty item list is dropped.
     */
    private void removeEmptyItems(List<AppraiseDetailsItemBean> beanList) {
        for (int i = beanList.size() - 1; i >= 0; i--) {
            List<AppraiseDetailsItemBean.AppraseItemListBean> appraseItemList = beanList.get(i).getAppraseItemList();
            if (appraseItemList == null || appraseItemList.size() < 1) {
                beanList.remove(i);
            }
        }
    }

    private void populateSortList(List<AppraiseDetailsItemBean> beanList) {
        // 新增额外参数 0 是 typeName ，1是扣款项， 2是否反馈
        ArrayList<String> titles = new ArrayList<>();
        // Walking backwards and inserting each title at index 0 keeps the titles in list order:
        // categories A, B, C are visited as C, B, A and end up as A, B, C. A title looks like
        // "Hygiene,2,true", and its last field is true only when the appraisal status is 1.
        for (int i = beanList.size() - 1; i >= 0; i--) {
            if (n.b(beanList.get(i).getAppraseItemList())) {
                titles.add(0, beanList.get(i).getTypeName() + "," + beanList.get(i).getNoPassCount() + "," + (appraiseInfo.mAppraiseStatus == 1 ? true : false));
            }
        }

        if (titles.size() > 0) {
            mBg.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            sortAdapter.b(titles);

            int position = 0;
            // Clamps the remembered selection, so selectedPosition 4 with three categories selects
            // index 2.
            if (beanList.size() - 1 >= selectedPosition) {
                position = selectedPosition;
            } else {
                position = beanList.size() - 1;
            }
            sortAdapter.setSelectedPosition(position);
            // Builds a new detail fragment for the selected category each time the list is
            // rebuilt.
            showSortDetail(beanList.get(position).getAppraseItemList());
        } else {
            // With no titles, the content area is hidden and the empty view is shown.
            mBg.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置本地反馈状态：状态为2的项标记为待反馈，其余标记为不需要反馈
     */
    private List<AppraiseDetailsItemBean> markLocalReplyStatus(List<AppraiseDetailsItemBean> beanList) {
        for (int i = 0; i < beanList.size(); i++) {
            List<AppraiseDetailsItemBean.AppraseItemListBean> appraseItemList = beanList.get(i).getAppraseItemList();
            for (int j = 0; j < appraseItemList.size(); j++) {
                AppraiseDetailsItemBean.AppraseItemListBean itemListBean = appraseItemList.get(j);
                itemListBean.setIsLocalReply(-1);// -1 不需要反馈
                if (itemListBean.getStatus() == 2) {
                    itemListBean.setIsLocalReply(0);// 0 是待反馈
                }
            }
        }
        return beanList;
    }

    /**
     * Below 60 uses the fail color, 60 up to but not including 80 uses the pass color, and 80 and
     * above uses the excellent color. The text keeps the part before the decimal point, so 88.0
     * shows as "88%".
     */
    private void setScoreRate(TextView scoreRate, double percentageScore) {
        int colorId = 0;
        if (percentageScore < 60) {// 差
            colorId = R.color.appraise_score_fail;
        } else if (percentageScore >= 60 && percentageScore < 80) {// 中
            colorId = R.color.appraise_score_pass;
        } else {
            colorId = R.color.appraise_score_excellent;
        }
        int color = getResources().getColor(colorId);
        scoreRate.setTextColor(color);

        String score = String.valueOf(percentageScore);
        scoreRate.setText(score.substring(0, score.indexOf(".")) + "%");
    }


    /**
     * Stored by showAppraiseDetail for updateSortSelection, which reads its full list.
     */
    private AppraiseDetailsResultNew detailsResult;
    /**
     * True between a row click and the next non-click selection callback.
     */
    private boolean suppressScroll;

    /**
     * SortListener entry point; the row click in this class calls updateSortSelection directly
     * with isClick true instead.
     */
    @Override
    public void selectSortItem(int position, boolean isClick) {
        updateSortSelection(position, isClick);
    }

    /**
     * A click always moves the highlight. A non-click call moves it unless suppressScroll is set,
     * in which case it only clears the flag. Either way, rvSort then scrolls toward the position.
     */
    private void updateSortSelection(int position, boolean isClick) {
        // 高亮左侧对应的item，并滚动到对应位置
        if (isClick) {
            // 当点击的时候，
            sortAdapter.setSelectedPosition(position);
            //计算偏移
            int count = 0;
            for (int i = 0; i < position; i++) {
                count += detailsResult.getData().getList().get(i).getAppraseItemList().size();
            }

            // Logs selectedPosition, which the click handler has already set to this position.
            SortLogger.log(String.valueOf(selectedPosition));
        } else {
            if (suppressScroll) {
                suppressScroll = false;
            } else {
                sortAdapter.setSelectedPosition(position);
            }

            SortLogger.log(String.valueOf(position));
        }

        scrollToSortItem(position);
    }

    /**
     * Looks up the row view at pos minus index among the current children of rvSort; if there is
     * none, nothing scrolls. Otherwise the amount passed is the child's top minus half the list
     * height, so a top of 500 in a 600-high list gives 200.
     */
    private void scrollToSortItem(int pos) {
        //计算是第几项
        //获取这个item
        int index = layoutManager.n();
        View child = rvSort.getChildAt(pos - index);
        //计算偏移
        if (child != null) {
            int top = child.getTop() - rvSort.getHeight() / 2;
            // 滚动子项到目标位置
            rvSort.a(0, top);
        }
    }

    @Override
    public void showAppraiseDetail(AppraiseDetailsResultNew detailsResult) {
        mBg.setBackgroundColor(Color.parseColor("#f0f0f0"));
        this.detailsResult = detailsResult;
        dismissPD();
        bindDetails(detailsResult);
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
    }

    @Override
    public void showToast2(String msg) {
        showPD(msg);
    }

    @Override
    public void hideLoading() {
        dismissPD();
    }

    @Override
    public void showSubmitResult(BaseResult result) {
        if (ResultUtils.getCode(result.getMessage()) == 1000) {
            showToast(getString(R.string.submitSuccess));
            clearAppealCache();
            finish();
            EventBus.a().d("appeal");
        } else if (ResultUtils.getCode(result.getMessage()) == 1001) {
            reLogin();
        } else {
            showToast(ResultUtils.getMessage(result.getMessage()));
        }
    }

    @Override
    public void showSubmitError(String msg) {
        showToast(msg);
    }

    @Override
    public void showReplyResult(BaseResult result) {
        if (ResultUtils.getCode(result.getMessage()) == 1000) {
            showToast(getString(R.string.appealSuccessful));
            clearAppealCache();
            finish();
            // 刷新
            EventBus.a().d("appeal");
        } else if (ResultUtils.getCode(result.getMessage()) == 1001) {
            reLogin();
        } else {
            showToast(ResultUtils.getMessage(result.getMessage()));
        }
    }


    @Override
    public void showReplyError(String msg) {
        showToast(msg);
    }

    @Override
    public void onDataCollected(Map<String, AppraiseSubmitCommandNew.ItemListBean> itemBeanMap, Map<String, CommentBean> commentBeanMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> fileMapListBeans) {

    }


    /**
     * Re-reads the cached replies whenever the activity comes back from the stopped state,
     * recomputes the marks on both lists, then updates the submit button and redraws the current
     * tab.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // 1. 从存储拿回复数据
        List<AppealReplyCommand.DataBean> appealReplies = getAppealReplies();
        markRepliedItems(deductList, appealReplies);
        markRepliedItems(appraiseList, appealReplies);

        updateSubmitButton();
        refreshList();
    }

    /**
     * The first argument of setTitleBarRightText is true only when there is something to submit:
     * any cached reasons in appeal mode, or, in reply mode, cached replies with no item of the
     * full list still marked 0.
     */
    private void updateSubmitButton() {

        if (!ModeUtils.isReplyMode()) {
            if (getAppealReasons().size() > 0) {
                setTitleBarRightText(true, getString(R.string.submit), -1, 0, 0, 0);
            } else {
                setTitleBarRightText(false, getString(R.string.submit), -1, 0, 0, 0);
            }
        } else {
            // 所有的都已经反馈
            if (getAppealReplies().size() > 0) {
                int num = 0;
                for (int i = 0; i < appraiseList.size(); i++) {
                    List<AppraiseDetailsItemBean.AppraseItemListBean> appraseItemList = appraiseList.get(i).getAppraseItemList();
                    for (int j = 0; j < appraseItemList.size(); j++) {
                        // 0 是待反馈
                        if (appraseItemList.get(j).getIsLocalReply() == 0) {
                            num++;
                        }
                    }
                }

                if (num == 0) {
                    setTitleBarRightText(true, getString(R.string.submit), -1, 0, 0, 0);
                } else {
                    setTitleBarRightText(false, getString(R.string.submit), -1, 0, 0, 0);
                }
            } else {
                setTitleBarRightText(false, getString(R.string.submit), -1, 0, 0, 0);
            }
        }
    }

    /**
     * Resets the marks, then marks with 1 every item whose appraiseID appears in any cached reply
     * item. For example, cached IDs 7 and 9 mark those two items while other status 2 items stay
     * at 0; duplicate IDs change nothing.
     */
    private void markRepliedItems(List<AppraiseDetailsItemBean> beanList, List<AppealReplyCommand.DataBean> appealReplies) {
        // 先重置本地反馈状态
        markLocalReplyStatus(beanList);
        // 标记已经反馈过的项
        // 收集所有的ID
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < appealReplies.size(); i++) {
            List<AppealReplyCommand.DataBean.AppealItemListBean> list = appealReplies.get(i).mAppealItemList;
            for (int j = 0; j < list.size(); j++) {
                ids.add(list.get(j).mAppraiseID);
            }
        }

        for (int i = 0; i < beanList.size(); i++) {
            List<AppraiseDetailsItemBean.AppraseItemListBean> appraseItemList = beanList.get(i).getAppraseItemList();
            for (int j = 0; j < appraseItemList.size(); j++) {
                // 包含就标记为已经反馈
                if (ids.contains(appraseItemList.get(j).getAppraiseID())) {
                    appraseItemList.get(j).setIsLocalReply(1);
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (ModeUtils.isReplyMode()) {
            // 回复模式清理申诉反馈缓存
            if (getAppealReplies().size() > 0) {
                showExitDialog(getString(R.string.dialog_appeal_exit_title), getString(R.string.dialog_appraise_details_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appraise_details_exit_cancel));
            } else {
                super.onBackPressed();
            }
        } else {
            // 申诉模式才需要清理
            if (getAppealReasons().size() > 0) {
                showExitDialog(getString(R.string.dialog_appeal_exit_title), getString(R.string.dialog_appraise_appeal_exit_tips), getString(R.string.dialog_appeal_exit), getString(R.string.dialog_appraise_details_exit_cancel));
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The confirm button re-reads the cache at click time and submits replies or reasons according
     * to the mode; cancel only closes the dialog.
     */
    private void showAppealDialog(String title, String content, String cancel, String sure) {
        AppDialog appDialog = AppDialog.create();
        appDialog.setLayoutId(com.garbezo.sixarmscloud_app.R.layout.dialog_appeal_tips);
        appDialog.setConvertView(new ConvertViewCallback() {
            @Override
            public void onConvertView(ConvertHolder holder, BaseDialog dialog) {

                TextView tvTitle = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_title);
                TextView tv_tips_content = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_tips_content);
                TextView tv_sure = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_sure);
                TextView tv_cancel = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_cancel);
                tvTitle.setText(title);
                tv_tips_content.setText(content);
                tv_cancel.setText(cancel);
                tv_sure.setText(sure);

                // 确定后提交
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.dismiss();

                        if (ModeUtils.isReplyMode()) {
                            submitAppealReplies(getAppealReplies());
                        } else {
                            submitAppeal(getAppealReasons());
                        }
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.dismiss();
                    }
                });

            }
        });
        appDialog.show(getSupportFragmentManager());
    }

    /**
     * The labels are passed crosswise: tv_cancel shows the exit text and discards the cache and
     * finishes, while tv_sure shows the stay text and only closes the dialog.
     */
    private void showExitDialog(String title, String content, String cancel, String sure) {

        AppDialog appDialog = AppDialog.create();
        appDialog.setLayoutId(com.garbezo.sixarmscloud_app.R.layout.dialog_appeal_tips);
        appDialog.setConvertView(new ConvertViewCallback() {
            @Override
            public void onConvertView(ConvertHolder holder, BaseDialog dialog) {

                TextView tvTitle = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_title);
                TextView tv_tips_content = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_tips_content);
                TextView tv_sure = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_sure);
                TextView tv_cancel = (TextView) holder.getView(com.garbezo.sixarmscloud_app.R.id.tv_cancel);
                tvTitle.setText(title);
                tv_tips_content.setText(content);
                tv_cancel.setText(cancel);
                tv_sure.setText(sure);

                //继续添加
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appDialog.dismiss();
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击了继续返回
                        // 清理申诉/申诉反馈缓存
                        clearAppealCache();
                        appDialog.dismiss();
                        finish();
                    }
                });

            }
        });
        appDialog.show(getSupportFragmentManager());
    }

    /**
     * Removes only the cache of the current mode, so clearing reasons leaves replies in place and
     * the reverse.
     */
    private void clearAppealCache() {
        String cacheKey;
        if (!ModeUtils.isReplyMode()) {
            // 清理申诉缓存
            cacheKey = AppConfig.IntentKeys.CacheKeys.APPEAL_REASONS;
        } else {
            // 清理申诉反馈缓存
            cacheKey = AppConfig.IntentKeys.CacheKeys.APPEAL_REPLIES;
        }
        PrefsUtils.remove(this, cacheKey);
    }

}
