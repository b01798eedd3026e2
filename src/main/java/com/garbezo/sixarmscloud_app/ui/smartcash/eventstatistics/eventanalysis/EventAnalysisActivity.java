/*
 * Shows event frequency for one shop over a date range, as a horizontal bar chart of ranked events
 * plus a table of per-event rows. initView reads the shop from the launching intent, sets both
 * dates to today and asks the presenter for data. Changing a date through the picker, or picking
 * another shop through ShopListActivity, triggers a new request. The presenter answers through
 * showResult, which fills the shared ranks and tableData lists that the chart's label formatter
 * and TableAdapter read. Each request is sent only while groupId is non-empty.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventanalysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.barchart.BarChartUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.garbezo.sixarmscloud_app.view.ColorDividerDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 事件统计--事件频次分析
 */

@SuppressLint("NonConstantResourceId")
public class EventAnalysisActivity extends BaseActivity<EventAnalysisPresenter, EventAnalysisModel>
        implements IEventAnalysisConstract.IEventAnalysisView {
    @BindView(R.id.rvTable)
    RecyclerView mRecyclerView;
    @BindView(R.id.chart1)
    HorizontalBarChart mChart;
    @BindView(R.id.tv_starttime)
    TintTextView mTvStarttime;
    @BindView(R.id.tv_endtime)
    TintTextView mTvEndtime;
    @BindView(R.id.rootGroup)
    TextView rootGroup;
    @BindView(R.id.currentShop)
    TextView currentShop;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_shop_select)
    ImageView ivShopSelect;
    @BindView(R.id.layout_content)
    NestedScrollView mLayoutContent;
    private TimePickerView timePicker;
    private EventAnalysisResult.DataEntity1.FrequencysEntity frequencys;
    /**
     * Received from the launching intent and only handed on unchanged to ShopListActivity when the
     * shop selector is tapped.
     */
    private List<ScShopListResult.DeviceGroupData> storeList;
    private String storeName = "";
    private String storeGroup = "";
    /**
     * Starts as "" but is replaced by intent extras that may be null; an empty or null groupId
     * blocks every loadAnalysis call, even though the request itself sends shopUuid.
     */
    private String groupId = "";
    private String shopUuid = "";
    /**
     * Built over the tableData field, so showResult refreshes the table by mutating that list in
     * place and notifying this adapter.
     */
    TableAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_analysis;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.scEventFrequency), -1, 0, 0, 0);
        // Shared with the picker callback, which uses it both to display the chosen day and to
        // compare days at midnight precision.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar currentCa = Calendar.getInstance();
        Calendar startCa = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is the first month; startCa and endCa bound the
        // years the picker can scroll to.
        startCa.set(2015, 0, 1);
        Calendar endCa = Calendar.getInstance();
        endCa.set(2030, 0, 1);
        // The type flags keep only the year, month and day columns; the picked Date and the view
        // the picker was shown for both go to onDatePicked.
        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(this, (date, v) -> onDatePicked(format, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .disableCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setDividerColor(Color.DKGRAY)
                .setDate(currentCa)
                .setRangeDate(startCa, endCa);
        builder.decorView = null;
        timePicker = builder.build();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getResources().getColor(R.color.colorLGray)));

        // tableData is a field initializer, so it already exists here even though it is declared
        // further down.
        adapter = new TableAdapter(this, R.layout.item_statistics_report, tableData);
        mRecyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // Unchecked cast of a Serializable extra; it stays null if the caller sent no list.
        storeList = (List<ScShopListResult.DeviceGroupData>) getIntent().getSerializableExtra("allStoreList");
        // The shop selector stays visible only for user type 1; other users stay on the shop they
        // were launched with.
        if (App.getUserType() != 1) {
            ivShopSelect.setVisibility(View.GONE);
        }
        storeName = intent.getStringExtra("storeName");
        storeGroup = intent.getStringExtra("storeGroup");
        groupId = intent.getStringExtra("grpId");
        shopUuid = intent.getStringExtra("keyEventRegionShopUUID");
        rootGroup.setText(storeGroup);
        currentShop.setText(getString(R.string.scLooking) + storeName);

        // Both ends start at today, and the " 00:00:00" and " 23:59:59" suffixes widen that to the
        // whole day.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        mTvStarttime.setText(df.format(new Date()));
        mTvEndtime.setText(df.format(new Date()));
        // The initial load passes 6 as the rank count, while the reloads after a date or shop
        // change pass 100.
        if (!TextUtils.isEmpty(groupId))
            mPresenter.loadAnalysis(shopUuid, mTvStarttime.getText().toString() + " 00:00:00",
                    mTvEndtime.getText().toString() + " 23:59:59", 6);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Applies a picked date to the start or end field after validation; an invalid choice shows a
     * toast and leaves both the text and the data unchanged.
     */
    private void onDatePicked(SimpleDateFormat format, Date date, View v) {
        try {
            String currentDate = format.format(new Date());
            // Formatting and parsing back drops the time of day, so picks on the same day compare
            // equal.
            long timeInMillis = format.parse(format.format(date)).getTime();
            long currentTimeInMillis = format.parse(currentDate).getTime();
            boolean shouldUpdate = false;
            // The view whose tag equals "1" is treated as the start field; any other tag,
            // including a null one, falls through here only if getTag() is non-null, else this
            // line throws.
            if (v.getTag().equals("1")) {//修改开始时间
                // A start date may equal the end date; only a start strictly later than the end is
                // rejected.
                if (format.parse(mTvEndtime.getText().toString()).getTime() < timeInMillis) {//如果在结束时间之后
                    shouldUpdate = false;
                    showToast(getString(R.string.scStimeLessETime));
                } else {
                    shouldUpdate = true;
                }
            } else { //修改结束时间
                // The end date is checked against today first, then against the start date, so a
                // future date that is also before the start gets only the first toast.
                if (timeInMillis > currentTimeInMillis) {//如果在当前日期之后修改无效
                    shouldUpdate = false;
                    showToast(getString(R.string.scETimeNotGreaterCurrTime));
                } else if (timeInMillis < format.parse(mTvStarttime.getText().toString()).getTime()) {//如果在开始时间之前
                    shouldUpdate = false;
                    showToast(getString(R.string.scETimeGreaterSTime));
                } else {
                    shouldUpdate = true;
                }
            }

            if (shouldUpdate) {
                // v is the TextView passed to timePicker.show, so the text is written back into
                // whichever field opened the picker.
                TextView tv = (TextView) v;
                tv.setText(format.format(date));
                if (!TextUtils.isEmpty(groupId))
                    mPresenter.loadAnalysis(shopUuid, mTvStarttime.getText().toString() + " 00:00:00",
                            mTvEndtime.getText().toString() + " 23:59:59", 100);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_starttime, R.id.tv_endtime, R.id.iv_shop_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_starttime:
                // Passing the field lets onDatePicked receive it back as v and tell start from end
                // by its tag.
                timePicker.show(mTvStarttime);
                break;
            case R.id.tv_endtime:
                timePicker.show(mTvEndtime);
                break;
            case R.id.iv_shop_select:
                Intent storeIntent = new Intent(EventAnalysisActivity.this, ShopListActivity.class);
                storeIntent.putExtra("searchType", "EVENT_ANALYSIS");
                storeIntent.putExtra("event", "EVENT");
                storeIntent.putExtra("allStoreList", (Serializable) storeList);
                startActivityForResult(storeIntent, ShopListActivity.RESULT_ANALYSIS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is matched on resultCode, not requestCode; on a match the shop fields are
        // replaced and data reloads with the current dates.
        if (resultCode == ShopListActivity.RESULT_ANALYSIS) {
            storeName = data.getStringExtra("storeName");
            storeGroup = data.getStringExtra("storeGroup");
            groupId = data.getStringExtra("grpId");
            shopUuid = data.getStringExtra("keyEventRegionShopUUID");
            rootGroup.setText(storeGroup);
            currentShop.setText(getString(R.string.scLooking) + storeName);
            if (!TextUtils.isEmpty(groupId))
                mPresenter.loadAnalysis(shopUuid, mTvStarttime.getText().toString() + " 00:00:00",
                        mTvEndtime.getText().toString() + " 23:59:59", 100);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showResult(EventAnalysisResult result) {
        // Only status 1000 renders data, 1001 triggers a new login, and any other status shows the
        // server's message as a toast.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            boolean isEmpty = false;
            frequencys = result.mData.Frequencys;
            if (result.mData.Frequencys.Ranks != null && result.mData.Frequencys.Ranks.size() > 0) {
                mChart.setVisibility(View.VISIBLE);
                List<EventAnalysisResult.DataEntity1.FrequencysEntity.RanksEntity> ranks_ = result.mData.Frequencys.Ranks;
                // ranks is rebuilt in reverse server order, so for server order A, B, C it holds
                // C, B, A, while list keeps server order and is only used for the maximum value.
                ranks.clear();
                List<Float> list = new ArrayList<>();
                for (int i = 0; i < ranks_.size(); i++) {
                    ranks.add(0, ranks_.get(i));
                    list.add((float) ranks_.get(i).Numb);
                }

                mChart.setDrawBarShadow(false);
                mChart.setDragEnabled(false);// 是否可以拖拽
                mChart.setScaleEnabled(false);// 是否可以缩放
                mChart.setDrawValueAboveBar(true);
                mChart.setTouchEnabled(false);
                mChart.setMaxVisibleValueCount(60);
                mChart.setPinchZoom(false);
                mChart.setDrawGridBackground(false);

                ViewGroup.LayoutParams layoutParams = mChart.getLayoutParams();
                int height = getWindowManager().getDefaultDisplay().getHeight();
                // Four or more bars get half the display height minus 200 pixels, e.g. 1920 gives
                // 760; fewer bars get 150 pixels each plus 200, so 3 bars give 650.
                if (list.size() >= 4) {
                    layoutParams.height = height / 2 - 200;
                } else {
                    layoutParams.height = list.size() * 150 + 200;
                }
                // The chart is made 300 pixels wider than the display, relying on the surrounding
                // layout to let it extend past the screen.
                layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() + 300;
                mChart.setLayoutParams(layoutParams);
                mChart.setExtraBottomOffset(22);

                // 获取x轴对象
                XAxis xAxis = mChart.getXAxis();
                // 每个柱子占 15 个单位，按位置换算出事件名称
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Bars sit at x = i * 15, so dividing by 15 recovers the bar index, e.g.
                        // 30 gives ranks[2]; positions outside ranks get an empty label.
                        int index = (int) value / 15;
                        if (index >= 0 && index < ranks.size()) {
                            return ranks.get(index).EventName;
                        } else {
                            return "";
                        }
                    }
                });
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawAxisLine(false);
                xAxis.setDrawGridLines(false);
                // A granularity of 15 matches the bar spacing so each label lands on one bar.
                xAxis.setGranularity(15f);
                xAxis.setLabelCount(ranks.size());
                xAxis.setTextSize(11f);
                //获取y轴
                YAxis axisLeft = mChart.getAxisLeft();
                axisLeft.setDrawAxisLine(false);
                axisLeft.setDrawGridLines(false);
                axisLeft.setAxisMinimum(0f);
                // The left axis draws no labels; it is kept only so its range matches the right
                // axis.
                axisLeft.setLabelCount(0);
                axisLeft.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return "";
                    }
                });
                // Both axes get the same maximum from the same list so bar lengths line up with
                // the right-hand scale.
                BarChartUtils.setAxisMaximum(axisLeft, list);

                YAxis axisRight = mChart.getAxisRight();
                // Forces exactly six evenly spaced labels on the right axis.
                axisRight.setLabelCount(6, true);
                axisRight.setDrawAxisLine(false);
                axisRight.setDrawGridLines(false);
                axisRight.setAxisMinimum(0f);
                BarChartUtils.setAxisMaximum(axisRight, list);
                axisRight.setTextSize(10f);
                axisRight.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) { //设置y轴显示的刻度
                        return String.valueOf((int) value).replace(",", "");
                    }
                });
                // Tick text shrinks when the largest count has more than five digits, e.g. 123456
                // gives length 6, so 8f is used.
                if (String.valueOf((int) ((float) Collections.max(list))).length() > 5)
                    axisRight.setTextSize(8f);
                mChart.getLegend().setEnabled(false); // 设置比例图标示

                Description description = new Description();
                description.setText(getString(R.string.scFrequencyStatistics));
                description.setTextColor(Color.BLACK);
                description.setTextSize(16f);
                mChart.setDescription(description);

                ArrayList<BarEntry> yValues = new ArrayList<>();
                // Entries are built from the reversed ranks, so entry i pairs with label index i
                // in the x-axis formatter.
                for (int i = 0; i < ranks.size(); i++) {
                    yValues.add(new BarEntry(i * 15f, ranks.get(i).Numb));
                }

                // When the chart already holds a data set, only its values are swapped, so the
                // colours and formatter chosen on the first render stay as they were.
                if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
                    ((BarDataSet) mChart.getData().getDataSetByIndex(0)).setValues(yValues);
                    mChart.getData().notifyDataChanged();
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                } else {
                    BarDataSet set1;
                    set1 = new BarDataSet(yValues, getString(R.string.scFrequencyStatistics));
                    set1.setDrawIcons(false);
                    // One to four bars each have their own colour set; five or more share
                    // stackColors.
                    if (yValues.size() == 1) {
                        set1.setColors(BarChartUtils.singleColor);
                    } else if (yValues.size() == 2) {
                        set1.setColors(BarChartUtils.pairColor);
                    } else if (yValues.size() == 3) {
                        set1.setColors(BarChartUtils.gradientColors);
                    } else if (yValues.size() == 4) {
                        set1.setColors(BarChartUtils.fourColors);
                    } else {
                        set1.setColors(BarChartUtils.stackColors);
                    }
                    set1.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return String.valueOf((int) value);
                        }
                    });
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    data.setBarWidth(8f);
                    mChart.setData(data);
                    mChart.notifyDataSetChanged();
                    mChart.invalidate();
                }

                // Fit and animation run on both the new and the reused path, so each result
                // replays the 2500 ms grow-in.
                mChart.setFitBars(true);
                mChart.animateY(2500);
            } else {
                mChart.setVisibility(View.GONE);
                isEmpty = true;
            }

            // The table uses Data.List, which is separate from Ranks, so the chart and table can
            // differ in content and each can be empty on its own.
            if (result.mData.Frequencys.Data.List != null && result.mData.Frequencys.Data.List.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                tableData.clear();
                // Position 0 is always this header row, so data rows start at position 1.
                TableData td = new TableData(true);
                tableData.add(td);
                for (int i = 0; i < result.mData.Frequencys.Data.List.size(); i++) {
                    TableData tableData = new TableData(result.mData.Frequencys.Data.List.get(i).EventName,
                            String.valueOf(result.mData.Frequencys.Data.List.get(i).Numb),
                            result.mData.Frequencys.Data.List.get(i).Percentage,
                            result.mData.Frequencys.Data.List.get(i).DeviceName, false);
                    this.tableData.add(tableData);
                }
                adapter.notifyDataSetChanged();
                // Any table rows clear the empty flag, so the empty view appears only when both
                // ranks and table rows are missing.
                isEmpty = false;
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
            if (isEmpty) {
                llEmpty.setVisibility(View.VISIBLE);
                mLayoutContent.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                mLayoutContent.setVisibility(View.VISIBLE);
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    /**
     * Read by the x-axis formatter at draw time, so labels always follow the latest contents of
     * this list, not a copy.
     */
    List<EventAnalysisResult.DataEntity1.FrequencysEntity.RanksEntity> ranks = new ArrayList<>();
    ArrayList<TableData> tableData = new ArrayList<>();

    /**
     * Renders header and data rows into the item_statistics_report layout, sharing the tableData
     * list with the activity.
     */
    final class TableAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<TableData> {
        public TableAdapter(Context context, int layoutId, List<TableData> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected final void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, TableData item, int position) {
            // The header row ignores its item fields and shows fixed column titles from resources.
            if (item.isHead) {
                holder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_head);
                holder.setText(R.id.tv1, getString(R.string.scEventName));
                holder.setText(R.id.tv2, getString(R.string.scFrequency));
                holder.setText(R.id.tv3, getString(R.string.scProportion));
                holder.setText(R.id.tv4, getString(R.string.scPosOrScales));
            } else {
                // Odd positions are white and even ones dark; with the header at 0, the first data
                // row at position 1 is white.
                if (position % 2 == 1) {
                    holder.setBackgroundRes(R.id.llRoot, R.color.white);
                } else {
                    holder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_dark);
                }
                holder.setText(R.id.tv1, item.name);
                holder.setText(R.id.tv2, item.times);
                holder.setText(R.id.tv3, item.rate);
                holder.setText(R.id.tv4, item.event);
            }
        }
    }

    @Override
    public void showRequestFailed() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public void showProgress(String msg) {
        showPD(msg);
    }

    @Override
    public void dismissProgress() {
        dismissPD();
    }

    private static final String CLASS_NAME = EventAnalysisActivity.class.getName();
}
