/*
 * Shows a paged list of events for one shop on one day between a start and end time, filtered
 * through a right-side drawer of categories. initView reads the shop from the intent and calls
 * loadFilterIndex. The presenter answers in showEventIndex, which rebuilds the drawer, resets the
 * query to "everything" and calls requestEvents, whose pages arrive in showEventMsgList. The
 * drawer keeps two parallel trees: filterTitles holds the live edits and filterTitlesBackup the
 * last committed selection. Opening the drawer copies backup into live, and confirming
 * (FilterConfirmClickListener) copies live into backup. The nested listeners and the separate
 * watcher classes all act on this shared package-visible state rather than on their own copies.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.SoftKeyboardUtil;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter.EventFilterContentAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.adapter.EventFilterTitleAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventvideo.EventVideoActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.garbezo.sixarmscloud_app.view.EditTextWithDel;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;
import com.garbezo.sixarmscloud_app.view.MyClassicsHeader;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mars.xlog.Log;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mPresenter comes from BaseActivity's type parameters; every network call here goes through it,
 * and results come back through the IEventListView callbacks below.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/sc/EventListActivity")
public class EventListActivity extends BaseActivity<EventListPresenter, EventListModel> implements IEventListConstruct.IEventListView {
    @BindView(R2.id.mRecyclerView)
    EmptyRecyclerView mRecyclerView;
    @BindView(R2.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R2.id.mTabLayoutEvent)
    TabLayout mTabLayoutEvent;
    @BindView(R2.id.tv_date)
    TextView tv_date;
    @BindView(R2.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R2.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R2.id.emptyView)
    View emptyView;
    /**
     * Backing list of eventAdapter: replaced on a refresh page, appended on a load-more page,
     * cleared when a page comes back empty.
     */
    List<EventMsgList.DataEntity.ListEntity> eventList = new ArrayList<>();
    private EventMsgAdapter eventAdapter;
    @Autowired(name = "ShopData")
    ScShopListResult.DeviceGroupData shopData;
    private String shopUuid;
    /**
     * Server-reported total from the last non-empty page; onLoadMore stops asking for pages once
     * the adapter holds this many rows.
     */
    private int totalCount;
    /**
     * Comma-joined ids chosen in the first category, or empty when all of them are chosen, as set
     * by FilterConfirmClickListener.
     */
    String eventId = "";         // 全部
    /**
     * Both bounds are tv_date's text, a space and a time field's text, matching the "yyyy-MM-dd
     * HH:mm" pattern TimeSelectListener parses.
     */
    String startDateTime = "";
    String endDateTime = "";
    String keyword = "";  // 检索关键字
    String minPrice = "";
    String maxPrice = "";
    /**
     * One-based page index; every new query resets it to 1, and showEventListError steps it back
     * after a failed load-more.
     */
    int pageNum = 1;
    private int pageSize = 20;   // 分页中每页数据数量
    int loadMoreFlag = 0;    // 0：下拉刷新 1：加载更多
    /**
     * Committed picks from the second category (this list) and third category (the next one); an
     * empty list means every item was chosen.
     */
    List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> selectedFirstItems = new ArrayList<>();
    List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> selectedSecondItems = new ArrayList<>();
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerView datePicker;
    private TimePickerView timePicker;

    private Map<String, String> extraParams = null;
    private LinearLayout layoutPriceRange;
    private ArrayList<String> tempList = new ArrayList<>();

    public Map<String, Object> requestParams = new HashMap<>();
    private DrawerLayout drawerLayout;
    /**
     * 0 for the first tab, 1 for the second; only used to pick the drawer title.
     */
    private int tabPosition = 0;
    /**
     * Sent to the presenter for both the filter index and the event list, so switching tabs
     * changes both.
     */
    private String filterMode = "SCALE";

    @Override
    public int getLayoutId() {
        return R.layout.layout_event_list;
    }

    // drawerlayout
    private TextView tvFilterTitle;
    EditTextWithDel etSearchEvent;
    private TextView tvAllSelect;
    /**
     * Live category tree edited in the drawer; its last entry is always the locally added
     * price-range category once showEventIndex has run.
     */
    List<EventIndexResult.DataBean.ListBean> filterTitles;
    /**
     * Committed mirror of filterTitles with the same shape, index by index. Its item beans only
     * carry the selection flag.
     */
    List<EventIndexResult.DataBean.ListBean> filterTitlesBackup;
    /**
     * Items of the category currently open in the drawer. addAll copies references, so toggling an
     * item here also changes it inside filterTitles.
     */
    List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> filterItems;
    EventFilterTitleAdapter titleAdapter;
    EventFilterContentAdapter contentAdapter;
    /**
     * selectedTitleIndex is the category open in the drawer; confirmedTitleIndex is the one open
     * at the last confirm, and the drawer reopens there.
     */
    int selectedTitleIndex = 0;
    int confirmedTitleIndex = 0;
    /**
     * True when every entry of filterItems is selected; drives the look of the select-all button.
     */
    boolean allSelected;
    EditText etFloorPrice;
    EditText etCeilingPrice;
    private TextView tvCancel;
    private TextView tvCommit;
    /**
     * Set by KeyboardListener; the price watchers only sync the item selection while it is true.
     */
    boolean keyboardShown = false;
    /**
     * Trimmed current texts of the two price inputs, mirrored by the watchers and read by
     * updateTitleSelected.
     */
    String floorPriceText = "";
    String ceilingPriceText = "";

    @Override
    public int getDrawerLayoutId() {
        return R.layout.drawerlayout_event_query;
    }

    /**
     * Order matters at the end: shopUuid must be set from the intent before loadFilterIndex,
     * because the presenter sends it with the request. The datetime bounds start as today plus the
     * layout's initial time texts.
     */
    @Override
    public void initView() {
        // 打开drawlayout尾部布局
        setOpenDrawerLayoutContent();
        drawerLayout = getDrawerLayout();
        tvFilterTitle = drawerLayout.findViewById(R.id.tv_filter_title);
        etSearchEvent = drawerLayout.findViewById(R.id.et_search_event);
        drawerLayout.findViewById(R.id.iv_search);
        RecyclerView recycleViewTitle = drawerLayout.findViewById(R.id.recycle_view_title);
        RecyclerView recycleViewContent = drawerLayout.findViewById(R.id.recycle_view_content);
        tvCancel = drawerLayout.findViewById(R.id.tv_cancel);
        tvCommit = drawerLayout.findViewById(R.id.tv_commit);
        tvAllSelect = drawerLayout.findViewById(R.id.tv_all_select);
        // 价格区间
        layoutPriceRange = drawerLayout.findViewById(R.id.layout_price_range);
        etFloorPrice = drawerLayout.findViewById(R.id.et_floor_price);
        etCeilingPrice = drawerLayout.findViewById(R.id.et_ceiling_price);
        etFloorPrice.setHint(getString(R.string.min_price));
        etCeilingPrice.setHint(getString(R.string.max_price));
        recycleViewTitle.setLayoutManager(new LinearLayoutManager(this));
        recycleViewContent.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration(1).setColor(getColor(R.color.transparent)).setDividerSize(36.0F);
        recycleViewContent.addItemDecoration(divider);

        filterTitles = new ArrayList<>();
        filterTitlesBackup = new ArrayList<>();
        filterItems = new ArrayList<>();
        titleAdapter = new EventFilterTitleAdapter(R.layout.item_event_filter_title, filterTitles);
        contentAdapter = new EventFilterContentAdapter(R.layout.item_event_filter_content, filterItems);
        recycleViewTitle.setAdapter(titleAdapter); // 左侧类别标题
        recycleViewContent.setAdapter(contentAdapter);  // 右侧类别选项

        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.eventBackPlay), -1, 0, 0, 0);
        setTitleBarRightImg(true, R.mipmap.list_icon);
        getTitleBarRightImageView().setOnClickListener(new ShopPickClickListener(this));

        initTabs();
        // Glide's disk-cache clearing must run off the main thread, hence the separate thread;
        // memory clearing has to stay on the main thread.
        Glide.get(this).clearMemory();
        new Thread(() -> Glide.get(getApplicationContext()).clearDiskCache()).start();
        extraParams = AppPreferences.getEventNameTemplate();
        tv_date.setText(dateFormat.format(new Date()));
        mRefresh.setRefreshHeader(new MyClassicsHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        // These are static fields, so the strings apply to every ClassicsFooter, not just this
        // instance.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.srlLoading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.srlLoaded);
        mRefresh.setRefreshFooter(classicsFooter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider2 = new DividerDecoration(1).setDividerSize(36.0F).setColor(getColor(R.color.colorTransparent));
        mRecyclerView.addItemDecoration(divider2);
        eventAdapter = new EventMsgAdapter(R.layout.item_event_list, eventList);
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setAdapter(eventAdapter);

        // 下拉刷新
        mRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // 加载更多
        mRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // 软键盘显隐监听
        SoftKeyboardUtil.addSoftKeyboardListener(this, new KeyboardListener(this));
        eventAdapter.setOnItemClickListener(new EventClickListener(this));

        // PriceRange
        etFloorPrice.addTextChangedListener(new FloorPriceWatcher(this));
        etCeilingPrice.addTextChangedListener(new CeilingPriceWatcher(this));
        // 一级菜单点击
        titleAdapter.setOnItemClickListener(new FilterTitleClickListener(this));
        // 二级菜单点击
        contentAdapter.setOnItemClickListener(new FilterItemClickListener(this));
        // 全选或者全不选
        tvAllSelect.setOnClickListener(new SelectAllClickListener(this));
        // 抽屉取消
        tvCancel.setOnClickListener(new DrawerToggleClickListener(this));
        // 抽屉确认
        tvCommit.setOnClickListener(new FilterConfirmClickListener(this));

        // The launching intent must carry a "ShopData" extra; shopUuid is read from it here and
        // used by every later request.
        shopData = (ScShopListResult.DeviceGroupData) getIntent().getSerializableExtra("ShopData");
        shopUuid = shopData.shopUUid;
        startDateTime = tv_date.getText().toString() + " " + tv_start_time.getText().toString();
        endDateTime = tv_date.getText().toString() + " " + tv_end_time.getText().toString();

        // 加载筛选选项
        loadFilterIndex();

        // 日期选择器
        SimpleDateFormat formatDate = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        // Date-only picker; the chosen date goes to onDateSelected together with the view it was
        // shown for (tv_date).
        TimePickerView.TimePickerBuilder dateBuilder = new TimePickerView.TimePickerBuilder(this, (date, v) -> onDateSelected(formatDate, date, v))
                // 年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleBgColor(R.color.colorBlue)
                .setDialog().setDate(currentDate)
                .setRangeDate(startDate, endDate);
        dateBuilder.decorView = null;
        datePicker = dateBuilder.build();

        // 时间选择器
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar currentDate2 = Calendar.getInstance();
        Calendar startDate2 = Calendar.getInstance();
        startDate2.set(2015, 0, 1);
        Calendar endDate2 = Calendar.getInstance();
        endDate2.set(2030, 0, 1);
        // One hour-and-minute picker is shared by the start and end fields. TimeSelectListener
        // tells them apart by the view's tag and checks the range before applying the new time.
        TimePickerView.TimePickerBuilder timeBuilder = new TimePickerView.TimePickerBuilder(this, new TimeSelectListener(this, formatDate2, timeFormat))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleBgColor(R.color.colorBlue)
                .setDialog().setDate(currentDate2)
                .setRangeDate(startDate2, endDate2);
        timeBuilder.decorView = null;
        timePicker = timeBuilder.build();
    }

    /**
     * Tab 0 maps to "SCALE" and tab 1 to "POS". Selecting a tab resets paging and both category
     * indexes, then reloads the filter index. showEventIndex then resets the filters and fetches
     * events.
     */
    private void initTabs() {
        List<String> stringList = new ArrayList<>();
        stringList.add(getString(R.string.p2));
        stringList.add(getString(R.string.p1));
        for (int i = 0; i < stringList.size(); i++) {
            mTabLayoutEvent.addTab(mTabLayoutEvent.newTab().setText(stringList.get(i)));
        }
        mTabLayoutEvent.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pageNum = 1;
                loadMoreFlag = 0;
                confirmedTitleIndex = 0;
                selectedTitleIndex = 0;

                // 重置
                tabPosition = tab.getPosition();
                filterMode = tab.getPosition() == 0 ? "SCALE" : "POS";

                // 重新加载查询类别
                loadFilterIndex();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadMoreFlag = 0;
        if (filterTitles.size() > 0) {
            requestEvents();
        } else {
            // 重新加载筛选选项
            loadFilterIndex();
        }
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreFlag = 1;
        eventAdapter.getItemCount();
        if (eventAdapter.getItemCount() < totalCount) {
            pageNum++;
            requestEvents();
        } else {
            mRefresh.finishLoadMore();
        }
    }

    /**
     * 全选
     */
    private void selectAllItems() {
        for (int i = 0; i < filterTitles.size(); i++) {
            EventIndexResult.DataBean.ListBean listBean = filterTitles.get(i);
            listBean.setIsSelectContent(true);   // 所有子项选中
            if (i == 0) {
                listBean.setIsSelectTitle(true);
            } else {
                listBean.setIsSelectTitle(false);
            }
            List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> items = listBean.getData().getList();
            for (int j = 0; j < items.size(); j++) {
                items.get(j).setIsSelect(true);
            }
        }
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a client-side price-range category with fixed ids 101–104, all unselected. It is
     * called on both filterTitles and filterTitlesBackup so the two keep the same shape. Other
     * code finds it by being last (size() - 1).
     */
    private void addPriceRangeOption(List<EventIndexResult.DataBean.ListBean> filterTitles) {
        EventIndexResult.DataBean.ListBean listBean = new EventIndexResult.DataBean.ListBean();
        listBean.setId("5");
        listBean.setName(getString(R.string.scPriceRange));
        listBean.setType("3");
        EventIndexResult.DataBean.ListBean.ItemDataBean itemDataBean = new EventIndexResult.DataBean.ListBean.ItemDataBean();
        List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> items = new ArrayList<>();
        EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item1 = new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean();
        item1.setId("101");
        item1.setName(getString(R.string.sc50));
        item1.setIsSelect(false);
        items.add(item1);
        EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item2 = new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean();
        item2.setId("102");
        item2.setName(getString(R.string.sc50To300));
        item2.setIsSelect(false);
        items.add(item2);
        EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item3 = new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean();
        item3.setId("103");
        item3.setName(getString(R.string.sc300To800));
        item3.setIsSelect(false);
        items.add(item3);
        EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item4 = new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean();
        item4.setId("104");
        item4.setName(getString(R.string.sc800));
        item4.setIsSelect(false);
        items.add(item4);
        itemDataBean.setList(items);
        listBean.setData(itemDataBean);
        filterTitles.add(listBean);
    }

    /**
     * 更新改变左侧标题的背景颜色
     */
    final void updateTitleSelected() {
        boolean flag = false;
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).getIsSelect()
                    || selectedTitleIndex == filterTitles.size() - 1
                    && (!TextUtils.isEmpty(floorPriceText) || !TextUtils.isEmpty(ceilingPriceText))) {
                flag = true;
            }
        }
        filterTitles.get(selectedTitleIndex).setIsSelectContent(flag);
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * 根据选中的标题更新面板
     */
    void updatePriceLayout(int index) {
        if (index == filterTitles.size() - 1) {
            tvAllSelect.setVisibility(View.GONE);
            layoutPriceRange.setVisibility(View.VISIBLE);
        } else {
            tvAllSelect.setVisibility(View.VISIBLE);
            layoutPriceRange.setVisibility(View.GONE);
        }
    }

    /**
     * The last selected index wins. An item maps to fixed bounds, e.g. index 2 fills 300 and 800.
     * With nothing selected, the given strings are used. setText fires the price watchers, which
     * only re-select when the keyboard is shown.
     */
    void setPriceInputs(String minPrice, String maxPrice) {
        int selectIndex = -1;
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).getIsSelect()) {
                selectIndex = i;
            }
        }
        Log.w("EventListActivity", "selectIndex = " + selectIndex);
        // 固定输入框内的数值
        if (selectIndex == 0) {
            etFloorPrice.setText("0");
            etCeilingPrice.setText("50");
        } else if (selectIndex == 1) {
            etFloorPrice.setText("50");
            etCeilingPrice.setText("300");
        } else if (selectIndex == 2) {
            etFloorPrice.setText("300");
            etCeilingPrice.setText("800");
        } else if (selectIndex == 3) {
            etFloorPrice.setText("800");
            etCeilingPrice.setText("100000");
        } else {
            etFloorPrice.setText(minPrice);
            etCeilingPrice.setText(maxPrice);
        }
    }

    /**
     * 右侧面板
     */
    void selectFilterItem(int index) {
        for (int i = 0; i < filterItems.size(); i++) {
            filterItems.get(i).setIsSelect(false);
            if (index != -1 && i == index) {
                filterItems.get(i).setIsSelect(true);
            }
        }
        contentAdapter.notifyDataSetChanged();

        updateTitleSelected();
    }

    /**
     * 更新全选键的状态
     */
    final void updateAllButton() {
        if (allSelected) {
            tvAllSelect.setTextColor(getColor(R.color.color_ffaf2e));
            tvAllSelect.setBackgroundResource(R.drawable.bg_fff_k_ffaf2e);
        } else {
            tvAllSelect.setTextColor(getColor(R.color.color_61666a));
            tvAllSelect.setBackgroundResource(R.drawable.bg_fff_k_d6d6d6);
        }
    }

    /**
     * 更新全部选中标志
     */
    final void updateAllSelectedFlag() {
        int total = 0;
        for (int i = 0; i < filterItems.size(); i++) {
            if (filterItems.get(i).getIsSelect()) {
                total++;
            }
        }
        if (total == filterItems.size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
    }

    /**
     * 切换面板的状态
     */
    final void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * 请求报警事件接口
     */
    final void requestEvents() {
        mPresenter.loadEventMsgList(shopUuid, startDateTime, endDateTime,
                filterMode, eventId, selectedFirstItems,
                selectedSecondItems, keyword, minPrice, maxPrice, pageNum, pageSize);
    }

    /**
     * 加载查询选项
     */
    private void loadFilterIndex() {
        mPresenter.loadEventIndex(shopUuid, filterMode);
    }

    /**
     * Binds one event row. The main text shows Content, or EventName when Content is empty. The
     * offline label is visible only when Offline is 1.
     */
    class EventMsgAdapter extends BaseQuickAdapter<EventMsgList.DataEntity.ListEntity, BaseViewHolder> {

        public EventMsgAdapter(int layoutResId, List<EventMsgList.DataEntity.ListEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EventMsgList.DataEntity.ListEntity item) {
            GlideImageLoader.loadImage(mContext, item.Icon, 0, 0, (ImageView) helper.getView(R.id.ivMsgIcon));
            helper.setGone(R.id.tv_offline, item.Offline == 1);
            helper.setText(R.id.tv_offline, getResources().getString(R.string.offline));
            helper.setText(R.id.tvEventName, TextUtils.isEmpty(item.Content) ? item.EventName : item.Content);
            helper.setText(R.id.tvPosEventName, item.EventName);
            helper.setText(R.id.tvTime, item.EventTime);
            helper.setText(R.id.tv_name, item.Operator);
        }
    }

    @OnClick({R2.id.tv_date, R2.id.tv_start_time, R2.id.tv_end_time, R2.id.ll_search})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_date) {
            datePicker.show(tv_date);
        } else if (view.getId() == R.id.tv_start_time) {
            timePicker.show(tv_start_time);
        } else if (view.getId() == R.id.tv_end_time) {
            timePicker.show(tv_end_time);
        } else if (view.getId() == R.id.ll_search) {
            if (filterTitles.size() <= 0) {
                showToast(getString(R.string.noData));
                return;
            }
            // 恢复上一次的查询选项
            for (int i = 0; i < filterTitlesBackup.size(); i++) {
                EventIndexResult.DataBean.ListBean listBeanNew = filterTitles.get(i);
                EventIndexResult.DataBean.ListBean listBeanOld = filterTitlesBackup.get(i);
                listBeanNew.setIsSelectTitle(listBeanOld.getIsSelectTitle());
                listBeanNew.setIsSelectContent(listBeanOld.getIsSelectContent());

                List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> itemsNew = listBeanNew.getData().getList();
                List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> itemsOld = listBeanOld.getData().getList();
                for (int j = 0; j < itemsOld.size(); j++) {
                    itemsNew.get(j).setIsSelect(itemsOld.get(j).getIsSelect());
                }
            }

            filterItems.clear();
            filterItems.addAll(filterTitles.get(confirmedTitleIndex).getData().getList());
            updateAllSelectedFlag();
            updateAllButton();
            updatePriceLayout(confirmedTitleIndex);

            // When the drawer reopens on the price category, the inputs are refilled from the
            // committed minPrice/maxPrice, or from a selected item's fixed bounds.
            if (confirmedTitleIndex == filterTitles.size() - 1) {
                setPriceInputs(minPrice, maxPrice);
            }

            titleAdapter.notifyDataSetChanged();
            contentAdapter.notifyDataSetChanged();

            etSearchEvent.setText(keyword);
            Log.w("EventListActivity", "mOrderFilterTitleList = " + App.getGson().toJson(filterTitlesBackup));
            tvFilterTitle.setText(tabPosition == 0 ? getString(R.string.scale_filter) : getString(R.string.pos_filter));
            toggleDrawer();
        }
    }

    /**
     * Rebuilds both bounds from the new date and the current time texts, then starts again from
     * page 1.
     */
    private void onDateSelected(SimpleDateFormat formatDate, Date date, View v) {
        // 选中事件回调
        ((TextView) v).setText(formatDate.format(date));
        startDateTime = tv_date.getText().toString() + " " + tv_start_time.getText().toString();
        endDateTime = tv_date.getText().toString() + " " + tv_end_time.getText().toString();
        pageNum = 1;
        loadMoreFlag = 0;
        requestEvents();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ShopListActivity.RESULT_PLAYBACK && data != null) {
            if (data.getSerializableExtra("ShopData") != null && data.getSerializableExtra("ShopData") != "") {
                shopData = (ScShopListResult.DeviceGroupData) data.getSerializableExtra("ShopData");
                shopUuid = shopData.shopUUid;
                pageNum = 1;
                loadMoreFlag = 0;
                confirmedTitleIndex = 0;
                selectedTitleIndex = 0;
                loadFilterIndex();
            }
        }
    }

    @Override
    public void showEventIndex(EventIndexResult data) {
        EventIndexResult.DataBean dataBean = data.getData();
        if (dataBean != null && dataBean.getList() != null && dataBean.getList().size() > 0) {
            filterTitles.clear();
            filterItems.clear();
            filterTitles.addAll(dataBean.getList());

            filterTitlesBackup.clear();
            for (int i = 0; i < dataBean.getList().size(); i++) {
                EventIndexResult.DataBean.ListBean listBean = dataBean.getList().get(i);
                // Backup beans are new objects, so drawer edits on filterTitles do not reach them
                // until a confirm copies them over.
                EventIndexResult.DataBean.ListBean listBean2 = new EventIndexResult.DataBean.ListBean();
                EventIndexResult.DataBean.ListBean.ItemDataBean itemDataBean2 = new EventIndexResult.DataBean.ListBean.ItemDataBean();
                if (i == 0) {
                    // 第一项为选中状态
                    listBean2.setIsSelectTitle(true);
                } else {
                    listBean2.setIsSelectTitle(false);
                }
                // 所有子项选中
                listBean2.setIsSelectContent(true);

                List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> items2 = new ArrayList<>();
                for (int j = 0; j < listBean.getData().getList().size(); j++) {
                    EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item2 = new EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean();
                    item2.setIsSelect(true);
                    items2.add(item2);
                }
                itemDataBean2.setList(items2);
                listBean2.setData(itemDataBean2);
                filterTitlesBackup.add(listBean2);
            }
            allSelected = true;

            etSearchEvent.setText("");
            etCeilingPrice.setText("");
            etFloorPrice.setText("");
            // 更新全选按钮的状态
            updateAllButton();
            // 全选
            selectAllItems();
            // 更新面板
            updatePriceLayout(confirmedTitleIndex);
            // 添加 价格范围 选项
            addPriceRangeOption(filterTitles);
            addPriceRangeOption(filterTitlesBackup);
            // 默认显示第一项
            filterItems.addAll(dataBean.getList().get(0).getData().getList());
            titleAdapter.notifyDataSetChanged();
            contentAdapter.notifyDataSetChanged();

            // 加载事件列表消息
            eventId = "";         // 全部
            keyword = "";  // 检索关键字
            minPrice = "";
            maxPrice = "";
            selectedFirstItems = new ArrayList<>();
            selectedSecondItems = new ArrayList<>();
            requestEvents();
        } else {
            eventList.clear();
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            View emptyView = View.inflate(this, R.layout.empty_view, null);
            eventAdapter.setEmptyView(emptyView);

            showToast(getString(R.string.requestFail));
        }
    }

    @Override
    public void showEventIndexError(String msg) {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void showEventMsgList(EventMsgList data) {
        if (data.Data.List != null && data.Data.List.size() > 0) {
            totalCount = data.Data.Total;
            if (loadMoreFlag == 0) {
                mRefresh.finishRefresh();
                eventList.clear();
            } else {
                mRefresh.finishLoadMore();
            }
            eventList.addAll(data.Data.List);
        } else {
            eventList.clear();
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            View emptyView = View.inflate(this, R.layout.empty_view, null);
            eventAdapter.setEmptyView(emptyView);
        }
        eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEventListError(String msg) {
        if (loadMoreFlag == 1 && pageNum > 1) {
            pageNum--;
        }
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void showLoading(String tips) {
        showPD(tips);
    }

    @Override
    public void hideLoading() {
        dismissPD();
    }

    /**
     * Used for the drawer's cancel button: it only closes the drawer without committing, and the
     * next opening restores the backup.
     */
    static class DrawerToggleClickListener implements View.OnClickListener {
        final EventListActivity activity;

        DrawerToggleClickListener(EventListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
        	activity.toggleDrawer();
        }
    }

    /**
     * Opens the shop list for picking; the chosen shop comes back to onActivityResult under the
     * same request code.
     */
    static class ShopPickClickListener implements View.OnClickListener {
        final EventListActivity activity;

        ShopPickClickListener(EventListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, ShopListActivity.class);
            intent.putExtra("searchType", "SC_EVENT_PLAYBACK");
            activity.startActivityForResult(intent, ShopListActivity.RESULT_PLAYBACK);
        }
    }

    /**
     * Tracks soft-keyboard visibility so the price watchers can tell typing apart from text set in
     * code while the keyboard is down.
     */
    static final class KeyboardListener
            implements SoftKeyboardUtil.SoftKeyboardListener {
        final EventListActivity activity;

        KeyboardListener(EventListActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onKeyboardShown() {
            activity.keyboardShown = true;
            Log.w("EventListActivity", "keyBoardShow");
        }

        @Override
        public final void onKeyboardHidden() {
            activity.keyboardShown = false;
            Log.w("EventListActivity", "keyBoardHide");
        }
    }

    /**
     * Opens the video screen for the tapped row. It passes the row bean, the committed eventId and
     * the row's IsRelated flag.
     */
    static final class EventClickListener implements BaseQuickAdapter.OnItemClickListener {
        final EventListActivity activity;

        EventClickListener(EventListActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(activity, EventVideoActivity.class);
            intent.putExtra("eventBean", (Serializable) activity.eventList.get(position));
            intent.putExtra("eventId", activity.eventId);
            intent.putExtra("isRelated", activity.eventList.get(position).IsRelated);
            activity.startActivity(intent);
        }
    }

    /**
     * Highlights only the tapped category and refills filterItems with that category's item
     * objects. For the price category it also refills the inputs from the committed prices.
     * Finally it recomputes select-all for the new items.
     */
    static final class FilterTitleClickListener
            implements BaseQuickAdapter.OnItemClickListener {
        final EventListActivity activity;

        FilterTitleClickListener(EventListActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            activity.selectedTitleIndex = position;
            for (int i = 0; i < activity.filterTitles.size(); i++) {
                activity.filterTitles.get(i).setIsSelectTitle(false);
                if (i == position) {
                    activity.filterTitles.get(i).setIsSelectTitle(true);
                }
            }
            activity.titleAdapter.notifyDataSetChanged();
            activity.updatePriceLayout(activity.selectedTitleIndex);

            activity.filterItems.clear();
            activity.filterItems.addAll(activity.filterTitles.get(position).getData().getList());
            activity.contentAdapter.notifyDataSetChanged();

            if (activity.selectedTitleIndex == activity.filterTitles.size() - 1) {
                activity.setPriceInputs(activity.minPrice, activity.maxPrice);
            }
            activity.updateAllSelectedFlag();
            activity.updateAllButton();
        }
    }

    /**
     * Toggles an item in the open category, then refreshes the title's content flag and the list.
     */
    static final class FilterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final EventListActivity activity;

        FilterItemClickListener(EventListActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        	// The price category is single-choice. Tapping the selected item unselects it, and
        	// tapping another moves the selection. setPriceInputs then fills that item's bounds,
        	// or clears both inputs when nothing is left selected.
        	if (activity.selectedTitleIndex == activity.filterTitles.size() - 1) {
                // 价格区间只能单选
                Log.w("EventListActivity", App.getGson().toJson(activity.filterItems));
                for (int i = 0; i < activity.filterItems.size(); i++) {
                    if (i == position) {
                        activity.filterItems.get(i).setIsSelect(!activity.filterItems.get(i).getIsSelect());
                    } else {
                        activity.filterItems.get(i).setIsSelect(false);
                    }
                }
                Log.w("EventListActivity", App.getGson().toJson(activity.filterItems));
                activity.setPriceInputs("", "");
            } else {
            	EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean item = activity.filterItems.get(position);
                item.setIsSelect(!item.getIsSelect());
                activity.updateAllSelectedFlag();
                activity.updateAllButton();
            }
            activity.updateTitleSelected();
            // Writes the flags into the category inside filterTitles by position; filterItems
            // holds the same objects, so both stay equal.
            for (int i = 0; i < activity.filterItems.size(); i++) {
                activity.filterTitles.get(activity.selectedTitleIndex).getData().getList().get(i).setIsSelect(activity.filterItems.get(i).getIsSelect());
            }
            activity.contentAdapter.notifyDataSetChanged();
            Log.w("EventListActivity", "mOrderFilterTitleList = " + App.getGson().toJson(activity.filterTitlesBackup));
        }
    }

    /**
     * Recomputing the flag first makes the toggle follow the items' real state. Example: 3 of 4
     * selected gives false, which flips to true, so all 4 become selected.
     */
    static class SelectAllClickListener implements View.OnClickListener {
        final EventListActivity activity;

        SelectAllClickListener(EventListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
        	activity.updateAllSelectedFlag();
            activity.allSelected = (!activity.allSelected);
            activity.updateAllButton();
            for (int i = 0; i < activity.filterItems.size(); i++) {
                activity.filterItems.get(i).setIsSelect(activity.allSelected);
            }
            activity.contentAdapter.notifyDataSetChanged();
            activity.updateTitleSelected();
        }
    }
}
