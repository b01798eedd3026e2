/*
 * Shows a paged, filterable list of appraisal results for a date range, and opens a detail screen
 * when a row is tapped. Every query goes through the presenter's queryAppraiseResult, usually by
 * way of loadResults, and the answer comes back through showAppraiseResult on success or
 * hideLoading on failure. The shared loadType flag tells that callback whether to replace the list
 * or append to it, and pageNum tracks the page being fetched. Changing either date,
 * pull-to-refresh, load-more, the keyboard search key, the filter dialog and an "appeal" event
 * posted on EventBus each start a new query. The inner adapter draws the same resultList the
 * callbacks fill, and the sort popup reorders that list in place by score.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.result;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.base.util.TextSpanUtil;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.helper.SimpleTextWatcher;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultSearchBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraise.detail.AppraiseDetailActivity;
import com.garbezo.sixarmscloud_app.view.AbsScrollListener;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 考评结果列表Activity
 */
@Route(path = "/inspection/AppraiseResultActivity")
@SuppressLint("NonConstantResourceId")
public class AppraiseResultActivity extends BaseActivity<AppraiseResultPresenter, AppraiseResultModel> implements PopupMenu.OnMenuItemClickListener, IAppraiseResultConstract.IAppraiseResultView {

    /**
     * view elements
     **/
    @BindView(R2.id.et_search)
    EditTextWithDel mEtSearch;                                // 搜索
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout mRefresh;                              // 刷新加载布局
    @BindView(R2.id.lv_appraiseresult)
    ListView mListView;                                       // ListView
    @BindView(R2.id.tv_starttime)
    TextView mTvStartTime;                                    // 起始时间
    @BindView(R2.id.tv_endtime)
    TextView mTvEndTime;                                      // 结束时间
    @BindView(R2.id.iv_sort)
    ImageView mIvSort;                                        // 上下排序
    /**
     * Tapping this label opens the filter dialog built in onClick.
     */
    @BindView(R2.id.tv_appraise_status_filter)
    TextView mTvAppraiseFilter;

    /**
     * A new menu is created on every tap of the sort icon, and onMenuItemClick dismisses it after
     * sorting.
     */
    private PopupMenu sortMenu;                                     // 排序弹出菜单
    /**
     * attributes
     **/
    int pageNum = 1, pageSize = 10;                           // 分页参数
    /**
     * loadType 0 means the next response replaces resultList and 1 means it is appended.
     * totalCount is the server total from the last non-empty response, and load-more compares it
     * against the rows shown to decide whether another page exists.
     */
    private int totalCount, loadType = 0;                     // 列表加载数量及方式
    private AppraiseResultAdapter adapter;                    // 适配器
    /**
     * Stays 1. Search and the filter dialog ask for Integer.MAX_VALUE rows on this page, so a
     * single response carries every match.
     */
    int queryPage = 1;                                        // 查询页码
    /**
     * Sent with every query. It is 0 after a search or a clear, the id of the selected mode after
     * the dialog's query, or 0, 1, 3 or 2 from the options menu.
     */
    int filterType;                                       // 筛选类型
    private List<AppraiseResultListResult.DataBean.ListBean> resultList = new ArrayList<>();       // 列表数据源
    /**
     * Becomes recordFlag 0 when true and 1 when false; nothing in this class changes it.
     */
    boolean isAllRecords = true;
    /**
     * Stays empty in this class and is passed through to every query as it is.
     */
    String shopId = "";                                       // 店铺ID


    /**
     * These lists back the dialog grids and are filled in initView. The same bean objects are
     * reused each time the dialog opens, so their select flags persist until clearSelections runs.
     */
    List<AppraiseResultSearchBean.InspectionBean> inspectionModeList = new ArrayList<>();
    List<AppraiseResultSearchBean.InspectionBean> inspectionStatusList = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_result;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.appraiseResult), -1, 0, 0, 0);
        // Both dates are set before the text watchers are attached at the end of initView. These
        // calls therefore start no query, and the explicit loadResults below fetches the first
        // page.
        initStartTime();
        initEndTime();
        // 设置Emoji过滤及字数限制
        mEtSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), emojiFilter});

        // 刷新加载控件初始化
        mRefresh.setRefreshHeader(new MyClassicsHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // These are static fields, so the labels apply to every ClassicsFooter in the process, not
        // only this one.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.srlLoading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.srlLoaded);
        mRefresh.setRefreshFooter(classicsFooter);


        // Adapter
        adapter = new AppraiseResultAdapter(this, R.layout.item_appraiseresult, resultList);
        // The ListView shows this view whenever the adapter count is 0, and getCount ties that
        // count to resultList.
        View emptyView = findViewById(R.id.empty_image);
        mListView.setEmptyView(emptyView);
        mListView.setAdapter(adapter);

        // 预加载真实考评数据
        loadResults(shopId, "",
                mTvStartTime.getText().toString() + " 00:00:00",
                mTvEndTime.getText().toString() + " 23:59:59",
                isAllRecords ? 0 : 1,
                pageSize,
                pageNum);

        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, so (2015, 0, 1) is 1 January 2015. The picker allows dates
        // up to 1 January 2030 and opens on today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        // 时间选择器
        TimePickerView.TimePickerBuilder timePickerBuilder = new TimePickerView.TimePickerBuilder(AppraiseResultActivity.this, (date, v) -> showSelectedDate(date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")// 设置空字符串以隐藏单位提示, 直接显示数字
                .setDialog()// 是否显示为对话框样式
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleColor(Color.DKGRAY)
                .setOutSideCancelable()                        // 点击屏幕，点在控件外部范围时，是否取消显示
                .setDate(calendar)                             // 如果不设置的话, 默认是系统时间
                .setRangeDate(startDate, endDate);             // 起始终止年月日设定
        timePickerBuilder.decorView = null;
        // One picker is built and shared by both date fields; onClick passes the target TextView
        // to show, and showSelectedDate writes the chosen date into it.
        timePicker = timePickerBuilder.build();

        AppraiseResultSearchBean appraiseResultSearchBean = new AppraiseResultSearchBean();

        List<AppraiseResultSearchBean.InspectionBean> inspectionModes = appraiseResultSearchBean.getInspectionList();
        // InspectionBean is an inner class, so each instance is created through an enclosing bean
        // with the .new syntax.
        AppraiseResultSearchBean.InspectionBean realTimeInspection = appraiseResultSearchBean.new InspectionBean();
        realTimeInspection.setName(getString(R.string.realTime));
        // The only mode entry has id 2, which is the value the query dialog copies into
        // filterType.
        realTimeInspection.setId(2);
        realTimeInspection.setSelect(false);
        inspectionModes.add(realTimeInspection);
        appraiseResultSearchBean.setInspectionList(inspectionModes);
        // The field points at the very list the dialog adapter later shows and toggles. Selections
        // made in the dialog are therefore what clearSelections and the query step read.
        inspectionModeList = inspectionModes;


        // The status entries carry ids 1 through 5 in display order and all start unselected.
        AppraiseResultSearchBean appraiseStatusSearchBean = new AppraiseResultSearchBean();
        List<AppraiseResultSearchBean.InspectionBean> inspectionStatus = appraiseStatusSearchBean.getInspectionList();
        AppraiseResultSearchBean.InspectionBean completedInspection = appraiseStatusSearchBean.new InspectionBean();
        completedInspection.setName(getString(R.string.completed));
        completedInspection.setId(1);
        completedInspection.setSelect(false);
        AppraiseResultSearchBean.InspectionBean improvedInspection = appraiseStatusSearchBean.new InspectionBean();
        improvedInspection.setName(getString(R.string.improved));
        improvedInspection.setId(2);
        improvedInspection.setSelect(false);
        AppraiseResultSearchBean.InspectionBean pendingImproveInspection = appraiseStatusSearchBean.new InspectionBean();
        pendingImproveInspection.setName(getString(R.string.pendingImprove));
        pendingImproveInspection.setId(3);
        pendingImproveInspection.setSelect(false);
        AppraiseResultSearchBean.InspectionBean appealingInspection = appraiseStatusSearchBean.new InspectionBean();
        appealingInspection.setName(getString(R.string.appealing));
        appealingInspection.setId(4);
        appealingInspection.setSelect(false);
        AppraiseResultSearchBean.InspectionBean unfinishedInspection = appraiseStatusSearchBean.new InspectionBean();
        unfinishedInspection.setName(getString(R.string.unfinished));
        unfinishedInspection.setId(5);
        unfinishedInspection.setSelect(false);

        inspectionStatus.add(completedInspection);
        inspectionStatus.add(improvedInspection);
        inspectionStatus.add(pendingImproveInspection);
        inspectionStatus.add(appealingInspection);
        inspectionStatus.add(unfinishedInspection);
        appraiseStatusSearchBean.setInspectionList(inspectionStatus);
        inspectionStatusList = inspectionStatus;

        // 下拉刷新
        mRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> reloadFirstPage(refreshLayout));

        // 上拉加载
        mRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> loadNextPage(refreshLayout));

        mListView.setOnScrollListener(new AbsScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mListView == null || mListView.getChildCount() <= 0)
                    return;
                int firstVisiblePosition = mListView.getFirstVisiblePosition();
                int top = mListView.getChildAt(0).getTop();
            }
        });

        // onSearchEditorAction returns true, so every editor action the field reports is consumed.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        mEtSearch.setOnClearListener(new EditTextWithDel.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing the text resets the mode filter and every dialog selection, then reruns
                // the search, which now sends an empty keyword.
                filterType = 0;
                clearSelections();
                searchAppraise();
            }
        });

        mTvStartTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Dates are "yyyy-MM-dd" strings, so comparing them as text orders them by date.
                // An invalid start is reset to 89 days ago, which changes the text again and
                // re-enters this watcher; a start already at that default is left as it is.
                if (editable.toString().compareTo(mTvEndTime.getText().toString()) > 0) {
                    // 开始时间不可以大于结束时间的校验
                    if (!editable.toString().equals(DateUtils.getDateAfterDays("yyyy-MM-dd", -89))) {
                        initStartTime();
                        showToast(getString(R.string.strTimeInterval));
                    }
                } else {
                    // On a valid range the list goes back to page 1 in replace mode. The keyword
                    // is sent only when it is not blank, and in that case it is sent untrimmed.
                    pageNum = 1;
                    loadType = 0;
                    loadResults(shopId,
                            TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString(),
                            mTvStartTime.getText().toString() + " 00:00:00",
                            mTvEndTime.getText().toString() + " 23:59:59",
                            isAllRecords ? 0 : 1,
                            pageSize,
                            pageNum);
                }
            }
        });

        mTvEndTime.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The end date is checked against whatever start date is shown at that moment.
                String startTime = mTvStartTime.getText().toString();
                String endTime = editable.toString();
                // The end date is compared against the current start as text; an invalid end is
                // reset to today, which fires this watcher again; an end already today is left.
                if (startTime.compareTo(endTime) > 0) {
                    // 结束时间不大于开始时间的校验
                    if (!endTime.equals(DateUtils.getDateAfterDays("yyyy-MM-dd", 0))) {
                        initEndTime();
                        showToast(getString(R.string.scETimeGreaterSTime));
                    }
                } else {
                    // Same reset as the start-date watcher: page 1, replace mode, and the current
                    // keyword if it is not blank.
                    pageNum = 1;
                    loadType = 0;
                    loadResults(shopId,
                            TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString(),
                            mTvStartTime.getText().toString() + " 00:00:00",
                            mTvEndTime.getText().toString() + " 23:59:59",
                            isAllRecords ? 0 : 1,
                            pageSize,
                            pageNum);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every query sends the current filterType field, so callers set it before calling. recordFlag
     * is 0 or 1 from isAllRecords.
     */
    public final void loadResults(String shopId,
                            String keyword,
                            String startTime,
                            String endTime,
                            int recordFlag,
                            int pageSize,
                            int pageNum) {

        mPresenter.queryAppraiseResult(
                shopId,
                keyword,
                startTime,
                endTime,
                recordFlag,
                filterType,
                pageSize,
                pageNum);
    }

    @SuppressLint("SimpleDateFormat")
    final void initStartTime() {
        // With the end date at today, a start 89 days earlier gives a query covering 90 calendar
        // days, from the start at 00:00:00 to today at 23:59:59.
        mTvStartTime.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", -89));
    }

    @SuppressLint("SimpleDateFormat")
    final void initEndTime() {
        // Once the watchers are attached, this setText fires the end-date watcher, which validates
        // the range again and may reload.
        mTvEndTime.setText(DateUtils.getDateAfterDays("yyyy-MM-dd", 0));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items here.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 注册订阅事件
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消订阅事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String notice) {
        // Only the "appeal" string reruns the search; any other String event is ignored. Delivery
        // happens on the main thread.
        if ("appeal".equals(notice)) {
            searchAppraise();
        }
    }


    /**
     * 下拉刷新
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        // Back to page 1 in replace mode. The refresh animation ends when showAppraiseResult or
        // hideLoading calls finishRefresh.
        this.pageNum = 1;
        this.loadType = 0;

        loadResults(shopId,
                mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim(),
                mTvStartTime.getText().toString() + " 00:00:00",
                mTvEndTime.getText().toString() + " 23:59:59",
                isAllRecords ? 0 : 1,
                pageSize,
                pageNum);
    }

    /**
     * 上拉加载
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // Append mode is set first. A page is requested only when rows exist and fewer than
        // totalCount are shown. Example: totalCount 25 with 20 rows shown moves pageNum from 2 to
        // 3 and fetches the last 5 rows; with 25 rows shown the footer just finishes.
        loadType = 1;
        if (resultList != null && resultList.size() > 0) {
            // adapter.getCount() reads resultList.size(), so this compares loaded rows against the
            // server total.
            if (adapter.getCount() < totalCount) {
                pageNum++;

                loadResults(shopId,
                        mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim(),
                        mTvStartTime.getText().toString() + " 00:00:00",
                        mTvEndTime.getText().toString() + " 23:59:59",
                        isAllRecords ? 0 : 1,
                        pageSize,
                        pageNum);

            } else {
                mRefresh.finishLoadMore();
            }
        } else {
            mRefresh.finishLoadMore();
        }
    }


    /**
     * 软键盘搜索键处理
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action runs a query, and it first drops any mode filter and
        // dialog selections.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterType = 0;
            clearSelections();
            searchAppraise();
        }
        return true;
    }


    /**
     * 搜索已考评具体店铺
     */
    public final void searchAppraise() {
        // Replace mode with Integer.MAX_VALUE rows on queryPage, so one response holds every match
        // for the keyword and dates. pageNum is not changed here.
        loadType = 0;
        loadResults(shopId,
                mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim(),
                mTvStartTime.getText().toString() + " 00:00:00",
                mTvEndTime.getText().toString() + " 23:59:59",
                isAllRecords ? 0 : 1,
                Integer.MAX_VALUE,
                queryPage);
    }



    /**
     * 时间选择器
     */
    private TimePickerView timePicker;

    private static void showSelectedDate(Date date, View v) {
        // Setting the text fires the watcher on that view, which checks the range and reloads when
        // it is valid.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String strDate = dateFormat.format(date);
        TextView textView = (TextView) v;
        textView.setText(strDate);
    }


    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime, R2.id.iv_sort, R2.id.tv_appraise_status_filter})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_starttime) {
            // The picker is built in initView, so it is normally present by the time a click
            // arrives.
            if (timePicker != null) {
                timePicker.show(mTvStartTime);
            }
        } else if (viewId == R.id.tv_endtime) {
            if (timePicker != null) {
                timePicker.show(mTvEndTime);
            }
        } else if (viewId == R.id.iv_sort) {
            // The menu is anchored to the sort icon and aligned to its right edge, using the
            // toolbar popup theme.
            sortMenu = new PopupMenu(this, mIvSort, Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.ToolbarPopupTheme);
            getMenuInflater().inflate(R.menu.popmenu_sort, sortMenu.getMenu());
            sortMenu.setOnMenuItemClickListener(this);
            try {
                // PopupMenu offers no public show with offsets. Reflection therefore reads its
                // private mPopup helper and calls show(x, y) to shift the menu 25dp left and 10dp
                // down. If any reflective step throws, the stack trace is printed and the menu is
                // not shown.
                Field mPopup = sortMenu.getClass().getDeclaredField("mPopup");
                mPopup.setAccessible(true);
                MenuPopupHelper mMenuPopupHelper = (MenuPopupHelper) mPopup.get(sortMenu);
                Method show = MenuPopupHelper.class.getDeclaredMethod("show", int.class, int.class);
                show.setAccessible(true);
                show.invoke(mMenuPopupHelper, -(SizeUtils.dp2px(25)), SizeUtils.dp2px(10));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.tv_appraise_status_filter) {

            // A new dialog is built on every tap, but it binds to the persistent mode and status
            // lists, so earlier selections reappear.
            CommonDialog dialog = CommonDialog.newInstance();
            dialog.setLayoutId(R.layout.dialog_appraise_filter_layout);
            dialog.setConvertListener(new ConvertViewListener() {
                        @Override
                        public void onConvertView(ViewHolder holder, final BaseDialogFragment dialogInput) {
                            // 初始化巡店方式
                            holder.setText(R.id.tv_inspection_mode, "巡店方式");
                            RecyclerView inspectionModeRecyclerView = (RecyclerView) holder.getView(R.id.inspection_mode_recycler_view);
                            // Both grids use four columns.
                            inspectionModeRecyclerView.setLayoutManager(new GridLayoutManager(AppraiseResultActivity.this, 4));

                            inspectionModeRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    // Each cell gets a 30 px bottom gap; positions divisible by 4
                                    // are the first cell of a row.
                                    outRect.bottom = 30;

                                    if (parent.getChildAdapterPosition(view) % 4 == 0)
                                        outRect.left = 0;
                                }
                            });

                            InspectionModeAdapter inspectionModeAdapter = new InspectionModeAdapter(R.layout.item_appraise_filter, inspectionModeList);
                            inspectionModeRecyclerView.setAdapter(inspectionModeAdapter);

                            inspectionModeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Single-select toggle: every flag is cleared and then the
                                    // tapped item gets the opposite of its old state. Tapping the
                                    // selected item leaves nothing selected; tapping another item
                                    // selects only that one.
                                    boolean lastSelectedState = inspectionModeList.get(position).isSelect();
                                    boolean currentSelectedState = !lastSelectedState;
                                    for (int i = 0; i < inspectionModeList.size(); i++) {
                                        inspectionModeList.get(i).setSelect(false);
                                    }
                                    inspectionModeList.get(position).setSelect(currentSelectedState);
                                    inspectionModeAdapter.notifyDataSetChanged();
                                    Log.w("AppraiseResultActivity", "inspectionModeBean: " + GsonUtils.toJson(inspectionModeList));
                                }
                            });

                            // 初始化巡店状态
                            holder.setText(R.id.tv_inspection_status, "巡检状态");
                            RecyclerView inspectionStatusRecyclerView = (RecyclerView) holder.getView(R.id.inspection_status_recycler_view);
                            inspectionStatusRecyclerView.setLayoutManager(new GridLayoutManager(AppraiseResultActivity.this, 4));
                            inspectionStatusRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                    outRect.bottom = 30;

                                    if (parent.getChildAdapterPosition(view) % 4 == 0)
                                        outRect.left = 0;
                                }
                            });

                            InspectionModeAdapter inspectionStatusAdapter = new InspectionModeAdapter(R.layout.item_appraise_filter, inspectionStatusList);
                            inspectionStatusRecyclerView.setAdapter(inspectionStatusAdapter);

                            inspectionStatusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Same single-select toggle as the mode grid, applied to the
                                    // status list.
                                    boolean lastSelectedState = inspectionStatusList.get(position).isSelect();
                                    boolean currentSelectedState = !lastSelectedState;
                                    for (int i = 0; i < inspectionStatusList.size(); i++) {
                                        inspectionStatusList.get(i).setSelect(false);
                                    }
                                    inspectionStatusList.get(position).setSelect(currentSelectedState);
                                    inspectionStatusAdapter.notifyDataSetChanged();
                                    Log.w("AppraiseResultActivity", "inspectionStatusBean: " + GsonUtils.toJson(inspectionStatusList));
                                }
                            });

                            // 重置、查询按钮
                            holder.setText(R.id.tv_reset, "重置");
                            holder.setOnClickListener(R.id.tv_reset, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reset clears the flags in both lists and redraws both grids.
                                    // It sends no query, leaves filterType as it is and keeps the
                                    // dialog open.
                                    clearSelections();
                                    inspectionModeAdapter.notifyDataSetChanged();
                                    inspectionStatusAdapter.notifyDataSetChanged();

                                }
                            });

                            holder.setText(R.id.tv_query, "查询");
                            holder.setOnClickListener(R.id.tv_query, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    List<AppraiseResultSearchBean.InspectionBean> inspectionModeBeans = inspectionModeList;
                                    List<AppraiseResultSearchBean.InspectionBean> inspectionStatusBeans = inspectionStatusList;

                                    // 筛选条件获取
                                    filterType = 0;
                                    for (int i = 0; i < inspectionModeBeans.size(); i++) {
                                        if (inspectionModeBeans.get(i).isSelect()) {
                                            filterType = inspectionModeBeans.get(i).getId();
                                        }
                                    }

                                    // 网络条件检索
                                    mPresenter.queryAppraiseResult(
                                            shopId,
                                            "",
                                            mTvStartTime.getText().toString() + " 00:00:00",
                                            mTvEndTime.getText().toString() + " 23:59:59",
                                            isAllRecords ? 0 : 1,
                                            filterType,
                                            Integer.MAX_VALUE,
                                            queryPage);

                                    dialog.dismiss();
                                }
                            });
                        }
                    });
            dialog.show(getSupportFragmentManager());
        }
    }


    /**
     * 清空选择状态
     */
    final void clearSelections() {
        // Only the select flags are cleared; filterType is left to the callers.
        List<AppraiseResultSearchBean.InspectionBean> inspectionModeBeans = inspectionModeList;
        for (int i = 0; i < inspectionModeBeans.size(); i++) {
            inspectionModeBeans.get(i).setSelect(false);
        }

        List<AppraiseResultSearchBean.InspectionBean> inspectionStatusBeans = inspectionStatusList;
        for (int i = 0; i < inspectionStatusBeans.size(); i++) {
            inspectionStatusBeans.get(i).setSelect(false);
        }
    }


    @Override
    public final void showAppraiseResult(AppraiseResultListResult result) {
        // The status is read from the response message. The 1000 branch reads the data, 1001
        // triggers reLogin, and any other value stops both indicators and shows the message as a
        // toast.
        int interfaceStatus = AppPreferences.getInterfaceStatus(result.mMessage);
        if (interfaceStatus == 1000) {
            // With missing data or an empty list, the rows are cleared and both indicators stop
            // while totalCount keeps its old value. The notify after this branch redraws the list,
            // so the empty view appears.
            if (result.mData == null || result.mData.mList.size() <= 0) {
                resultList.clear();
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            } else {
                totalCount = result.mData.mTotal;
                // loadType decides between replacing the rows (refresh or search) and appending
                // them (load-more).
                if (loadType == 0) {
                    mRefresh.finishRefresh();
                    resultList.clear();
                    resultList.addAll(result.mData.mList);
                } else {
                    mRefresh.finishLoadMore();
                    resultList.addAll(result.mData.mList);
                }
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();

        } else if (interfaceStatus == 1001) {
            reLogin();
        } else {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            showToast(AppPreferences.getInterfaceMessage(result.mMessage));
        }
    }






    @Override
    public final void hideLoading() {
        // A failed load-more undoes the increment made by loadNextPage, for example 3 back to 2,
        // so the next pull asks for the same page again.
        if (loadType == 1 && pageNum > 1)
            pageNum--;
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        showToast(getString(R.string.getResultFail));
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Only the loaded rows are sorted, in place; the next replace-mode load brings back the
        // server's order. Returning false lets the menu framework treat the click as not consumed.
        if (itemId == R.id.sortAsc) {
            sortMenu.dismiss();
            Collections.sort(resultList, (lb1, lb2) -> compareByScoreAsc(lb1, lb2));
            adapter.notifyDataSetChanged();
            mListView.setSelection(0);                            // 将下拉列表移动到顶部

        } else if (itemId == R.id.sortDesc) {
            sortMenu.dismiss();
            Collections.sort(resultList, (lb1, lb2) -> compareByScoreDesc(lb1, lb2));
            adapter.notifyDataSetChanged();
            mListView.setSelection(0);
        }
        return false;
    }

    /**
     * 升序比较排列
     *
     * @param lb1 AppraiseResultListResult.DataBean.ListBean
     * @param lb2 AppraiseResultListResult.DataBean.ListBean
     * @return int
     */
    private static int compareByScoreAsc(AppraiseResultListResult.DataBean.ListBean lb1, AppraiseResultListResult.DataBean.ListBean lb2) {
        // The score difference is scaled by 100 and cast to int, which truncates toward zero. For
        // example, 85.5 against 80.25 gives 525, so the first sorts after the second; scores less
        // than 0.01 apart give 0 and compare equal.
        return (int) ((lb1.mAppraiseScore - lb2.mAppraiseScore) * 100.0);
    }

    /**
     * 降序排列比较
     *
     * @param lb1 AppraiseResultListResult.DataBean.ListBean
     * @param lb2 AppraiseResultListResult.DataBean.ListBean
     * @return int
     */
    private static int compareByScoreDesc(AppraiseResultListResult.DataBean.ListBean lb1, AppraiseResultListResult.DataBean.ListBean lb2) {
        // Same scaling with the operands swapped, so higher scores come first.
        return (int) ((lb2.mAppraiseScore - lb1.mAppraiseScore) * 100.0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Filter values 0, 1, 3 and 2 line up with the type labels the adapter shows: 1 record, 3
        // picture, 2 real-time. The home button calls onBackPressed, and the method returns true
        // for every item.
        if (itemId == R.id.filterAll) {
            filterType = 0;
            reloadCurrentPage();

        } else if (itemId == R.id.filterRecord) {
            filterType = 1;
            reloadCurrentPage();

        } else if (itemId == R.id.filterImage) {
            filterType = 3;
            reloadCurrentPage();

        } else if (itemId == R.id.filterRealTime) {
            filterType = 2;
            reloadCurrentPage();

        } else if (itemId == android.R.id.home) {
            onBackPressed();

        }

        return true;
    }

    private void reloadCurrentPage() {
        // Reloads the current pageNum with an empty keyword, keeping whatever loadType the last
        // query left.
        loadResults(shopId,
                "",
                mTvStartTime.getText().toString() + " 00:00:00",
                mTvEndTime.getText().toString() + " 23:59:59",
                isAllRecords ? 0 : 1,
                pageSize,
                pageNum);
    }


    /*****************************************************************************************************
     ******************************************* Adapter 区域 *********************************************
     *****************************************************************************************************/

    /**
     * @Description 适配器
     */
    private final class AppraiseResultAdapter extends com.zhy.adapter.abslistview.CommonAdapter<AppraiseResultListResult.DataBean.ListBean> {

        /**
         * The list passed in is resultList itself, and getCount below also reads that field, so
         * the callbacks' changes show up on the next notify.
         */
        AppraiseResultAdapter(Context context, int layoutId, List<AppraiseResultListResult.DataBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, AppraiseResultListResult.DataBean.ListBean dataBean, int position) {
            // Each row shows the appeal state, pass rate, failed and total item counts, appraisal
            // type, and the shop alias with its id in full-width brackets. It also shows the
            // appraiser, the time and the rounded score: for example, an appraise score of 87.5
            // and a total score of "100.0" display "88/100", and an empty total score leaves
            // "88/".
            String mAppraisePassrate = dataBean.mAppraisePassrate;
            // 申诉状态处理
            int appraiseState = dataBean.mAppraiseStatus;
            TextView stateText = (TextView) holder.getView(R.id.tv_appraise_state);
            int color, bgColor;
            String appraiseStr = "";
            // States 1, 2 and 3 pick a label and a colour pair; any other state shows an empty
            // label on a transparent background.
            switch (appraiseState) {
                case 1:
                    appraiseStr = getString(R.string.canAppeal);
                    color = R.color.color_ff4543;
                    bgColor = R.color.color_fff5ef;
                    break;
                case 2:
                    appraiseStr = getString(R.string.appealing);
                    color = R.color.color_1bb877;
                    bgColor = R.color.color_edfff3;
                    break;
                case 3:
                    appraiseStr = getString(R.string.canNotAppeal);
                    color = R.color.color_73787b;
                    bgColor = R.color.color_eff4f5;
                    break;
                default:
                    color = R.color.colorTransparent;
                    bgColor = R.color.colorTransparent;
                    break;
            }
            stateText.setText(appraiseStr);
            stateText.setTextColor(getResources().getColor(color));
            stateText.setBackgroundColor(getResources().getColor(bgColor));

            // 合格百分比处理
            TextView tv_percentage = (TextView) holder.getView(R.id.tv_percentage);
            double percent = 0;
            // The pass rate is parsed from the text before "%" and rounded half-up, so "79.6%"
            // becomes 80 and takes the green branch. Text containing "NaN" or lacking "%" leaves
            // 0, which takes the fail colour and is displayed as "0%".
            if (!mAppraisePassrate.contains("NaN") && mAppraisePassrate.contains("%")) {
                BigDecimal b = new BigDecimal(Double.valueOf(mAppraisePassrate.substring(0, mAppraisePassrate.indexOf("%"))));
                percent = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            }

            int textColor;
            if (percent < 60) {
                textColor = R.color.appraise_score_fail;      // red
            } else if (percent >= 60 && percent < 80) {
                textColor = R.color.appraise_score_pass;      // orange
            } else {
                textColor = R.color.appraise_score_excellent; // green
            }
            tv_percentage.setTextColor(getResources().getColor(textColor));

            // 不合格场景处理
            TextView tv_unqualified = (TextView) holder.getView(R.id.tv_unqualified);
            // The text reads failed count, then "/", then total count, for example "3/20".
            // TextSpanUtil receives a red foreground span along with the length of the failed
            // count.
            String tiNum = dataBean.mFaiNum;
            String tiNum1 = dataBean.mTINum;
            List<HashMap<String, Object>> spans = new ArrayList<>();
            HashMap<String, Object> span01 = new HashMap<>();
            span01.put("string", tiNum + "/" + tiNum1);
            span01.put("foregroundColor", getResources().getColor(R.color.red));
            spans.add(span01);
            tv_unqualified.setText(TextSpanUtil.buildSpannable(spans, tiNum.length()));

            // 考评类型
            if (dataBean.mAppraiseType == 3) {
                // Types 3, 2, 1 and 4 map to the picture, real-time, record and all-around labels;
                // this chain sets no label for any other value.
                holder.setText(R.id.tv_appraise_type, getString(R.string.picture));
            } else if (dataBean.mAppraiseType == 2) {
                holder.setText(R.id.tv_appraise_type, getString(R.string.realTime));
            } else if (dataBean.mAppraiseType == 1) {
                holder.setText(R.id.tv_appraise_type, getString(R.string.record));
            } else if (dataBean.mAppraiseType == 4) {
                holder.setText(R.id.tv_appraise_type, getString(R.string.allAroundPatrol));
            }

            // 店铺名称及考评信息
            holder.setText(R.id.tv_shop_name, dataBean.mShopAlias + "（" + dataBean.mShopID + "）").
                    setText(R.id.tv_appraise_person, getString(R.string.checkPerson) + dataBean.mAppraiser).
                    setText(R.id.tv_appraise_time, getString(R.string.strCheckTime) + dataBean.mAppraiseTime).
                    setText(R.id.tv_score, new StringBuilder().append(String.valueOf(new BigDecimal(dataBean.mAppraiseScore).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()))
                            .append("/").append(TextUtils.isEmpty(dataBean.mTScore) ? "" : (Double.valueOf(dataBean.mTScore).intValue() + ""))
                            .toString()).setText(R.id.tv_percentage, mAppraisePassrate.contains("NaN") || !mAppraisePassrate.contains("%") ? "0%" : (new BigDecimal(Double.valueOf(mAppraisePassrate.substring(0, mAppraisePassrate.indexOf("%")))).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "%")).
                    setOnClickListener(R.id.ll_appraiseresult, (v) -> openDetail(dataBean, v));
        }


        /**
         * The whole row bean is passed as the "info" extra, so ListBean must be Serializable or
         * Parcelable for putExtra to accept it.
         */
        private void openDetail(AppraiseResultListResult.DataBean.ListBean listBean, View view) {
            Intent intent = new Intent(AppraiseResultActivity.this, AppraiseDetailActivity.class);
            intent.putExtra("info", listBean);
            startActivity(intent);
        }

        @Override
        public int getCount() {
            // The count comes straight from resultList and is 0 when that list is null.
            return resultList == null ? 0 : resultList.size();
        }

    }


}
