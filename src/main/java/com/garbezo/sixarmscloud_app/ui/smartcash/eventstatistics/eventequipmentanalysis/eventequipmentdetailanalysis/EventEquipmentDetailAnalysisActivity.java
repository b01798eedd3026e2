/*
 * Shows the events of one device of one shop over a chosen date range, as a bar chart with a total
 * label and as a table. initView reads the shop, the device and the start and end dates from the
 * intent, builds one date picker shared by both date fields, and issues the first request. Each
 * accepted date pick issues another request. fetchDetailAnalysis cancels any running request
 * first, so only the latest range's answer reaches showResult, which fills the table and chart or
 * shows the empty view. Taps on the date fields go through SingleClickAspect before
 * onTimeFieldClick opens the picker.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.eventequipmentdetailanalysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.base.util.barchart.BarChartUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventEquipmentDetailAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.view.ColorDividerDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;

/**
 * 事件统计--设备详情分析: the events of one device (by IP and type) of one shop over a date range,
 * as a bar chart of event counts and a table.
 */
@SuppressLint("NonConstantResourceId")
public class EventEquipmentDetailAnalysisActivity extends BaseActivity {

    /**
     * Static description of the onClick(View) method execution, built once in the static block and
     * reused for the JoinPoint of every click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {
        Factory factory = new Factory("EventEquipmentDetailAnalysisActivity.java", EventEquipmentDetailAnalysisActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.eventequipmentdetailanalysis.EventEquipmentDetailAnalysisActivity", "android.view.View", "v", "", "void"), 0);
    }

    @BindView(R2.id.tv_starttime)
    TintTextView mTvStarttime;
    @BindView(R2.id.tv_endtime)
    TintTextView mTvEndtime;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.currentShop)
    TextView currentShop;
    @BindView(R2.id.barChart)
    BarChart barChart;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;

    /**
     * These fields are overwritten from the intent in initView; getStringExtra returns null for a
     * missing key, which replaces these empty defaults.
     */
    private String shopUuid = "";
    private String deviceId = "";
    private String deviceIp = "";
    private String deviceType = "";
    private String shopName = "";
    private String deviceName = "";

    /**
     * showResult refills tableRows in place and then calls notifyDataSetChanged on the adapter
     * built from it in initView.
     */
    TableDataAdapter adapter;
    List<TableData> tableRows = new ArrayList<>();
    /**
     * One picker serves both date fields; the field passed to show is the view that comes back to
     * onDatePicked.
     */
    private TimePickerView datePicker;
    /**
     * The request in flight, kept so that a newer request or onDestroy can unsubscribe it.
     */
    private Subscription request;

    @Override
    public int getLayoutId() {
        // Same views as the operator detail screen: chart, two date fields, label, empty view and
        // table.
        return R.layout.activity_event_personner_detail_analysis;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);

        // Both fields hold dates in this pattern: onDatePicked parses them with it, and
        // fetchDetailAnalysis appends times of day to them.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // These two calendars bound the picker's range; Calendar months count from 0, so 0 here is
        // January.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        // The type flags enable only the first three of the six columns, so a day is picked with
        // no time, and each pick goes to onDatePicked.
        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(this, (date, v) -> onDatePicked(sdf, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleColor(Color.DKGRAY)
                .setDialog().setDate(selectedDate)
                .setRangeDate(startDate, endDate);
        builder.decorView = null;
        datePicker = builder.build();

        Intent intent = getIntent();
        shopUuid = intent.getStringExtra("keyEventRegionShopUUID");
        deviceId = intent.getStringExtra("deviceId");
        deviceIp = intent.getStringExtra("keyEventRegionDeviceIP");
        deviceType = intent.getStringExtra("keyEventRegionDeviceType");
        shopName = intent.getStringExtra("shopName");
        deviceName = intent.getStringExtra("deviceName");
        // The start and end extras must be text in the yyyy-MM-dd pattern, because they are later
        // parsed and sent as they stand.
        mTvStarttime.setText(intent.getStringExtra("startTime"));
        mTvEndtime.setText(intent.getStringExtra("endTime"));

        // The title reads "device(shop)", as the bars of the device statistics do.
        String title = getString(R.string.eventQuery);
        // For example, deviceName "D1" with shopName "S1" gives "D1(S1)", and with no shop name
        // just "D1"; with no device name the generic event query title stays.
        if (!TextUtils.isEmpty(deviceName)) {
            title = deviceName + (TextUtils.isEmpty(shopName) ? "" : "(" + shopName + ")");
        }
        setTitleBarText(true, title, -1, 0, 0, 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getResources().getColor(R.color.colorLGray)));
        adapter = new TableDataAdapter(this, R.layout.item_statistics_report, tableRows);
        mRecyclerView.setAdapter(adapter);

        // The first load uses the dates that came with the intent.
        fetchDetailAnalysis();
    }

    /**
     * The start date may not lie after the end date; the end date may lie neither after today nor
     * before the start date. The tag "1" marks the start field.
     */
    private void onDatePicked(SimpleDateFormat sdf, Date date, View v) {
        // A ParseException from any parse here, such as a field not holding yyyy-MM-dd text, is
        // caught below, so no date is set and nothing is fetched.
        try {
            // Formatting and then parsing drops the time of day: a pick at 15:20 on some day
            // becomes midnight of that day, so dates compare by day only.
            long today = sdf.parse(sdf.format(new Date())).getTime();
            long picked = sdf.parse(sdf.format(date)).getTime();
            boolean canSet;
            if ("1".equals(v.getTag())) {
                // Start field: a day equal to the end day is accepted and a later one is refused;
                // today is not checked here.
                canSet = sdf.parse(mTvEndtime.getText().toString()).getTime() >= picked;
                if (!canSet) {
                    showToast(getString(R.string.scStimeLessETime));
                }
            } else if (picked > today) {
                canSet = false;
                showToast(getString(R.string.scETimeNotGreaterCurrTime));
            } else if (picked < sdf.parse(mTvStarttime.getText().toString()).getTime()) {
                canSet = false;
                showToast(getString(R.string.scETimeGreaterSTime));
            } else {
                canSet = true;
            }
            // Only an accepted date is written to the tapped field and triggers a new request.
            if (canSet) {
                ((TextView) v).setText(sdf.format(date));
                fetchDetailAnalysis();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the whole range as full days, page 1 with up to 10000 rows.
     */
    private void fetchDetailAnalysis() {
        // A request still running is cancelled first, so its late answer cannot overwrite the
        // result for the newly chosen range.
        if (request != null && !request.isUnsubscribed()) {
            request.unsubscribe();
        }
        // Full-day bounds: start text D is sent as "D 00:00:00" and end text E as "E 23:59:59", so
        // both end days are included.
        request = Api.getInstance().mService.getEventEquipmentDetailAnalysis(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(), shopUuid, deviceIp, deviceType,
                mTvStarttime.getText().toString() + " 00:00:00",
                mTvEndtime.getText().toString() + " 23:59:59", 1, 10000)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showPD(getString(R.string.loading)))
                .subscribe(result -> {
                    // The progress dialog shown at subscription is dismissed on both outcomes
                    // before the result or the failure toast.
                    dismissPD();
                    showResult(result);
                }, e -> {
                    dismissPD();
                    showToast(getString(R.string.requestFail));
                });
    }

    /**
     * Butter Knife routes taps on both date fields here; the body only wraps the click for the
     * aspect.
     */
    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime})
    public void onClick(View v) {
        try {
            // The join point carries this activity as both this and target, and the tapped view as
            // its argument.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
            // The closure state is the activity, the view and the join point; the click body
            // onTimeFieldClick runs only by way of the aspect's aroundClick.
            SingleClickAspect.aspectOf().aroundClick(new EquipmentDetailClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // aroundClick may throw any Throwable; sneakyThrow rethrows it as is, with no
            // wrapping, because onClick declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Click body run by EquipmentDetailClickClosure: opens the shared picker for the tapped field.
     */
    static final void onTimeFieldClick(EventEquipmentDetailAnalysisActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.tv_starttime) {
            // The picker is given the tapped field, which later comes back as the view in
            // onDatePicked.
            activity.datePicker.show(activity.mTvStarttime);
        } else if (id == R.id.tv_endtime) {
            activity.datePicker.show(activity.mTvEndtime);
        }
    }

    /**
     * The cast to T is erased, so the throw passes any Throwable on unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final void showResult(EventEquipmentDetailAnalysisResult result) {
        // Status 1000 from the message fills the views, 1001 calls reLogin, and any other status
        // shows the interface message as a toast.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            boolean isEmpty = true;
            // Table: a header row, then one row per list entry; old rows are cleared only when new
            // ones arrive, and an empty list just hides the table.
            if (result.Data != null && result.Data.Data != null && result.Data.Data.List != null && result.Data.Data.List.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                tableRows.clear();
                tableRows.add(new TableData(true));
                for (EventEquipmentDetailAnalysisResult.DataEntity1.DataEntity2.ListEntity row : result.Data.Data.List) {
                    tableRows.add(new TableData(row.EventName, String.valueOf(row.Numb), row.Percentage, row.DeviceName, false));
                }
                adapter.notifyDataSetChanged();
                isEmpty = false;
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }

            // Chart: one bar per rank entry, titled by event name; for example, counts 3, 5 and 2
            // under device name D1 give the label "D1(10)", with the IP in place of an empty name.
            if (result.Data != null && result.Data.Ranks != null && result.Data.Ranks.size() > 0) {
                barChart.setVisibility(View.VISIBLE);
                String[] titles = new String[result.Data.Ranks.size()];
                List<Float> values = new ArrayList<>();
                int total = 0;
                for (int i = 0; i < result.Data.Ranks.size(); i++) {
                    values.add((float) result.Data.Ranks.get(i).Numb);
                    titles[i] = result.Data.Ranks.get(i).EventName;
                    total += result.Data.Ranks.get(i).Numb;
                }
                BarChartUtils.setupBarChart(this, barChart, values, titles);
                currentShop.setText((TextUtils.isEmpty(deviceName) ? deviceIp : deviceName) + "(" + total + ")");
                isEmpty = false;
            } else {
                barChart.setVisibility(View.GONE);
            }

            // The empty view shows only when neither the table nor the chart received data.
            llEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its answer does not reach the views of a destroyed
        // screen.
        if (request != null && !request.isUnsubscribed()) {
            request.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Header row first, then rows with alternating backgrounds: event, count, share and device.
     */
    final class TableDataAdapter extends CommonAdapter<TableData> {

        TableDataAdapter(Context context, int layoutId, List<TableData> data) {
            super(context, layoutId, data);
        }

        @Override
        protected final void convert(ViewHolder holder, TableData tableData, int position) {
            // The header row takes its texts from string resources, not from its TableData.
            if (tableData.isHead) {
                holder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_head);
                holder.setText(R.id.tv1, getString(R.string.scFrequency));
                holder.setText(R.id.tv2, getString(R.string.scProportion));
                holder.setText(R.id.tv3, getString(R.string.scEvent));
                holder.setText(R.id.tv4, getString(R.string.scPosOrScales));
            } else {
                // With the header at position 0, rows 1, 3 and 5 are white and rows 2, 4 and 6 are
                // dark.
                holder.setBackgroundRes(R.id.llRoot, position % 2 == 1 ? R.color.white : R.color.sc_statistics_dark);
                holder.setText(R.id.tv1, tableData.times);
                holder.setText(R.id.tv2, tableData.rate);
                holder.setText(R.id.tv3, tableData.name);
                holder.setText(R.id.tv4, tableData.event);
            }
        }
    }
}
