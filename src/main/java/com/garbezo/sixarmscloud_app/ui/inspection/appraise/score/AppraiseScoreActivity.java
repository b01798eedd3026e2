/*
 * Shows a store appraisal score report with two views, total scores and average scores, each with
 * a ranked list of five stores and a full list of stores, filtered by date range, appraisal type,
 * shop type and organization nodes chosen in a side drawer. On start it fills the drawer with the
 * last ninety days, loads the organization tree, and once that arrives requests scores for the
 * current tab. The presenter calls back showTotalScore or showAvgScore, whose results are cached
 * and bound into two shared lists that back the adapters. Filter fields, scoreTab, sortMode and
 * dataLoaded are shared state read by the request, bind and drawer code. The committed filter is
 * stored as JSON in shared preferences, restored whenever the drawer opens, and cleared in
 * onDestroy.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.score;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.SpUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.SimpleTextWatcher;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.check_box_organize.SelectOrgBean;
import com.garbezo.sixarmscloud_app.AppConstants.IntentExtras.CacheKeys;
import com.garbezo.sixarmscloud_app.entity.common.UserGroupListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseAvgScoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseScoreFilterBean;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseTotalScoreResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ScoreTopFiveBean;
import com.garbezo.sixarmscloud_app.entity.inspection.ScoreTotalBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mars.xlog.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the presenter's view callbacks, and several of its state fields are declared further
 * down next to the methods that use them.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/inspection/AppraiseScoreActivity")
public class AppraiseScoreActivity extends BaseActivity<AppraiseScorePresenter, AppraiseScoreModel>
        implements IAppraiseScoreConstruct.IAppraiseScoreView {

    @BindView(R2.id.tab_layout_score)
    TabLayout mTabLayoutScore;
    @BindView(R2.id.rv_score_top_five)
    RecyclerView mRvScoreTopFive;
    @BindView(R2.id.rv_score_total)
    RecyclerView mRvScoreTotal;
    @BindView(R2.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R2.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R2.id.layout_average_score)
    RelativeLayout mLayoutAverageScore;
    @BindView(R2.id.tv_average_score)
    TextView mTvAverageScore;
    @BindView(R2.id.iv_average_score_tips)
    ImageView mIvAverageScoreTips;
    @BindView(R2.id.layout_no_data)
    RelativeLayout mLayoutNoData;
    @BindView(R2.id.layout_appraise_score_content)
    LinearLayout mLayoutAppraiseScoreContent;

    /**
     * These two lists are created once in initView and passed to the adapters, so they are cleared
     * and refilled in place and never reassigned, or the adapters would keep showing the old
     * objects.
     */
    private List<ScoreTopFiveBean> topFiveList;
    private List<ScoreTotalBean> totalList;
    private AppraiseTopFiveAdapter topFiveAdapter;
    private AppraiseTotalAdapter totalAdapter;

    /**
     * One picker serves both date views: show() receives the target view, and the callback writes
     * the chosen date into whichever view was passed in.
     */
    TimePickerView timePicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_score;
    }

    @Override
    public int getDrawerLayoutId() {
        return R.layout.drawerlayout_appraise_score;
    }

    DrawerLayout drawerLayout;
    TextView startDateView;//开始-日期
    TextView endDateView;//结束-日期
    private TextView allTypeView;//全部-检查类型
    private TextView aroundPatrolView;//全能巡查
    private TextView recordView;//视频
    private TextView pictureView;//图片
    private TextView allShopView;//全部-店铺类型
    private TextView joinView;//加盟
    private TextView directSaleView;//直营
    private ListView orgListView;//组织结构
    private TextView cancelView;//取消
    private TextView commitView;//确认

    /**
     * Built on the first tap of the tips icon and reused after that.
     */
    private QMUIPopup tipsPopup;

    //日期(格式时间)
    private static void setDateText(Date date, View dateView) {
        // Uses the same zero-padded yyyy-MM-dd pattern as DateUtils, so the watchers can order
        // dates by plain string comparison.
        SimpleDateFormat sdfDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = sdfDateFormat.format(date);
        TextView tvDate = (TextView) dateView;
        tvDate.setText(strDate);
    }

    @Override
    public void initView() {
        // The picker opens on today and only allows 1 January 2015 to 1 January 2030, since
        // Calendar months are zero-based and 0 means January.
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);

        // 时间选择器
        TimePickerView.TimePickerBuilder pickerBuilder = new TimePickerView.TimePickerBuilder(this, (date, view) -> setDateText(date, view))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .disableCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setDividerColor(Color.DKGRAY)
                .disableCyclic()
                .setDate(calendar)
                .setRangeDate(startDate, endDate);
        pickerBuilder.decorView = null;
        timePicker = pickerBuilder.build();

        // initView
        {
            // The filter views live in the drawer layout, not the activity layout, so the drawer
            // content must be opened first and each view is then looked up by hand instead of
            // through BindView.
            setOpenDrawerLayoutContent();
            drawerLayout = getDrawerLayout();//抽屉的总布局
            startDateView = drawerLayout.findViewById(R.id.tv_start_date);
            endDateView = drawerLayout.findViewById(R.id.tv_end_date);
            allTypeView = drawerLayout.findViewById(R.id.tv_all_appraise_type);
            aroundPatrolView = drawerLayout.findViewById(R.id.tv_all_around_patrol);
            recordView = drawerLayout.findViewById(R.id.tv_record);
            pictureView = drawerLayout.findViewById(R.id.tv_picture);
            allShopView = drawerLayout.findViewById(R.id.tv_all_shop);
            joinView = drawerLayout.findViewById(R.id.tv_join);
            directSaleView = drawerLayout.findViewById(R.id.tv_direct_sale);
            orgListView = drawerLayout.findViewById(R.id.lv_organization);
            cancelView = drawerLayout.findViewById(R.id.tv_cancel);
            commitView = drawerLayout.findViewById(R.id.tv_commit);
        }

        // Default range is today minus 89 days through today, which is ninety days counting both
        // ends.
        startDateView.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", -89));
        endDateView.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", 0));
        // The request fields start from the view text so the first request after the organization
        // list arrives uses this default range.
        startDate_ = startDateView.getText().toString().trim();
        endDate_ = endDateView.getText().toString().trim();

        // setTitle
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.appraise_score_title), Color.WHITE, 0, 0, 0);
        setTitleBarRightText(true, getString(R.string.scFiltrate), 1, R.mipmap.ic_filter, 3, 14);
        // The filter button goes through toggleDrawer, so opening the drawer also restores the
        // last committed filter.
        getTitleBarRightTextView().setOnClickListener(v -> toggleDrawer());

        // 初始化TabLayout
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.appraise_score_top_five));
        list.add(getString(R.string.appraise_score_last_five));
        // Tab position 0 is top five and 1 is last five, and the position becomes sortMode.
        for (int i = 0; i < list.size(); i++) {
            mTabLayoutScore.addTab(mTabLayoutScore.newTab().setText(list.get(i)));
        }
        mTabLayoutScore.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs sends no request; it rebinds the cached result for the current
                // score tab, and the rebind sets dataLoaded back to 1 through finishRefreshing.
                pageNo = 1;
                dataLoaded = 0;
                sortMode = tab.getPosition();
                if (scoreTab == 0) {
                    if (totalScoreData != null && totalScoreData.getData() != null) bindTotalScores();
                } else {
                    if (avgScoreData != null && avgScoreData.getData() != null) bindAverageScores();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mRefresh.setRefreshHeader(new MyClassicsHeader(this));
        ClassicsFooter footer = new ClassicsFooter(this);
        // These are static fields, so the new texts apply to every ClassicsFooter in the process,
        // not only this one.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.srlLoading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.srlLoaded);
        mRefresh.setRefreshFooter(footer);

        topFiveList = new ArrayList<>();
        totalList = new ArrayList<>();

        // Top5
        mRvScoreTopFive.setLayoutManager(new LinearLayoutManager(this));
        // Both lists use a transparent divider, so the divider acts as spacing: 45 between ranked
        // rows and 33 between full-list rows.
        mRvScoreTopFive.addItemDecoration(new DividerDecoration(1)
                .setDividerSize(45.0F)
                .setColor(getColor(R.color.colorTransparent)));
        topFiveAdapter = new AppraiseTopFiveAdapter(R.layout.item_average_score, topFiveList);
        mRvScoreTopFive.setAdapter(topFiveAdapter);

        // 总体
        mRvScoreTotal.setLayoutManager(new LinearLayoutManager(this));
        mRvScoreTotal.addItemDecoration(new DividerDecoration(1)
                .setDividerSize(33.0F)
                .setColor(getColor(R.color.colorTransparent)));
        totalAdapter = new AppraiseTotalAdapter(R.layout.item_total_scroe, totalList);
        mRvScoreTotal.setAdapter(totalAdapter);

        // Pull-to-refresh reloads the organization list, which then triggers the score request;
        // load-more is off, and pageNo is only ever set to 1.
        mRefresh.setOnRefreshListener(this::onRefresh);
        mRefresh.setEnableLoadMore(false);

        startDateView.setOnClickListener(v -> {
            // The isShowing check keeps a second tap from opening the picker again while it is
            // already open.
            if (timePicker != null && !timePicker.isShowing())
                timePicker.show(startDateView);
        });
        endDateView.setOnClickListener(v -> {
            if (timePicker != null && !timePicker.isShowing())
                timePicker.show(endDateView);
        });

        // 时间监听
        startDateView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 开始时间大于结束时间
                if (s.toString().compareTo(endDateView.getText().toString()) > 0) {
                    // This setText runs the watcher again with the default start date, so a start
                    // date that is too late falls back to 89 days ago, or to the end date if earlier.
                    String fallbackStart = DateUtils.getDateAfterDays("yyyy-MM-dd", -89);
                    // The end date is read live from its view, so this fallback always compares
                    // against what that view currently shows.
                    String currentEnd = endDateView.getText().toString();
                    startDateView.setText(fallbackStart.compareTo(currentEnd) > 0 ? currentEnd : fallbackStart);
                    showToast(getString(R.string.strTimeInterval));
                }
            }
        });
        endDateView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // 结束时间小于开始时间
                if (startDateView.getText().toString().compareTo(s.toString()) > 0) {
                    String fallbackEnd = DateUtils.getDateAfterDays("yyyy-MM-dd", 0);
                    String currentStart = startDateView.getText().toString();
                    endDateView.setText(currentStart.compareTo(fallbackEnd) > 0 ? currentStart : fallbackEnd);
                    showToast(getString(R.string.scETimeGreaterSTime));
                }
            }
        });

        // 全部-检查类型
        allTypeView.setOnClickListener(v -> setAppraiseTypeSelected(""));
        // 全能巡查
        aroundPatrolView.setOnClickListener(v -> setAppraiseTypeSelected("4"));
        // 录像
        recordView.setOnClickListener(v -> setAppraiseTypeSelected("1"));
        // 图片
        pictureView.setOnClickListener(v -> setAppraiseTypeSelected("3"));
        // 全部-店铺类型
        allShopView.setOnClickListener(v -> setShopTypeSelected(""));
        // 加盟
        joinView.setOnClickListener(v -> setShopTypeSelected("2"));
        // 直营
        directSaleView.setOnClickListener(v -> setShopTypeSelected("1"));
        // 取消
        cancelView.setOnClickListener(v -> {
            // Cancel only closes the drawer. The type fields already changed by the buttons keep
            // their new values, and reopening overwrites them only when a saved filter exists.
            toggleDrawer();
        });
        // 确认
        commitView.setOnClickListener(v -> {
            // Closing the drawer comes first, so even when the organization list never loaded the
            // drawer shuts before the failure toast and no request is sent.
            toggleDrawer();
            if (orgAdapter == null) {
                showToast(getString(R.string.requestFail));
                return;
            }
            List<SelectOrgBean> idList = orgAdapter.getSelectedOrgList();
            // Iterates over a copy of the adapter's selected list.
            List<SelectOrgBean> compareList = new ArrayList<>(idList);
            StringBuilder selectedIdBuilder = new StringBuilder();
            StringBuilder selectedIdNodeBuilder = new StringBuilder();
            // Builds two comma lists. Empty orgIds are skipped, so ids 5, empty, 7 give "5,7". For
            // selectOrgIds, the first entry is appended as is and later empty ones are skipped.
            for (int i = 0; i < compareList.size(); i++) {
                SelectOrgBean bean = compareList.get(i);
                String orgId = bean.getOrgId();
                String selectOrgId = bean.getSelectOrgId();
                if (!TextUtils.isEmpty(orgId)) {
                    if (TextUtils.isEmpty(selectedIdBuilder)) {
                        selectedIdBuilder.append(orgId);
                    } else {
                        selectedIdBuilder.append("," + orgId);
                    }
                }
                if (i == 0) {
                    selectedIdNodeBuilder.append(selectOrgId);
                } else {
                    selectedIdNodeBuilder.append(TextUtils.isEmpty(selectOrgId) ? "" : "," + selectOrgId);
                }
            }
            // When every node is selected both lists are sent as empty strings, so the request
            // carries no organization restriction. Only mSelectId goes to the request, while
            // orgId_ is only saved with the filter.
            allOrgSelected_ = orgAdapter.isAllSelected();
            if (allOrgSelected_) {
                orgId_ = "";
                mSelectId = "";
            } else {
                orgId_ = selectedIdBuilder.toString().trim();
                mSelectId = selectedIdNodeBuilder.toString().trim();
            }
            Log.w("AppraiseScore", "orgId" + orgId_);
            Log.w("AppraiseScore", "mSelectId" + mSelectId);

            // The dates are captured and the filter saved before the request, so reopening the
            // drawer shows exactly what this request used.
            startDate_ = startDateView.getText().toString().trim();
            endDate_ = endDateView.getText().toString().trim();
            pageNo = 1;
            saveFilter();
            showPD(getString(R.string.loading));
            requestScores();
        });

        // 请求数据
        showPD(getString(R.string.loading));
        // The first load chains in order: organization list, then showUserGroupList, then
        // requestScores.
        mPresenter.loadUserGroupList("", "Patrol");
    } // initView

    /**
     * Opening reads the saved JSON. With nothing saved the empty string makes Gson return null, so
     * the current fields are used instead. allOrgSelected_ is not part of the saved bean and is
     * taken from memory, which decides between selecting every node and reselecting the mSelectId
     * nodes.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
            String filterStr = (String) SpUtils.getSpValue(this, CacheKeys.APPRAISE_SCORE_FILTER, "");
            AppraiseScoreFilterBean filterBean = App.getGson().fromJson(filterStr, AppraiseScoreFilterBean.class);
            if (filterBean != null) {
                startDate_ = filterBean.getStartDate();
                endDate_ = filterBean.getEndDate();
                appraiseType = filterBean.getAppraiseType();
                shopType = filterBean.getShopType();
                orgId_ = filterBean.getOrgId();
                mSelectId = filterBean.getSelectId();
            }
            startDateView.setText(startDate_);
            endDateView.setText(endDate_);
            setAppraiseTypeSelected(appraiseType);
            setShopTypeSelected(shopType);
            // orgAdapter stays null until the organization list arrives and its adapter is built
            // without error.
            if (orgAdapter != null) {
                if (allOrgSelected_) {
                    orgAdapter.selectAllOrgNodes();
                } else {
                    orgAdapter.clearSelectedNodes();
                    orgAdapter.setSelectedOrgNode(mSelectId);
                }
            }
        }
    }

    /**
     * Each refresh builds a new organization adapter in showUserGroupList, but the filter fields
     * are kept, so the next request still uses the committed filter.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        dataLoaded = 0;
        mPresenter.loadUserGroupList("", "Patrol");
    }

    /**
     * Stores the appraisal type code and highlights its button: "4", "1" and "3" each pick one
     * button, and any other code, including "", highlights the all button. The code reaches the
     * request unchanged. type must be non-null because equals is called on it, and this includes
     * values restored from a saved filter.
     */
    final void setAppraiseTypeSelected(String type) {
        appraiseType = type;
        if (type.equals("4")) {
            allTypeView.setBackgroundResource(R.drawable.bg_f6f9f8);
            allTypeView.setTextColor(getResources().getColor(R.color.color_61666a));
            aroundPatrolView.setBackgroundResource(R.drawable.bg_fdf8e3);
            aroundPatrolView.setTextColor(getResources().getColor(R.color.color_ffaf2e));
            recordView.setBackgroundResource(R.drawable.bg_f6f9f8);
            recordView.setTextColor(getResources().getColor(R.color.color_61666a));
            pictureView.setBackgroundResource(R.drawable.bg_f6f9f8);
            pictureView.setTextColor(getResources().getColor(R.color.color_61666a));
        } else if (type.equals("1")) {
            allTypeView.setBackgroundResource(R.drawable.bg_f6f9f8);
            allTypeView.setTextColor(getResources().getColor(R.color.color_61666a));
            aroundPatrolView.setBackgroundResource(R.drawable.bg_f6f9f8);
            aroundPatrolView.setTextColor(getResources().getColor(R.color.color_61666a));
            recordView.setBackgroundResource(R.drawable.bg_fdf8e3);
            recordView.setTextColor(getResources().getColor(R.color.color_ffaf2e));
            pictureView.setBackgroundResource(R.drawable.bg_f6f9f8);
            pictureView.setTextColor(getResources().getColor(R.color.color_61666a));
        } else if (type.equals("3")) {
            allTypeView.setBackgroundResource(R.drawable.bg_f6f9f8);
            allTypeView.setTextColor(getResources().getColor(R.color.color_61666a));
            aroundPatrolView.setBackgroundResource(R.drawable.bg_f6f9f8);
            aroundPatrolView.setTextColor(getResources().getColor(R.color.color_61666a));
            recordView.setBackgroundResource(R.drawable.bg_f6f9f8);
            recordView.setTextColor(getResources().getColor(R.color.color_61666a));
            pictureView.setBackgroundResource(R.drawable.bg_fdf8e3);
            pictureView.setTextColor(getResources().getColor(R.color.color_ffaf2e));
        } else {
            allTypeView.setBackgroundResource(R.drawable.bg_fdf8e3);
            allTypeView.setTextColor(getResources().getColor(R.color.color_ffaf2e));
            aroundPatrolView.setBackgroundResource(R.drawable.bg_f6f9f8);
            aroundPatrolView.setTextColor(getResources().getColor(R.color.color_61666a));
            recordView.setBackgroundResource(R.drawable.bg_f6f9f8);
            recordView.setTextColor(getResources().getColor(R.color.color_61666a));
            pictureView.setBackgroundResource(R.drawable.bg_f6f9f8);
            pictureView.setTextColor(getResources().getColor(R.color.color_61666a));
        }
    }

    /**
     * Same pattern for shop type: "2" and "1" each pick one button, and anything else, including
     * "", highlights the all button. The same non-null rule applies.
     */
    final void setShopTypeSelected(String type) {
        shopType = type;
        if (type.equals("2")) {
            allShopView.setBackgroundResource(R.drawable.bg_f6f9f8);
            allShopView.setTextColor(getResources().getColor(R.color.color_61666a));
            joinView.setBackgroundResource(R.drawable.bg_fdf8e3);
            joinView.setTextColor(getResources().getColor(R.color.color_ffaf2e));
            directSaleView.setBackgroundResource(R.drawable.bg_f6f9f8);
            directSaleView.setTextColor(getResources().getColor(R.color.color_61666a));
        } else if (type.equals("1")) {
            allShopView.setBackgroundResource(R.drawable.bg_f6f9f8);
            allShopView.setTextColor(getResources().getColor(R.color.color_61666a));
            joinView.setBackgroundResource(R.drawable.bg_f6f9f8);
            joinView.setTextColor(getResources().getColor(R.color.color_61666a));
            directSaleView.setBackgroundResource(R.drawable.bg_fdf8e3);
            directSaleView.setTextColor(getResources().getColor(R.color.color_ffaf2e));
        } else {
            allShopView.setBackgroundResource(R.drawable.bg_fdf8e3);
            allShopView.setTextColor(getResources().getColor(R.color.color_ffaf2e));
            joinView.setBackgroundResource(R.drawable.bg_f6f9f8);
            joinView.setTextColor(getResources().getColor(R.color.color_61666a));
            directSaleView.setBackgroundResource(R.drawable.bg_f6f9f8);
            directSaleView.setTextColor(getResources().getColor(R.color.color_61666a));
        }
    }

    //最大分数：向上取到下一个千位，分数为0时取10
    private static int calcMaxScore(int score) {
        // Scales the bars: a non-zero score goes up to the next multiple of 1000. For example 2345
        // has remainder 345 and gives 3000, while an exact 3000 has remainder 0 and gives 4000.
        if (score == 0)
            return 10;
        int mod = score % 1000;
        return score + 1000 - mod;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the committed filter so the next instance starts from the default ninety-day
        // range.
        SpUtils.putSpValue(this, CacheKeys.APPRAISE_SCORE_FILTER, "");
    }

    /**
     * Holds 0 while a pull-to-refresh may still be spinning and 1 once finishRefreshing has run;
     * refreshOrShowEmpty finishes the refresh only while it is 0.
     */
    int dataLoaded;
    /**
     * Last results from each report, kept so a tab switch can rebind without a new request.
     */
    private AppraiseTotalScoreResult.DataBean totalScoreData;
    private AppraiseAvgScoreResult.DataBean avgScoreData;
    int sortMode = 0;// 0 -top 1 -last
    int scoreTab = 0;// 0 -总体 1 -平均

    private List<UserGroupListResult.DataEntity> userGroups = new ArrayList<>();/* 组织机构 */
    /**
     * Starts true, so the first drawer opening selects every organization node.
     */
    boolean allOrgSelected_ = true;
    AppraiseOrganizeAdapter orgAdapter;/* 组织adapter */

    @Override
    public final void showUserGroupList(UserGroupListResult groupListResult) {
        // A null Data shows the empty state and sends no score request, and any earlier orgAdapter
        // is left in place.
        userGroups = groupListResult.Data;
        if (userGroups == null) {
            dismissPD();
            refreshOrShowEmpty();
        } else {
            // If building the adapter throws, orgAdapter keeps its earlier value or stays null,
            // but scores are still requested below.
            try {
                orgAdapter = new AppraiseOrganizeAdapter(orgListView, this, userGroups);
                orgAdapter.setMaxExpandLevel(7);
                orgListView.setAdapter(orgAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The dates are re-read from the drawer views, so a refresh uses whatever those views
            // show at this moment, even if it was never committed.
            startDate_ = startDateView.getText().toString().trim();
            endDate_ = endDateView.getText().toString().trim();
            requestScores();
        }
    }

    /**
     * Shows the empty layout and, only if the refresh was not finished yet, finishes it.
     */
    private void refreshOrShowEmpty() {
        if (dataLoaded == 0) {
            finishRefreshing();
        }
        setNoDataVisible(true);
    }

    /**
     * Switches between the content layout and the empty layout so exactly one of them is visible.
     */
    private void setNoDataVisible(boolean visible) {
        if (visible) {
            mLayoutAppraiseScoreContent.setVisibility(View.GONE);
            mLayoutNoData.setVisibility(View.VISIBLE);
        } else {
            mLayoutAppraiseScoreContent.setVisibility(View.VISIBLE);
            mLayoutNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the refresh animation and marks it done so later paths skip finishing it again.
     */
    private void finishRefreshing() {
        mRefresh.finishRefresh();
        dataLoaded = 1;
    }

    @Override
    public final void showUserGroupError(String error) {
        dismissPD();
        showToast(error);
        refreshOrShowEmpty();
    }

    @Override
    public final void showTotalScore(AppraiseTotalScoreResult totalScoreResult) {
        // The result counts as empty when the data, its inner data, or either ranked list is
        // missing or empty. size() is called on both lists, so they are expected to be non-null.
        totalScoreData = totalScoreResult.getData();
        if (totalScoreData == null || totalScoreData.getData() == null
                || totalScoreData.getLasts().size() <= 0
                || totalScoreData.getTops().size() <= 0) {
            refreshOrShowEmpty();
        } else {
            bindTotalScores();
            setNoDataVisible(false);
        }
        // The progress dialog is dismissed on both branches.
        dismissPD();
    }

    @Override
    public final void showTotalScoreError(String error) {
        dismissPD();
        refreshOrShowEmpty();
        showToast(error);
    }

    @Override
    public final void showAvgScore(AppraiseAvgScoreResult avgScoreResult) {
        // Same checks as the total report. The cached result is kept even when empty, so a later
        // tab switch tests it again before rebinding.
        avgScoreData = avgScoreResult.getData();
        if (avgScoreData == null || avgScoreData.getData() == null
                || avgScoreData.getLasts().size() <= 0
                || avgScoreData.getTops().size() <= 0) {
            refreshOrShowEmpty();
        } else {
            bindAverageScores();
            setNoDataVisible(false);
        }
        dismissPD();
    }

    @Override
    public final void showAvgScoreError(String error) {
        dismissPD();
        refreshOrShowEmpty();
        showToast(error);
    }

    /**
     * Dims or restores the whole window behind the tips popup; 1 means fully opaque.
     */
    public final void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The two score headers switch scoreTab and request that report from the first page, and the
     * tips icon toggles the tips popup.
     */
    @OnClick({R2.id.tv_total_score, R2.id.iv_average_score_tips, R2.id.layout_average_score})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_total_score) {
            scoreTab = 0;
            updateScoreTabs(scoreTab);
            pageNo = 1;
            showPD(getString(R.string.loading));
            requestScores();
        } else if (viewId == R.id.iv_average_score_tips) {
            // The first tap builds and shows the popup, dims the window to 0.6, and registers a
            // dismiss listener that restores full opacity. Later taps hide it, or show it again
            // dimmed to 0.5.
            if (tipsPopup == null) {
                Context context = new ContextThemeWrapper(AppraiseScoreActivity.this, R.style.appraiseScoreTipsPopup);
                tipsPopup = new QMUIPopup(context, 1);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view1 = inflater.inflate(R.layout.layout_average_score_tips, null);
                LinearLayout llContent = view1.findViewById(R.id.layout_appraise_score_tips_content);
                llContent.setBackground(getResources().getDrawable(R.mipmap.ic_average_score_tips_bg));
                tipsPopup.setContentView(view1);
                // Offsets the popup 60dp sideways and 340dp up from the icon when it would appear
                // below it.
                tipsPopup.setPositionOffsetX(QMUIDisplayHelper.dp2px(AppraiseScoreActivity.this, 60));
                tipsPopup.setPositionOffsetYWhenBottom(-QMUIDisplayHelper.dp2px(AppraiseScoreActivity.this, 340));
                tipsPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                tipsPopup.show(mIvAverageScoreTips);
                setWindowAlpha(0.6f);
                tipsPopup.setOnDismissListener(() -> setWindowAlpha(1f));
            } else if (tipsPopup.isShowing()) {
                tipsPopup.dismiss();
            } else {
                tipsPopup.show(mIvAverageScoreTips);
                setWindowAlpha(0.5f);
            }
        } else if (viewId == R.id.layout_average_score) {
            scoreTab = 1;
            updateScoreTabs(scoreTab);
            pageNo = 1;
            showPD(getString(R.string.loading));
            requestScores();
        }
    }

    /**
     * Type 0 highlights the total header, and any other value highlights the average header and
     * the selected tips icon.
     */
    private void updateScoreTabs(int type) {
        if (type == 0) {
            mIvAverageScoreTips.setImageResource(R.mipmap.ic_appraise_score_tips_def);
            mTvTotalScore.setBackgroundResource(R.drawable.bg_appraise_score_left_select);
            mTvTotalScore.setTextColor(getResources().getColor(R.color.white));
            mLayoutAverageScore.setBackgroundResource(R.drawable.bg_appraise_score_right_def);
            mTvAverageScore.setTextColor(getResources().getColor(R.color.color_7f));
        } else {
            mIvAverageScoreTips.setImageResource(R.mipmap.ic_appraise_score_tips_select);
            mTvTotalScore.setBackgroundResource(R.drawable.bg_appraise_score_left_def);
            mTvTotalScore.setTextColor(getResources().getColor(R.color.color_7f));
            mLayoutAverageScore.setBackgroundResource(R.drawable.bg_appraise_score_right_select);
            mTvAverageScore.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Callers must ensure avgScoreData and its inner data are non-null. The full list is refilled
     * from every row. The ranked list comes from tops when sortMode is 0 and from lasts otherwise,
     * and that list must be non-empty because its first or last entry is read.
     */
    final void bindAverageScores() {
        finishRefreshing();
        List<AppraiseAvgScoreResult.DataBean.DataBeanX.ListBean> list = avgScoreData.getData().getList();
        List<AppraiseAvgScoreResult.DataBean.TopsBean> tops = avgScoreData.getTops();
        List<AppraiseAvgScoreResult.DataBean.LastsBean> lasts = avgScoreData.getLasts();

        totalList.clear();
        for (int i = 0; i < list.size(); i++) {
            ScoreTotalBean bean = new ScoreTotalBean();
            bean.setShopName(list.get(i).getShopAlias())
                    .setScore(list.get(i).getScore())
                    .setAverageScore(list.get(i).getAvg());
            totalList.add(bean);
        }
        totalAdapter.notifyDataSetChanged();

        topFiveList.clear();
        if (sortMode == 0) {
            for (int i = 0; i < tops.size(); i++) {
                ScoreTopFiveBean bean = new ScoreTopFiveBean();
                bean.setShopName(tops.get(i).getShopAlias());
                bean.setScoreTitle(tops.get(i).getScore());
                // Score strings are parsed as decimals and scaled by 100 and truncated, so "87.5"
                // becomes 8750.
                bean.setScore((int) (Double.parseDouble(tops.get(i).getScore()) * 100));
                // All rows share one maximum taken from the first top entry, so the bars are drawn
                // against the same scale. For example, a first top score of "87.5" gives 8750 and
                // a maximum of 9000.
                bean.setMaxScore(calcMaxScore((int) (Double.parseDouble(tops.get(0).getScore()) * 100)));
                topFiveList.add(bean);
            }
        } else {
            for (int i = 0; i < lasts.size(); i++) {
                ScoreTopFiveBean bean = new ScoreTopFiveBean();
                bean.setShopName(lasts.get(i).getShopAlias());
                bean.setScoreTitle(lasts.get(i).getScore());
                bean.setScore((int) (Double.parseDouble(lasts.get(i).getScore()) * 100));
                // For the last five, the shared maximum comes from the final entry of lasts
                // instead.
                bean.setMaxScore(calcMaxScore((int) (Double.parseDouble(lasts.get(lasts.size() - 1).getScore()) * 100)));
                topFiveList.add(bean);
            }
        }
        topFiveAdapter.notifyDataSetChanged();
    }

    /**
     * Same binding as bindAverageScores but from totalScoreData, with the same non-null and
     * non-empty preconditions and the same times-100 scaling.
     */
    final void bindTotalScores() {
        finishRefreshing();
        List<AppraiseTotalScoreResult.DataBean.DataBeanX.ListBean> list = totalScoreData.getData().getList();
        List<AppraiseTotalScoreResult.DataBean.TopsBean> tops = totalScoreData.getTops();
        List<AppraiseTotalScoreResult.DataBean.LastsBean> lasts = totalScoreData.getLasts();

        totalList.clear();
        for (int i = 0; i < list.size(); i++) {
            ScoreTotalBean bean = new ScoreTotalBean();
            bean.setShopName(list.get(i).getShopAlias())
                    .setScore(list.get(i).getScore())
                    .setAverageScore(list.get(i).getAvg());
            totalList.add(bean);
        }
        totalAdapter.notifyDataSetChanged();

        topFiveList.clear();
        if (sortMode == 0) {
            for (int i = 0; i < tops.size(); i++) {
                ScoreTopFiveBean bean = new ScoreTopFiveBean();
                bean.setShopName(tops.get(i).getShopAlias());
                bean.setScoreTitle(tops.get(i).getScore());
                bean.setScore((int) (Double.parseDouble(tops.get(i).getScore()) * 100));
                int score1 = (int) (Double.parseDouble(tops.get(0).getScore()) * 100);
                bean.setMaxScore(calcMaxScore(score1));
                // Logs the shared maximum for each row, and it is the same value every time
                // because it comes from tops.get(0).
                Log.w("AppraiseScoreActivity", "score = " + score1 + " , maxScore = " + calcMaxScore(score1));
                topFiveList.add(bean);
            }
        } else {
            for (int i = 0; i < lasts.size(); i++) {
                ScoreTopFiveBean bean = new ScoreTopFiveBean();
                bean.setShopName(lasts.get(i).getShopAlias());
                bean.setScoreTitle(lasts.get(i).getScore());
                bean.setScore((int) (Double.parseDouble(lasts.get(i).getScore()) * 100));
                bean.setMaxScore(calcMaxScore((int) (Double.parseDouble(lasts.get(lasts.size() - 1).getScore()) * 100)));
                topFiveList.add(bean);
            }
        }
        topFiveAdapter.notifyDataSetChanged();
    }

    /**
     * The filter sent with each request; saveFilter persists these values and toggleDrawer
     * restores them.
     */
    int pageNo = 1;
    String startDate_ = "";
    String endDate_ = "";
    String appraiseType = "";
    String shopType = "";
    String orgId_ = "";
    String mSelectId = "";

    /**
     * scoreTab chooses the report. Both reports send the same filter and pass mSelectId as the
     * organization argument, not orgId_.
     */
    final void requestScores() {
        if (scoreTab == 0) {
            mPresenter.loadTotalScoreReport(startDate_, endDate_,
                    pageNo, shopType, appraiseType, mSelectId);
        } else {
            mPresenter.loadAverageScoreReport(startDate_, endDate_,
                    pageNo, shopType, appraiseType, mSelectId);
        }
    }

    /**
     * Writes the current filter as JSON under the same key that toggleDrawer reads and onDestroy
     * clears.
     */
    private void saveFilter() {
        AppraiseScoreFilterBean bean = new AppraiseScoreFilterBean();
        bean.setAppraiseType(appraiseType)
                .setStartDate(startDate_)
                .setEndDate(endDate_)
                .setShopType(shopType)
                .setOrgId(orgId_)
                .setSelectId(mSelectId);
        SpUtils.putSpValue(AppraiseScoreActivity.this, CacheKeys.APPRAISE_SCORE_FILTER, App.getGson().toJson(bean));
    }
}
