/*
 * Shows an event-by-region analysis screen: the user picks a date range, an event filter and a set
 * of shops, and each change asks the presenter to load region data via loadRegionAnalysis. Three
 * pieces of state feed every load: keyEventRegionShopUUID (comma-joined shop UUIDs), eventId
 * (empty for all events) and the start and end dates held as text in the two time views. When the
 * event list response arrives, showEventList stores the events and selects as the default every
 * store entry flagged as a shop, which then triggers a load. The region response fills a ranked
 * table and a line chart of counts per shop. A response status of 1000 means success and 1001
 * forces a new login.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.barchart.BarChartUtils;
import com.garbezo.sixarmscloud_app.base.util.helper.tree_organize.SelectShopBean;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventRegionResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScEventListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.adapter.PersonTableAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.adapter.RegionTableAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventregionanalysis.adapter.StoreTableAdapter;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.OrganizationActivity;
import com.garbezo.sixarmscloud_app.view.ColorDividerDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.zyyoona7.popup.EasyPopup;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 事件区域分析
 */

@SuppressLint("NonConstantResourceId")
public class EventRegionAnalysisActivity extends BaseActivity<EventRegionAnalysisPresenter, EventRegionAnalysisModel> implements IEventRegionAnalysisConstract.IEventRegionAnalysisView {
    private static final String TAG = EventRegionAnalysisActivity.class.getName();
    @BindView(R.id.tv_starttime)
    TintTextView mTvStarttime;
    @BindView(R.id.root_group)
    TextView rootGroup;
    @BindView(R.id.iv_shop_select)
    ImageView ivShopSelect;
    @BindView(R.id.current_shop)
    TextView currentShop;
    @BindView(R.id.tv_shop_select)
    TextView mTvShopSelect;
    @BindView(R.id.tv_endtime)
    TintTextView mTvEndtime;
    @BindView(R.id.tvEventSelect)
    TextView tvEventSelect;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.statistics_list)
    RecyclerView eventRecyclerView;
    @BindView(R.id.person_bar_chart)
    BarChart personBarChart;
    @BindView(R.id.device_statistics_list)
    RecyclerView personRecyclerView;
    @BindView(R.id.store_bar_chart)
    BarChart deviceBarChart;
    @BindView(R.id.store_statistics_list)
    RecyclerView deviceRecyclerView;
    @BindView(R.id.tv_event_name)
    TextView tvEventName;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.layer_mFrameLayout)
    NestedScrollView mLayoutContent;
    @BindView(R.id.color_card_Mute)
    LinearLayout llEmpty;
    @BindView(R.id.ll_event)
    LinearLayout llEvent;
    @BindView(R.id.rl_event)
    RelativeLayout eventLayout;
    @BindView(R.id.root_layout)
    LinearLayout mRoot;

    private RegionTableAdapter regionAdapter;
    private PersonTableAdapter personAdapter;
    private StoreTableAdapter storeAdapter;
    /**
     * Backing list for regionAdapter; it is cleared and refilled in place in showRegionResult, so
     * the adapter keeps the same list reference and only needs notifyDataSetChanged.
     */
    private List<TableData> eventTableData = new ArrayList<>();
    private List<TableData> personTableData = new ArrayList<>();
    private List<TableData> deviceTableData = new ArrayList<>();
    private TimePickerView timePicker;
    /**
     * A separate XAxis instance, not the chart's own axis; its formatter and text size reach the
     * chart through the WrappedXAxisRenderer built in showRegionResult.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    /**
     * Maps an event Id to its display name; read from preferences at the end of initView and used
     * to label the entries of the event popup.
     */
    private Map<String, String> eventNameMap = null;
    /**
     * Store tree received through the intent extra "allStoreList"; it supplies the default shop
     * selection and is passed on to OrganizationActivity.
     */
    private List<ScShopListResult.DeviceGroupData> storeList;
    private List<ScEventListResult.DataEntity.ListEntity> eventList;

    private String storeName = "";
    private String storeGroup = "";
    /**
     * Read from the intent; an empty value makes onTimeChosen show a toast and skip the load after
     * a date is picked.
     */
    private String grpId = "";
    /**
     * Comma-separated UUIDs of the selected shops, rebuilt by setSelectedShops and sent with every
     * region request.
     */
    private String keyEventRegionShopUUID = "";
    /**
     * Empty string means all events; otherwise it holds the Id of the event chosen in the popup.
     */
    private String eventId = "";
    /**
     * Created lazily on the first tap of the event selector and reused after that, so its list
     * content is built only once.
     */
    private EasyPopup popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_region_analysis;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.scEventRegion), Color.WHITE, 0, 0, 0);

        //线型图
        lineChart.setTouchEnabled(true); // 可触摸
        lineChart.setDragEnabled(true);// 可拖拽
        lineChart.setScaleEnabled(false); // 不可缩放
        lineChart.setPinchZoom(false);//设置X轴和Y轴能否同时缩放
        lineChart.setNoDataText(getString(R.string.scNoChartData));
        lineChart.setExtraBottomOffset(30f);
        Legend lLegend = lineChart.getLegend();
        lLegend.setForm(Legend.LegendForm.NONE);
        lLegend.setTextColor(Color.WHITE);
        Description lDescription = new Description();
        lDescription.setEnabled(false);
        lineChart.setDescription(lDescription);
        //取消右Y轴
        lineChart.getAxisRight().setEnabled(false);
        //左Y轴
        leftAxis = lineChart.getAxisLeft();
        // Forces exactly six evenly spaced labels on the left axis, starting from a fixed minimum
        // of zero.
        leftAxis.setLabelCount(6, true);
        leftAxis.setAxisMinimum(0f);
        //X轴
        xAxis = new XAxis();
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(Color.parseColor("#333333"));
        // A minimum slightly below zero leaves room left of the first point, which is drawn at x =
        // 0.
        xAxis.setAxisMinimum(-0.8f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setYOffset(0.0f);
        // With granularity 1, labels fall only on whole indexes, matching the integer x values
        // used for the entries.
        xAxis.setGranularity(1f);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here means January; this and endCal set the range
        // of dates the picker will offer.
        startCal.set(2015, 0, 1);
        Calendar endCal = Calendar.getInstance();
        endCal.set(2030, 0, 1);
        // A single picker serves both date fields; the view it is shown on comes back as v, and
        // onTimeChosen uses that view's tag to tell start from end.
        TimePickerView.TimePickerBuilder pickerBuilder = new TimePickerView.TimePickerBuilder(this, (date, v) -> onTimeChosen(format, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "") // 设置空字符串以隐藏单位提示   hide label
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleColor(Color.DKGRAY)
                .setDate(currentCal)
                .setRangeDate(startCal, endCal);
        pickerBuilder.decorView = null;
        timePicker = pickerBuilder.build();

        Intent intent = getIntent();
        storeList = (List<ScShopListResult.DeviceGroupData>) getIntent().getSerializableExtra("allStoreList");

        // Only user type 1 keeps the shop selector icon; for any other type it is hidden, so that
        // user cannot open OrganizationActivity from here.
        if (App.getUserType() != 1) {
            ivShopSelect.setVisibility(View.GONE);
        }

        storeName = intent.getStringExtra("storeName");
        storeGroup = intent.getStringExtra("storeGroup");
        grpId = intent.getStringExtra("grpId");
        keyEventRegionShopUUID = intent.getStringExtra("keyEventRegionShopUUID");
        rootGroup.setText(storeGroup);
        mTvShopSelect.setText(storeName);
        // 当前时间作为起始时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Both fields start at today, so the first load covers a single day from 00:00:00 to
        // 23:59:59.
        mTvStarttime.setText(sdf.format(new Date()));
        mTvEndtime.setText(sdf.format(new Date()));

        //设置 事件统计列表
        LinearLayoutManager eventManager = new LinearLayoutManager(this);
        eventRecyclerView.setLayoutManager(eventManager);
        //设置分割线
        eventRecyclerView.addItemDecoration(new ColorDividerDecoration(getResources().getColor(
                R.color.colorLGray)));
        regionAdapter = new RegionTableAdapter(this, R.layout.item_statistics_report, eventTableData);
        eventRecyclerView.setAdapter(regionAdapter);

        //设置 人员统计列表
        LinearLayoutManager personManager = new LinearLayoutManager(this);
        personRecyclerView.setLayoutManager(personManager);
        //设置分割线
        personRecyclerView.addItemDecoration(new ColorDividerDecoration(getResources().getColor(
                R.color.colorLGray)));
        personAdapter = new PersonTableAdapter(this, R.layout.item_statistics_report, personTableData);
        personRecyclerView.setAdapter(personAdapter);

        //设置 设备统计列表
        LinearLayoutManager deviceManager = new LinearLayoutManager(this);
        deviceRecyclerView.setLayoutManager(deviceManager);
        //设置分割线
        deviceRecyclerView.addItemDecoration(new ColorDividerDecoration(getResources().getColor(
                R.color.colorLGray)));
        storeAdapter = new StoreTableAdapter(this, R.layout.item_statistics_report, deviceTableData);
        deviceRecyclerView.setAdapter(storeAdapter);

        //获取事件字典
        eventNameMap = AppPreferences.getEventNameTemplate();
    }

    /**
     * Validates a picked date against the other field and today, writes it into the tapped view,
     * and reloads. Dates are compared as day values: format-then-parse drops the time of day, so
     * picking today at any hour equals today at midnight. If the picked view is tagged "1" it is
     * the start field and must not be after the end date. Otherwise it is the end field, which
     * must not be after today nor before the start. A ParseException only prints its stack trace,
     * and no text is changed.
     */
    private void onTimeChosen(SimpleDateFormat format, Date date, View v) {
        try {
            final String currDate = format.format(new Date());
            // Round-tripping through the yyyy-MM-dd format truncates the chosen date to midnight,
            // so a same-day choice compares equal rather than later.
            long chooseTime = format.parse(format.format(date)).getTime();
            boolean timeValid = true;
            if (v.getTag().equals("1")) {
                long endDate = format.parse(mTvEndtime.getText().toString()).getTime();
                if (endDate < chooseTime) {
                    timeValid = false;
                    showToast(getString(R.string.scStimeLessETime));
                }
            } else {
                long startDate = format.parse(currDate).getTime();
                // For example, with today's date in the end field, picking tomorrow gives
                // chooseTime greater than today's midnight, so the toast is shown and the field
                // keeps its old text.
                if (chooseTime > startDate) {
                    timeValid = false;
                    showToast(getString(R.string.scETimeNotGreaterCurrTime));
                } else {
                    long startTime = format.parse(mTvStarttime.getText().toString()).getTime();
                    if (chooseTime < startTime) {
                        timeValid = false;
                        showToast(getString(R.string.scETimeGreaterSTime));
                    }
                }
            }
            if (timeValid) {
                ((TextView) v).setText(format.format(date));
                //当选择完时间后，加载数据
                if (TextUtils.isEmpty(grpId)) {
                    showToast(getString(R.string.scPleaseChooseStore));
                    return;
                }

                // Appending 00:00:00 to the start and 23:59:59 to the end makes the request cover
                // both end days in full.
                mPresenter.loadRegionAnalysis(keyEventRegionShopUUID, eventId, mTvStarttime.getText().toString() + " 00:00:00", mTvEndtime.getText().toString() + " 23:59:59");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_starttime, R.id.tv_endtime, R.id.tvEventSelect, R.id.root_group, R.id.iv_shop_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_starttime:
                timePicker.show(mTvStarttime);
                break;
            case R.id.tv_endtime:
                timePicker.show(mTvEndtime);
                break;
            case R.id.tvEventSelect:
                // The popup is built once. setOnViewListener hands its content view to
                // initEventSelectPopup, which fills the list from eventList as it stands at that
                // moment.
                if (popupWindow == null) {
                    popupWindow = EasyPopup.create()
                            .setWidth(ScreenUtils.getScreenWidth() / 3)
                            .setHeight(SizeUtils.dp2px(150f))
                            .setContentView(this, R.layout.spinner_event_select)
                            .setAnimationStyle(R.style.PopAnimCenter)
                            .setOnViewListener(this::initEventSelectPopup)
                            .setFocusAndOutsideEnable(true)
                            .setDimView(mRoot)
                            .setBackgroundDimEnable(true)
                            .setDimValue(0.4f)
                            .apply();
                }
                Log.i(TAG, "高度1" + tvEventSelect.getHeight());
                Log.i(TAG, "高度2" + view.getHeight());

                // In this branch view is tvEventSelect itself, so the height difference is 0 and
                // yOff comes to 0 / 2 + 5 = 5 pixels below the anchor.
                final int yOff = (tvEventSelect.getHeight() - view.getHeight()) / 2 + 5;
                popupWindow.showAsDropDown(view, 0, yOff);
                break;
            case R.id.iv_shop_select:
                // OrganizationActivity is opened only when the store tree is non-empty; its result
                // comes back through onActivityResult, keyed by OrganizationActivity.resultCode.
                if (storeList != null && storeList.size() > 0) {
                    Intent intent = new Intent(EventRegionAnalysisActivity.this, OrganizationActivity.class);
                    intent.putExtra("allStoreList", (Serializable) storeList);
                    intent.putExtra("searchType", "EVENT_REGIONANALYSIS");
                    // The current UUID selection is passed along with the tree.
                    intent.putExtra("keyEventRegionShopUUID", keyEventRegionShopUUID);
                    intent.putExtra("event", "EVENT");
                    startActivityForResult(intent, OrganizationActivity.resultCode);
                } else {
                    showToast("组织架构为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the popup list with an "all events" entry at position 0, followed by one name per
     * event looked up in eventNameMap by event Id. List positions therefore sit one ahead of
     * eventList indexes, which onEventSelected relies on.
     */
    private void initEventSelectPopup(View contentView) {
        ListView spinnerList = contentView.findViewById(R.id.lvEventSelect);
        final ArrayList<String> eventDatas = new ArrayList<>();
        // add data
        eventDatas.add(getString(R.string.scAllEventName));
        if (eventList != null && eventList.size() > 0) {
            for (int i = 0; i < eventList.size(); i++) {
                eventDatas.add(eventNameMap.get(eventList.get(i).Id));
            }
        }

        spinnerList.setAdapter(new com.zhy.adapter.abslistview.CommonAdapter(this, R.layout.spinner_event_list_item, eventDatas) {
            @Override
            protected final void convert(com.zhy.adapter.abslistview.ViewHolder holder, Object data, int pos) {
                holder.setText(android.R.id.text1, (String) data);
            }
        });
        spinnerList.setOnItemClickListener((v, parent, position, id) -> onEventSelected(eventDatas, v, parent, position, id));
    }

    /**
     * Maps a list position back to an event. Position 0 clears eventId to mean all events, and
     * position n takes eventList.get(n - 1); for example, tapping the third row (position 2)
     * selects eventList.get(1). It then reloads with the current shops and dates and closes the
     * popup.
     */
    private void onEventSelected(ArrayList eventDatas, AdapterView v, View parent, int position, long id) {
        tvEventName.setText((CharSequence) eventDatas.get(position));
        if (position == 0) {
            eventId = "";
        } else {
            eventId = eventList.get(position - 1).Id;
        }
        mPresenter.loadRegionAnalysis(keyEventRegionShopUUID, eventId, mTvStarttime.getText().toString() + " 00:00:00", mTvEndtime.getText().toString() + " 23:59:59");
        popupWindow.dismiss();
    }

    /**
     * Joins the chosen shops into comma-separated name and UUID strings. Two shops A and B, for
     * example, give the names "A,B" and their two UUIDs joined the same way. The comma goes before
     * every item except the first, so there is no trailing separator. An empty list leaves both
     * strings empty, and a load is still requested. The result replaces storeName and
     * keyEventRegionShopUUID and triggers a region load.
     */
    private void setSelectedShops(ArrayList<SelectShopBean> selectedShops) {
        StringBuilder shopUUIDTemp = new StringBuilder();
        StringBuilder shopNameTemp = new StringBuilder();

        for (int i = 0; i < selectedShops.size(); i++) {
            SelectShopBean item = selectedShops.get(i);
            String shopUUUID = item.getShopUUID();
            String shopName = item.getShopName();
            if (i == 0) {
                shopNameTemp.append(shopName);
            } else {
                shopNameTemp.append(",").append(shopName);
            }
            if (i == 0) {
                shopUUIDTemp.append(shopUUUID);
            } else {
                shopUUIDTemp.append(",").append(shopUUUID);
            }

        }
        storeName = shopNameTemp.toString();
        keyEventRegionShopUUID = shopUUIDTemp.toString();
        mTvShopSelect.setText(storeName);
        mPresenter.loadRegionAnalysis(keyEventRegionShopUUID, eventId, mTvStarttime.getText().toString() + " 00:00:00", mTvEndtime.getText().toString() + " 23:59:59");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is compared with the same constant that was used as the request code
        // when OrganizationActivity was started; a null data intent is ignored.
        if (data != null && resultCode == OrganizationActivity.resultCode) {
            String result = data.getStringExtra("ShopData");
            // The anonymous TypeToken subclass keeps the generic type List<SelectShopBean> so Gson
            // can build typed elements from the "ShopData" JSON string.
            Type listType = new TypeToken<List<SelectShopBean>>() {
            }.getType();
            ArrayList<SelectShopBean> userInfoBean = App.getGson().fromJson(result, listType);
            this.setSelectedShops(userInfoBean);
        }
    }

    @Override
    public final void showEventList(ScEventListResult eventListResult) {
        if (AppPreferences.getInterfaceStatus(eventListResult.Message) == 1000) {
            if (eventListResult.Data.List != null && eventListResult.Data.List.size() > 0) {
                this.eventList = eventListResult.Data.List;
                tvEventName.setText(getString(R.string.scAllEvent));
                ArrayList<SelectShopBean> selectedShops = new ArrayList<>();
                SelectShopBean defSelectShop;
                for (int i = 0; i < this.storeList.size(); i++) {
                    ScShopListResult.DeviceGroupData item = this.storeList.get(i);
                    // Group nodes in the tree are skipped; only entries flagged IsShop == 1 become
                    // default selections.
                    if (item.IsShop == 1) {
                        defSelectShop = new SelectShopBean();
                        defSelectShop
                                .setShopUUID(item.shopUUid)
                                .setShopName(item.mGrpName)
                                .setShopNo(item.mShopNo)
                                .setShopId(item.mGrpID)
                                .setShopPid(item.mGrpPID);
                        selectedShops.add(defSelectShop);
                    }

                }
                this.setSelectedShops(selectedShops);
                mPresenter.loadRegionAnalysis(keyEventRegionShopUUID, eventId, mTvStarttime.getText().toString() + " 00:00:00", mTvEndtime.getText().toString() + " 23:59:59");
            } else {
                setEmptyState(true);
            }
        } else if (AppPreferences.getInterfaceStatus(eventListResult.Message) == 1001) {
            reLogin();
        } else {
            setEmptyState(true);
            showToast(AppPreferences.getInterfaceMessage(eventListResult.Message));
        }
    }

    /**
     * Switches between the content (event header and scroll area) and the empty placeholder;
     * exactly one of them is visible after any call.
     */
    private void setEmptyState(boolean isEmpty) {
        if (isEmpty) {
            llEvent.setVisibility(View.GONE);
            mLayoutContent.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEvent.setVisibility(View.VISIBLE);
            mLayoutContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showEventError() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showRegionResult(EventRegionResult result) {
        if (AppPreferences.getInterfaceStatus(result.getMessage()) == 1000) {
            boolean isEmpty = true;
            if (result.getData() != null) {
                if (result.getData().getData() != null && result.getData().getData().getList() != null && result.getData().getData().getList().size() > 0) {
                    //显示事件地区分析列表
                    eventRecyclerView.setVisibility(View.VISIBLE);
                    eventTableData.clear();
                    // The first row is built with TableData(true), ahead of the data rows; each
                    // data row carries the count, percentage and shop name, with false.
                    eventTableData.add(new TableData(true));
                    List<EventRegionResult.DataBeanX.DataBean.ListBean> regionList = result.getData().getData().getList();
                    for (int i = 0; i < regionList.size(); i++) {
                        eventTableData.add(new TableData(String.valueOf(regionList.get(i).getNumb()), regionList.get(i).getPercentage(), regionList.get(i).getShopName(), false));
                    }
                    regionAdapter.notifyDataSetChanged();
                    isEmpty = false;
                } else {
                    eventRecyclerView.setVisibility(View.GONE);
                }

                //排名
                List<EventRegionResult.DataBeanX.RanksBean> ranksBeanList = result.getData().getRanks();
                if (ranksBeanList != null && ranksBeanList.size() > 0) {
                    lineChart.setVisibility(View.VISIBLE);
                    List<Float> showValueList = new ArrayList<>();
                    List shopNameList = new ArrayList<>();
                    ArrayList<Entry> lEntries = new ArrayList<>(); // 顶部人数标识
                    if (ranksBeanList != null && ranksBeanList.size() > 0) {
                        for (int i = 0; i < ranksBeanList.size(); i++) {
                            shopNameList.add(ranksBeanList.get(i).getShopName());
                            // Each rank becomes a point at x = its list index and y = its count.
                            // For example, three ranks give points at x = 0, 1 and 2, labelled by
                            // the shop names at the same indexes in shopNameList. showValueList
                            // keeps the same counts as floats for scaling the left axis.
                            showValueList.add((float) (ranksBeanList.get(i).getNumb()));
                            lEntries.add(new Entry(i, ranksBeanList.get(i).getNumb()));
                        }
                    }

                    LineDataSet lDataSet = new LineDataSet(lEntries, "");
                    lDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                    lDataSet.setColor(Color.parseColor("#5283BE"));
                    lDataSet.setCircleColor(Color.parseColor("#5283BE"));
                    lDataSet.setLineWidth(1f);
                    lDataSet.setCircleRadius(3f);
                    lDataSet.setDrawCircleHole(false);
                    lDataSet.setFormLineWidth(1f);
                    lDataSet.setFormSize(15f);
                    lDataSet.setValueTextSize(9f);
                    lDataSet.setDrawFilled(true);
                    // Fill drawables need API 18 or higher; older devices fall back to a plain
                    // fill color.
                    if (Utils.getSDKInt() >= 18) {
                        // fill drawable only supported on api level 18 and above
                        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.a1_normal);
                        lDataSet.setFillDrawable(drawable);
                    } else {
                        lDataSet.setFillColor(Color.BLACK);
                    }

                    ArrayList<ILineDataSet> olineData = new ArrayList<>();
                    olineData.add(lDataSet);
                    // Point labels drop the fractional part of the value, so a count of 12.0 is
                    // drawn as "12".
                    lDataSet.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float v) {
                            return String.valueOf((int) v);
                        }
                    });

                    LineData mLineData = new LineData(olineData);

                    lineChart.setData(mLineData);

                    //设置最值
                    BarChartUtils.setIrregularAxisMaximum(leftAxis, showValueList);

                    //设置x轴TV
                    List<String> strList = new ArrayList<>();
                    List<String> names = (List<String>) shopNameList;
                    for (String name : names) {
                        // Each shop name is passed through BarChartUtils.wrapLabel before it
                        // becomes an axis label, and the index formatter maps x = i to
                        // strList.get(i).
                        String wlabel = BarChartUtils.wrapLabel(name);
                        strList.add(wlabel);
                    }
                    xAxis.setValueFormatter(new IndexAxisValueFormatter(strList));

                    // Up to 15 labels use 10sp text; 16 or more drop to 8sp to fit along the axis.
                    if (strList.size() <= 15) {
                        xAxis.setTextSize(10f);
                    } else {
                        xAxis.setTextSize(8f);
                    }
                    // The renderer uses this activity's xAxis together with the chart's left-axis
                    // transformer. Replacing the chart's renderer is how the formatter and text
                    // size set above reach the drawing, and invalidate then redraws with the new
                    // data.
                    BarChartUtils.WrappedXAxisRenderer wrappedXAxisRenderer = new BarChartUtils.WrappedXAxisRenderer(lineChart.getViewPortHandler(), xAxis, lineChart.getTransformer(YAxis.AxisDependency.LEFT));

                    lineChart.setXAxisRenderer(wrappedXAxisRenderer);
                    lineChart.invalidate();
                    isEmpty = false;
                } else {
                    lineChart.setVisibility(View.GONE);
                }
            }
            setEmptyState(isEmpty);
        } else if (AppPreferences.getInterfaceStatus(result.getMessage()) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.getMessage()));
        }
    }

    @Override
    public final void showRegionError() {
        showToast(getString(R.string.requestFail));
        setEmptyState(true);
    }

    @Override
    public final void showLoading(String message) {
        // showPD and dismissPD come from BaseActivity and show and hide the loading indicator
        // while the presenter's requests run.
        this.showPD(message);
    }

    @Override
    public final void hideLoading() {
        this.dismissPD();
    }

}
