/*
 * Shows a paged list of appraisal results for a date range, with an optional keyword and an
 * inspection-mode filter, and opens a detail screen when a row is tapped. Every list request goes
 * through the presenter, and replies come back in onResultLoaded or onLoadError. The fields
 * currPage, loadType, filterId and totalCount are shared between the request side and the reply
 * side. They decide which page is asked for and whether the reply replaces or extends resultList.
 * resultList is the same list the adapter renders, so it is only changed in place. Sorting by
 * score is done locally on the rows already loaded, while date, keyword, filter and refresh
 * changes all ask the server again.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraiseresult;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.blankj.utilcode.util.s;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialog;
import com.garbezo.sixarmscloud_app.base.ConvertViewCallback;
import com.garbezo.sixarmscloud_app.base.util.DateUtil;
import com.garbezo.sixarmscloud_app.base.util.SpannableUtil;
import com.garbezo.sixarmscloud_app.base.util.ResultUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.ConvertHolder;
import com.garbezo.sixarmscloud_app.base.util.helper.TextWatcherAdapter;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultSearchBean;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.appraisedetail.AppraiseDetailActivity;
import com.garbezo.sixarmscloud_app.view.AppDialog;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.ListScrollListener;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考评结果列表
 **/
@SuppressLint("NonConstantResourceId")
@Route(path = "/inspection/AppraiseResultActivity")
public class AppraiseResultActivity extends BaseActivity<AppraiseResultPresenter, AppraiseResultModel>
        implements PopupMenu.OnMenuItemClickListener, IAppraiseResultConstract.IAppraiseResultView {
    /**
     * Its text is the keyword for pull refresh, load more and search. initView limits it to 50
     * characters and also adds emojiFilter.
     */
    @BindView(R2.id.mEtSearch)
    EditTextWithDel mEtSearch;//搜索框

    /**
     * Holds "yyyy-MM-dd" text. Each request appends " 00:00:00" so the range starts at the
     * beginning of this day.
     */
    @BindView(R2.id.tv_starttime)
    TextView mTvStartTime;//开始时间
    /**
     * Also "yyyy-MM-dd" text. Requests append " 23:59:59", so the whole end day is included in the
     * range.
     */
    @BindView(R2.id.tv_endtime)
    TextView mTvEndTime;//结束时间
    @BindView(R2.id.iv_sort)
    ImageView mIvSort;//排序
    @BindView(R2.id.tv_appraise_status_filter)
    TextView mTvAppraiseFilter;  // 考评过滤
    @BindView(R2.id.listView)
    ListView mListView;
    @BindView(R2.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * One picker serves both date fields. The view passed to show is the view its callback writes
     * the chosen date into.
     */
    private TimePickerView timePicker;//时间选择器

    private AppraiseResultAdapter resultAdapter;

    /**
     * Page number for paged loads. It is reset to 1 by a pull refresh or a valid date change,
     * raised by onLoadMore, and lowered again by onLoadError only when loadType is 1.
     */
    private int currPage = 1;
    /**
     * Page size for paged loads. Search and filter requests pass Integer.MAX_VALUE instead, to get
     * every match in one reply.
     */
    private int numPerPage = 10;
    private int loadType = 0; // 0:下拉刷新，1:加载更多

    /**
     * Nothing here changes it, so search and filter requests always ask for page 1.
     */
    private int searchPage = 1;

    /**
     * The adapter is built on this same instance and its getCount reads the field directly.
     * Replies therefore clear and refill it rather than assigning a new list.
     */
    private List<AppraiseResultListResult.DataBean.ListBean> resultList = new ArrayList<>();//考评条目列表
    /**
     * Taken from mTotal of the last reply that had rows. onLoadMore compares the adapter count
     * with it to decide whether another page exists.
     */
    private int totalCount;
    /**
     * A new popup is made on each tap of the sort icon. onMenuItemClick uses the most recent one.
     */
    private PopupMenu sortPopup;
    /**
     * True is sent as appraiseSort 0 and false as 1. No code here sets it to false, so requests
     * send 0.
     */
    private boolean isDefaultOrder = true; //默认排序规则
    /**
     * Sent with every list request. 0 means no filter. It is set by the options menu and by
     * applyFilter, and reset to 0 by a keyword search or by clearing the search box.
     */
    private int filterId;
    /**
     * Passed unchanged as the organisation argument of every request.
     */
    private String orgId = "";

    // 过滤参数
    private List<AppraiseResultSearchBean.InspectionBean> inspectionModeList = new ArrayList<>(); //  巡店方式
    /**
     * The dialog adapters are built over these same lists, so the selected state lives on the
     * beans and lasts across openings of the dialog.
     */
    private List<AppraiseResultSearchBean.InspectionBean> inspectionStatusList = new ArrayList<>(); // 状态
    /**
     * Both adapters are created again each time the filter dialog is shown.
     */
    private FilterAdapter inspectionModeAdapter;
    private FilterAdapter inspectionStatusAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_result;
    }

    @Override
    public void initView() {
        // Order matters. Both date fields are filled before the first request reads them, and
        // bindListeners runs last, so setting the default dates here does not trigger the text
        // watchers and send a second request.
        setupTitleBar();
        setDefaultStartTime();   // 初始化开始时间
        setDefaultEndTime();    // 初始化结束时间
        mEtSearch.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(50),
                emojiFilter
        });
        mRefresh.a(new MyClassicsHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        ClassicsFooter.c = this.getString(R.string.srlLoading);
        ClassicsFooter.e = this.getString(R.string.srlLoaded);
        mRefresh.a(classicsFooter);
        // Given resultList itself, which every reply later clears or extends.
        resultAdapter = new AppraiseResultAdapter(this, R.layout.item_appraiseresult, resultList);
        // The ListView shows this view when the adapter count is 0, for example after a reply with
        // no rows clears resultList.
        View emptyView = findViewById(R.id.empty_image);
        mListView.setEmptyView(emptyView);
        mListView.setAdapter(resultAdapter);
        // First load: empty keyword, the default date range, page 1 with 10 rows, and filterId
        // still 0.
        loadAppraiseResults(orgId, "", mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59", isDefaultOrder ? 0 : 1, numPerPage, currPage);
        initTimePicker();  // 初始化时间选择器
        loadFilterLists();
        bindListeners();

    }

    /**
     * Builds both filter lists from scratch, with nothing selected. It is called once, from
     * initView.
     */
    private void loadFilterLists() {
        inspectionModeList = buildInspectionModeList();
        inspectionStatusList = buildInspectionStatusList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Used by every list request except applyFilter. It adds the current filterId field to the
     * arguments it forwards to the presenter.
     */
    public void loadAppraiseResults(String orgId, String key, String startTime, String endTime, int appraiseSort, int numPerPage, int currPage) {
        mPresenter.getAppraiseResultList(orgId, key, startTime, endTime, appraiseSort, filterId, numPerPage, currPage);
    }

    private void setupTitleBar() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.appraiseResult), -1, 0, 0, 0);
    }


    // 初始化开始时间
    @SuppressLint("SimpleDateFormat")
    private void setDefaultStartTime() {
        mTvStartTime.setText(DateUtil.getDate("yyyy-MM-dd", -3, 1));
    }

    // 初始化结束时间
    @SuppressLint("SimpleDateFormat")
    private void setDefaultEndTime() {
        mTvEndTime.setText(DateUtil.getDate("yyyy-MM-dd", 0, 0));
    }

    /**
     * Wires the refresh layout, the search box and the two date watchers. Any date change after
     * this point reloads page 1 or is rejected.
     */
    private void bindListeners() {
        // The pull-down handler is registered here and the load-more handler just below.
        mRefresh.a((d_2) refreshLayout -> {
                    onPullRefresh(refreshLayout);
                }
        );
        mRefresh.a((b_2) refreshLayout -> {
                    onLoadMore(refreshLayout);
                }
        );
        mListView.setOnScrollListener(new ListScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mListView != null && mListView.getChildCount() > 0) {
                    boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
                }
            }
        });
        // Pressing the keyboard action key runs onSearchAction.
        mEtSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            return onSearchAction(view, i, keyEvent);
        });
        // Clearing the box drops the filter and any selection in the dialog, then searches with
        // whatever text the box holds after the clear.
        mEtSearch.setOnClearListener(new EditTextWithDel.OnClearListener() {
            @Override
            public void onClear() {
                filterId = 0;
                clearFilterSelection();
                searchAppraise();
            }
        });
        mTvStartTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The dates are compared as strings. This works only because both fields hold
                // zero-padded "yyyy-MM-dd" text, so lexical order matches calendar order. If the
                // start date lands after the end date, the start field is reset to its default and
                // no request is sent. Setting the text here fires this watcher again, and the
                // default start value then reloads if it passes the check.
                if (!(editable.toString().compareTo(mTvEndTime.getText().toString()) > 0)) {
                    currPage = 1;
                    loadType = 0;
                    // A keyword of only spaces is sent as "". Any other keyword is sent untrimmed
                    // here, while refresh and search send it trimmed.
                    loadAppraiseResults(orgId, TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString(),
                            mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59",
                            isDefaultOrder ? 0 : 1, numPerPage, currPage);
                } else if (!editable.toString().equals(DateUtil.getDate("yyyy-MM-dd", -3, 1))) {
                    setDefaultStartTime();
                    showToast(getString(R.string.strTimeInterval));
                }
            }
        });
        mTvEndTime.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Same string rule as the start watcher, from the other side. If the start date is
                // later than the new end date, the end field goes back to its default and a toast
                // is shown, unless it already holds the default.
                if (!(mTvStartTime.getText().toString().compareTo(editable.toString()) > 0)) {
                    currPage = 1;
                    loadType = 0;
                    loadAppraiseResults(orgId, TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? "" : mEtSearch.getText().toString(),
                            mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59",
                            isDefaultOrder ? 0 : 1, numPerPage, currPage);
                } else if (!editable.toString().equals(DateUtil.getDate("yyyy-MM-dd", 0, 0))) {
                    setDefaultEndTime();
                    showToast(getString(R.string.scETimeGreaterSTime));
                }
            }
        });
    }

    /**
     * 下拉刷新，重新加载刷新列表
     */
    private void onPullRefresh(j refreshLayout) {
        // A pull-refresh always reloads page 1 with the keyword in the search box.
        currPage = 1;
        // loadType 0 makes onResultLoaded replace the list instead of appending to it.
        loadType = 0;
        // A null keyword text is sent as "". Otherwise the text is trimmed.
        loadAppraiseResults(orgId, mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim(), mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59",
                isDefaultOrder ? 0 : 1, numPerPage, currPage);
    }

    /**
     * 上拉加载，加载下一页
     */
    private void onLoadMore(j refreshLayout) {
        // Set before the checks, so the value stays 1 even when no request is sent. A later filter
        // reload then appends to the list.
        loadType = 1;
        // With nothing loaded yet, no page is requested.
        if (resultList != null && resultList.size() > 0) {
            // 是否需要加载更多，数据是否还有剩余
            if (resultAdapter.getCount() < totalCount) {
                // currPage goes up before the request and is rolled back if the request fails.
                currPage += 1;
                loadAppraiseResults(orgId, mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim(), mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59",
                        isDefaultOrder ? 0 : 1, numPerPage, currPage);
            } else {
                // Reached when the adapter already shows totalCount rows. For example, with 10
                // rows shown and a total of 10, no eleventh row can come.
                mRefresh.h();
            }
        } else {
            mRefresh.h();
        }
    }

    // 键盘回车事件
    private boolean onSearchAction(TextView view, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_SEARCH starts a search. The method returns true for every action code,
        // so the key event always counts as handled.
        switch (i) {
            case EditorInfo.IME_ACTION_SEARCH:
                filterId = 0;
                clearFilterSelection();
                searchAppraise();
                break;
        }
        return true;
    }

    /**
     * 搜索考评记录
     */
    public void searchAppraise() {
        // A keyword search asks for a single page sized Integer.MAX_VALUE from searchPage, so
        // every match comes back at once. loadType is set to 0, so the result replaces the list.
        loadType = 0;
        // The keyword is trimmed, and a null text becomes "". filterId was already set to 0 by the
        // callers shown here.
        loadAppraiseResults(orgId, mEtSearch.getText() == null ? "" : mEtSearch.getText().toString().trim(), mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59",
                isDefaultOrder ? 0 : 1, Integer.MAX_VALUE, searchPage);
    }

    // 初始化时间选择器
    @SuppressLint("SimpleDateFormat")
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        // Calendar months start at 0, so month 0 in these set calls is January. The two calendars
        // bound which dates the picker offers.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        //时间选择器
        timePicker = new TimePickerView.TimePickerBuilder(this, (date, v) ->
        {
            // Writes the chosen date into the field the picker was shown for. That text change
            // fires the field's watcher, which checks the range and reloads.
            AppraiseResultActivity.setDateText(date, v);
        })
                // 年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "") // 设置空字符串以隐藏单位提示
                .setCyclic(false)//是否循环滚动
                .setSubmitColor(Color.parseColor("#FF9742"))  // 确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FF9742"))   // 取消按钮文字颜色
                .setDividerColor(Color.DKGRAY)   // 分隔线的颜色
                .setContentTextSize(21)   // 内容文字大小
                .setDate(selectedDate)        // 默认系统当前时间
                .setRangeDate(startDate, endDate)         // 起始终止年月日设定
                .setDecorView((ViewGroup) null) // 设置选择器的父容器
                .build();
    }

    // 设置日期
    private static void setDateText(Date date, View v) {
        // Uses the same "yyyy-MM-dd" pattern the watchers compare as strings. With any other
        // pattern, the lexical comparison would no longer follow calendar order.
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
        ((TextView) v).setText(sFormat.format(date));
    }

    //单击事件
    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime, R2.id.iv_sort, R2.id.tv_appraise_status_filter})
    public void onClick(View view) {
        // Each view id bound in the @OnClick list leads to one branch here.
        int id = view.getId();
        if (id == R.id.tv_starttime) {
            if (timePicker != null) {
                timePicker.show(mTvStartTime);
            }
        } else if (id == R.id.tv_endtime) {
            if (timePicker != null) {
                timePicker.show(mTvEndTime);
            }
        } else if (id == R.id.iv_sort) {
            // Anchored to the sort icon. The items come from popmenu_sort, and clicks go to
            // onMenuItemClick.
            sortPopup = new PopupMenu(this, mIvSort, Gravity.RIGHT, android.R.attr.popupMenuStyle, R.style.ToolbarPopupTheme);
            getMenuInflater().inflate(R.menu.popmenu_sort, sortPopup.getMenu());
            sortPopup.setOnMenuItemClickListener(this);
            // The popup is only ever shown through the reflective call below. If any lookup or the
            // call throws, the stack trace is printed and no menu appears.
            try {
                // 通过反射以偏移量显示弹出菜单
                Field mPopup = sortPopup.getClass().getDeclaredField("mPopup");
                mPopup.setAccessible(true);
                MenuPopupHelper helper = (MenuPopupHelper) mPopup.get(sortPopup);
                Method setForceIcons = MenuPopupHelper.class.getDeclaredMethod("show", int.class, int.class);
                setForceIcons.setAccessible(true);
                int xoff = s.a(25.0f);
                int yoff = s.a(10.0f);
                // The negative x offset moves the menu left of the anchor, and the y offset moves
                // it down.
                setForceIcons.invoke(helper, -xoff, yoff);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_appraise_status_filter) {
            showFilterDialog();
        }
    }

    /**
     * Builds a new dialog each time it opens. Its two grids show the shared filter lists, so any
     * selection made earlier is shown again.
     */
    private void showFilterDialog() {
        AppDialog appDialog = AppDialog.newInstance();
        appDialog.setLayoutId(R.layout.dialog_appraise_filter_layout);
        appDialog.setConvertListener(new ConvertViewCallback() {
            @Override
            public void onConvertView(ConvertHolder holder, BaseDialog dialog) {

                holder.setText(R.id.tv_inspection_mode, "巡店方式");
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.inspection_mode_recycler_view);
                // Four columns per row, in both grids.
                recyclerView.setLayoutManager(new GridLayoutManager(AppraiseResultActivity.this, 4));
                recyclerView.a(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Adds 30 px below each item and sets the left offset to 0 for some items.
                        // The same decoration is used for the status grid.
                        outRect.bottom = 30;
                        if (parent.g(view) % 4 == 0) {
                            outRect.left = 0;
                        }
                    }
                });
                inspectionModeAdapter = new FilterAdapter(R.layout.item_appraise_filter, inspectionModeList);
                recyclerView.setAdapter(inspectionModeAdapter);
                // Single choice with a toggle. The item's old flag is kept, every flag is cleared,
                // and the item is set to the opposite of its old flag. Tapping the selected item
                // leaves nothing selected, and tapping another item moves the selection to it.
                inspectionModeAdapter.a(new com.chad.library.a.a.b_2.a_2() {
                    @Override
                    public void a(com.chad.library.a.a.b_2 adapter, View view, int position) {
                        boolean select = inspectionModeList.get(position).isSelect();
                        for (int i = 0; i < inspectionModeList.size(); i++) {
                            inspectionModeList.get(i).setSelect(false);
                        }
                        inspectionModeList.get(position).setSelect(!select);
                        inspectionModeAdapter.d();
                        // Logs the whole list after each tap.
                        Log.w("AppraiseResultActivity", "inspectionModeBean: " + com.blankj.utilcode.util.j.a(inspectionModeList));
                    }
                });

                holder.setText(R.id.tv_inspection_status, "巡检状态");
                RecyclerView statusRecyclerView = (RecyclerView) holder.getView(R.id.inspection_status_recycler_view);
                statusRecyclerView.setLayoutManager(new GridLayoutManager(AppraiseResultActivity.this, 4));
                statusRecyclerView.a(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.bottom = 30;
                        if (parent.g(view) % 4 == 0) {
                            outRect.left = 0;
                        }
                    }
                });
                inspectionStatusAdapter = new FilterAdapter(R.layout.item_appraise_filter, inspectionStatusList);
                statusRecyclerView.setAdapter(inspectionStatusAdapter);
                // Same single-choice toggle as the mode grid, applied to the status list.
                inspectionStatusAdapter.a(new com.chad.library.a.a.b_2.a_2() {
                    @Override
                    public void a(com.chad.library.a.a.b_2 adapter, View view, int position) {
                        boolean select = inspectionStatusList.get(position).isSelect();
                        for (int i = 0; i < inspectionStatusList.size(); i++) {
                            inspectionStatusList.get(i).setSelect(false);
                        }
                        inspectionStatusList.get(position).setSelect(!select);
                        inspectionStatusAdapter.d();
                        Log.w("AppraiseResultActivity", "inspectionStatusBean: " + com.blankj.utilcode.util.j.a(inspectionStatusList));
                    }
                });

                // Reset only clears the selection flags and refreshes both grids. No request is
                // sent until Query is pressed.
                holder.setText(R.id.tv_reset, "重置");
                holder.setOnClickListener(R.id.tv_reset, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearFilterSelection();
                        inspectionModeAdapter.d();
                        inspectionStatusAdapter.d();
                    }
                });
                holder.setText(R.id.tv_query, "查询");
                // Query sends the request with the current selections, then closes the dialog.
                holder.setOnClickListener(R.id.tv_query, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        applyFilter(inspectionModeList, inspectionStatusList);
                        appDialog.dismissDialog();
                    }
                });
            }
        });
        appDialog.show(getSupportFragmentManager());
    }

    private void applyFilter(List<AppraiseResultSearchBean.InspectionBean> inspectionMode,
                             List<AppraiseResultSearchBean.InspectionBean> inspectionStatus) {
        // If nothing is selected, filterId is 0. If
        // several items were selected, the last one would win, but the item-click handlers allow
        // at most one.
        filterId = 0;
        // filterId is read only from the mode list. The status list is passed in, but this loop
        // does not read it.
        for (int i = 0; i < inspectionMode.size(); i++) {
            if (inspectionMode.get(i).isSelect()) {
                filterId = inspectionMode.get(i).getId();
            }
        }

        // Calls the presenter directly with filterId as set just above. It always sends an empty
        // keyword and asks for every row on searchPage, and it leaves loadType as it was.
        mPresenter.getAppraiseResultList(orgId, "",
                mTvStartTime.getText().toString() + " 00:00:00",
                mTvEndTime.getText().toString() + " 23:59:59",
                isDefaultOrder ? 0 : 1, filterId, Integer.MAX_VALUE, searchPage);

    }

    /**
     * Used by a keyword search, by clearing the search box and by the dialog's Reset button. It
     * changes only the flags and sends no request.
     */
    private void clearFilterSelection() {
        for (int i = 0; i < inspectionModeList.size(); i++) {
            inspectionModeList.get(i).setSelect(false);
        }
        for (int i = 0; i < inspectionStatusList.size(); i++) {
            inspectionStatusList.get(i).setSelect(false);
        }
    }

    /**
     * 创建巡店方式列表数据
     */
    private List<AppraiseResultSearchBean.InspectionBean> buildInspectionModeList() {
        // The list starts from a new bean's inspection list. Items are added to it, and it is
        // stored back into that bean.
        AppraiseResultSearchBean searchBean = new AppraiseResultSearchBean();
        List<AppraiseResultSearchBean.InspectionBean> list = searchBean.getInspectionList();
        // Each list starts from a new bean's inspection list, and items are appended to that list.
        // The mode list holds a single real-time entry with id 2.
        AppraiseResultSearchBean.InspectionBean inspectionItem3 = searchBean.new InspectionBean();
        inspectionItem3.setName(getString(R.string.realTime));
        inspectionItem3.setId(2);
        inspectionItem3.setSelect(false);
        list.add(inspectionItem3);

        searchBean.setInspectionList(list);
        return list;
    }

    /**
     * 创建巡检状态列表数据
     */
    private List<AppraiseResultSearchBean.InspectionBean> buildInspectionStatusList() {
        // Five status entries with ids 1 to 5, built in the same way as the mode list.
        AppraiseResultSearchBean searchBean = new AppraiseResultSearchBean();
        List<AppraiseResultSearchBean.InspectionBean> list = searchBean.getInspectionList();
        AppraiseResultSearchBean.InspectionBean inspectionItem4 = searchBean.new InspectionBean();
        inspectionItem4.setName(getString(R.string.completed));
        inspectionItem4.setId(1);
        inspectionItem4.setSelect(false);
        list.add(inspectionItem4);
        AppraiseResultSearchBean.InspectionBean inspectionItem5 = searchBean.new InspectionBean();
        inspectionItem5.setName(getString(R.string.improved));
        inspectionItem5.setId(2);
        inspectionItem5.setSelect(false);
        list.add(inspectionItem5);
        AppraiseResultSearchBean.InspectionBean inspectionItem6 = searchBean.new InspectionBean();
        inspectionItem6.setName(getString(R.string.pendingImprove));
        inspectionItem6.setId(3);
        inspectionItem6.setSelect(false);
        list.add(inspectionItem6);
        AppraiseResultSearchBean.InspectionBean inspectionItem7 = searchBean.new InspectionBean();
        inspectionItem7.setName(getString(R.string.appealing));
        inspectionItem7.setId(4);
        inspectionItem7.setSelect(false);
        list.add(inspectionItem7);
        AppraiseResultSearchBean.InspectionBean inspectionItem8 = searchBean.new InspectionBean();
        inspectionItem8.setName(getString(R.string.unfinished));
        inspectionItem8.setId(5);
        inspectionItem8.setSelect(false);
        list.add(inspectionItem8);

        searchBean.setInspectionList(list);
        return list;
    }

    @Override
    public void onResultLoaded(AppraiseResultListResult appraiseResultResult) {
        // Code 1000 is handled as data, code 1001 calls reLogin, and any other code shows the
        // server message as a toast.
        if (ResultUtils.getCode(appraiseResultResult.mMessage) == 1000) {
            // A reply with no rows, or no data, clears the list whatever loadType is, so the empty
            // view appears.
            if (appraiseResultResult.mData != null
                    && appraiseResultResult.mData.mList.size() > 0) {
                // totalCount changes only when a reply has rows. An empty reply keeps the old
                // total.
                totalCount = appraiseResultResult.mData.mTotal;

                // loadType 0 replaces the list and 1 appends to it. The value is set by
                // onPullRefresh and onLoadMore, reset to 0 by a search or date reload, and stays
                // set for a later filter reload.
                if (loadType == 0) {
                    mRefresh.g();
                    resultList.clear();
                    resultList.addAll(appraiseResultResult.mData.mList);
                } else {
                    mRefresh.h();
                    resultList.addAll(appraiseResultResult.mData.mList);
                }
                resultAdapter.notifyDataSetChanged();
            } else {
                resultList.clear();
                mRefresh.g();
                mRefresh.h();
            }
            resultAdapter.notifyDataSetChanged();
        } else if (ResultUtils.getCode(appraiseResultResult.mMessage) == 1001) {
            // Called for code 1001, and the list is left as it was.
            reLogin();
        } else {
            mRefresh.g();
            mRefresh.h();
            showToast(ResultUtils.getMessage(appraiseResultResult.mMessage));
        }

    }

    @Override
    public void onShowMessage(String s) {

    }

    @Override
    public void onLoadError(Throwable e) {
        // Only a failed load-more moves currPage back. For example, page 3 fails, so the next
        // attempt asks for page 3 again. The check on currPage > 1 keeps it from going below 1.
        if (loadType == 1 && currPage > 1)
            currPage--;
        mRefresh.g();
        mRefresh.h();
        showToast(getString(R.string.getResultFail));
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        // Sorts only the rows already loaded. The next reply replaces or extends them in the
        // server's order.
        if (i == R.id.sortAsc) {
            sortPopup.b();
            // The score difference is multiplied by 100 and cut to an int. For example, 85.5
            // against 85.0 gives 50, so 85.5 sorts after it. Differences under 0.01 give 0 and
            // count as equal.
            java.util.Collections.sort(resultList, (o1, o2) -> (int) ((o1.mAppraiseScore - o2.mAppraiseScore) * 100.0));
            resultAdapter.notifyDataSetChanged();
            // Jumps back to the top so the first sorted row is visible.
            mListView.setSelection(0);
        } else if (i == R.id.sortDesc) {
            sortPopup.b();
            java.util.Collections.sort(resultList, (o1, o2) -> (int) ((o2.mAppraiseScore - o1.mAppraiseScore) * 100.0));
            resultAdapter.notifyDataSetChanged();
            mListView.setSelection(0);
        }
        // Returns false for both sort items.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each filter item sets filterId, and android.R.id.home goes back. The method returns true
        // for every item.
        int id = item.getItemId();
        if (id == R.id.filterAll) {
            // The ids mapped here (record 1, real-time 2, image 3) match the mode list built
            // below, where real-time is id 2. reloadData keeps the current page rather than
            // resetting it.
            filterId = 0;
            reloadData();
        } else if (id == R.id.filterRecord) {
            filterId = 1;
            reloadData();
        } else if (id == R.id.filterImage) {
            filterId = 3;
            reloadData();
        } else if (id == R.id.filterRealTime) {
            filterId = 2;
            reloadData();
        } else if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Sends the current currPage and leaves loadType as it was, so the reply may replace or append
     * depending on the last refresh or load-more.
     */
    private void reloadData() {
        loadAppraiseResults(orgId, "", mTvStartTime.getText().toString() + " 00:00:00", mTvEndTime.getText().toString() + " 23:59:59",
                isDefaultOrder ? 0 : 1, numPerPage, currPage);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().b(this))
            EventBus.getDefault().a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().c(this);
    }

    /**
     * Receives String events on the main thread. Only "appeal" matters here, and it reloads the
     * whole list through searchAppraise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(String data) {
        if ("appeal".equals(data)) {
            searchAppraise();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    // 检查结果适配器
    private class AppraiseResultAdapter extends com.zhy.a.a.a_2<AppraiseResultListResult.DataBean.ListBean> {

        //填充数据的list
        AppraiseResultAdapter(Context context, int layoutId, List<AppraiseResultListResult.DataBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public int getCount() {
            // Counts the outer resultList, which is the same list the constructor received.
            return resultList == null ? 0 : resultList.size();
        }

        //设置绑定数据
        @Override
        protected void a(com.zhy.a.a.c_2 holder, AppraiseResultListResult.DataBean.ListBean appraiseResultListBean, int position) {
            // mAppraisePassrate is read as a text such as "72.5%". It is used below for the colour
            // and for the shown percentage.
            String percentage = appraiseResultListBean.mAppraisePassrate;
            int appealStatus = appraiseResultListBean.mAppraiseStatus;   // 申诉状态

            TextView appealStatusView = holder.a(R.id.tv_appraise_state);
            setAppealState(appealStatusView, appealStatus);

            TextView percentageView = holder.a(R.id.tv_percentage);
            double score = 0.0;
            // Text with "NaN" or without "%" gives score 0 and the fail colour. Otherwise "72.5%"
            // gives 72.5, rounded half up to 73, which gets the pass colour.
            if (!percentage.contains("NaN") && percentage.contains("%")) {
                score = Double.valueOf(percentage.substring(0, percentage.indexOf("%")));
                BigDecimal b = new BigDecimal(score);
                score = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
            }
            setScoreColor(percentageView, score);

            ((TextView) holder.a(R.id.tv_unqualified)).setText(buildColoredText(appraiseResultListBean.mFaiNum,
                    appraiseResultListBean.mTINum));
            // Types 1 to 4 each map to a label. Any other value leaves this text unset here.
            if (appraiseResultListBean.mAppraiseType == 3) {
                holder.a(R.id.tv_appraise_type, getString(R.string.picture));
            } else if (appraiseResultListBean.mAppraiseType == 2) {
                holder.a(R.id.tv_appraise_type, getString(R.string.realTime));
            } else if (appraiseResultListBean.mAppraiseType == 1) {
                holder.a(R.id.tv_appraise_type, getString(R.string.record));
            } else if (appraiseResultListBean.mAppraiseType == 4) {
                holder.a(R.id.tv_appraise_type, getString(R.string.allAroundPatrol));
            }
            // The score is rounded half up, so 84.5 becomes 85. mTScore "100.0" becomes 100, which
            // gives "85/100". An empty mTScore gives "85/". A tap on the row opens the detail
            // screen.
            holder.a(R.id.tv_shop_name, appraiseResultListBean.mShopAlias + "（" + appraiseResultListBean.mShopID + "）")
                    .a(R.id.tv_appraise_person, getString(R.string.checkPerson) + appraiseResultListBean.mAppraiser)
                    .a(R.id.tv_appraise_time, getString(R.string.strCheckTime) + appraiseResultListBean.mAppraiseTime)
                    .a(R.id.tv_score, "" +
                            new BigDecimal(appraiseResultListBean.mAppraiseScore).setScale(0, BigDecimal.ROUND_HALF_UP).intValue() +
                            "/" + (TextUtils.isEmpty(appraiseResultListBean.mTScore) ? "" : "" + Double.valueOf(appraiseResultListBean.mTScore).intValue()))
                    .a(R.id.tv_percentage, (percentage.contains("NaN") || !percentage.contains("%")) ? "0%" :
                            "" + new BigDecimal(Double.valueOf(percentage.substring(0, percentage.indexOf("%"))))
                            .setScale(0, BigDecimal.ROUND_HALF_UP).intValue() + "%")
                    .a(R.id.ll_appraiseresult, view -> {
                        openDetail(appraiseResultListBean, view);
                    });
        }

        private void openDetail(AppraiseResultListResult.DataBean.ListBean appraiseResultListBean, View view) {
            Intent intent = new Intent(AppraiseResultActivity.this, AppraiseDetailActivity.class);
            // The bean goes into the Intent under the key "info". putExtra accepts it only as a
            // Serializable or Parcelable type.
            intent.putExtra("info", appraiseResultListBean);
            startActivity(intent);
        }

        //拼接 不合格数/总数，并将不合格数标红
        private SpannableStringBuilder buildColoredText(String unqualified, String tiNum) {
            // The range covers only the unqualified part of "unqualified/tiNum". For example, "3"
            // and "20" give "3/20", with index 0 to 1 marked for the red colour.
            int startIndex = 0;
            int endIndex = unqualified.length();//定义高亮字段的起始位置和终点位置
            List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("string", unqualified + "/" + tiNum);
            map.put("foregroundColor", AppraiseResultActivity.this.getResources().getColor(R.color.red));
            list.add(map);
            return SpannableUtil.getSpannable(list, startIndex, endIndex);
        }

        // 考评成绩颜色
        private void setScoreColor(TextView percentageView, double score) {
            int colorId;
            // Limits apply to the rounded whole score: below 60 is fail, 60 to 79 is pass, and 80
            // or more is excellent. For example, 79.6 rounds to 80 and is shown as excellent.
            if (score < 60) {
                colorId = R.color.appraise_score_fail;
            } else if (score >= 60 && score < 80) {
                colorId = R.color.appraise_score_pass;
            } else {
                colorId = R.color.appraise_score_excellent;
            }
            percentageView.setTextColor(getResources().getColor(colorId));
        }

        // 申诉状态
        private void setAppealState(TextView appealStatusView, int appealStatus) {
            // Status values other than 1, 2 and 3 get empty text and transparent colours.
            String string = "";
            int colorFont = R.color.colorTransparent;
            int colorBackground = R.color.colorTransparent;
            switch (appealStatus) {
                case 1:  // 可申诉
                    colorFont = R.color.color_ff4543;
                    colorBackground = R.color.color_fff5ef;
                    string = getString(R.string.canAppeal);
                    break;
                case 2:  // 申诉中
                    colorFont = R.color.color_1bb877;
                    colorBackground = R.color.color_edfff3;
                    string = getString(R.string.appealing);
                    break;
                case 3:  // 不允许申诉
                    colorFont = R.color.color_73787b;
                    colorBackground = R.color.color_eff4f5;
                    string = getString(R.string.canNotAppeal);
                    break;
                default:
                    break;
            }

            appealStatusView.setText(string);
            appealStatusView.setTextColor(getResources().getColor(colorFont));
            appealStatusView.setBackgroundColor(getResources().getColor(colorBackground));
        }
    }
}
