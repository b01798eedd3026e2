/*
 * Shows per-operator event statistics for one shop over a day range as a table and a bar chart.
 * initView reads the shop from the launching intent, sets both date fields to today and asks the
 * presenter for data. The presenter answers through showResult, which rebuilds the table rows and
 * chart. Picking a new date in onTimeSelected, or a new shop in onActivityResult, repeats the
 * fetch with the current shop and date fields. Clicks on the date fields and the shop selector
 * pass through SingleClickAspect before handleClick runs, and table rows open a detail screen
 * through TableRowClickListener.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bilibili.magicasakura.widgets.TintTextView;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.barchart.BarChartUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.garbezo.sixarmscloud_app.view.ColorDividerDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

@SuppressLint(value={"NonConstantResourceId"})
public class EventPersonnerAnalysisActivity
extends BaseActivity<EventPersonnerAnalysisPresenter, EventPersonnerAnalysisModel>
implements IEventPersonnerAnalysisConstract.IEventPersonnerAnalysisView {
    // Describes onClick's signature for the aspect; the static block builds it once and every
    // click reuses it.
    private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    @BindView(value=com.garbezo.sixarmscloud_app.R.id.barChart)
    BarChart barChart;
    // Wraps tableData itself, so showResult changes rows by mutating that list and then notifying
    // the adapter.
    TableAdapter adapter;
    private List<ScShopListResult.DeviceGroupData> allStoreList;
    @BindView(value=2131493492)
    ImageView ivShopSelect;
    @BindView(value=2131493575)
    LinearLayout llEmpty;
    @BindView(value=2131493789)
    RecyclerView mRecyclerView;
    @BindView(value=2131494174)
    TintTextView mTvEndtime;
    @BindView(value=2131494283)
    TintTextView mTvStarttime;
    private String grpId;
    // Package-visible because TableRowClickListener reads it to pass the same shop on to the
    // detail screen.
    String shopUuid;
    private String storeGroup;
    private String storeName;
    private TimePickerView timePicker;
    @BindView(value=2131493840)
    TextView rootGroup;
    @BindView(value=R.id.currentShop)
    TextView currentShop;
    // Row 0 is always a header entry when filled; showResult clears and refills this same list
    // object, so reassigning it would detach the adapter.
    ArrayList<TableData> tableData;
    // Holds the last non-empty response list in table order without the header, so table position
    // p maps to index p - 1 here.
    List<EventPersonAnalysisResult.DataEntity1.DataEntity2.ListEntity> dataEntities;

    // Starts the strings as empty rather than null; initView and onActivityResult overwrite them
    // with intent extras, which are null when an extra is absent.
    public EventPersonnerAnalysisActivity() {
        this.storeName = "";
        this.storeGroup = "";
        this.grpId = "";
        this.shopUuid = "";
        this.tableData = new ArrayList<>();
        this.dataEntities = new ArrayList<>();
    }

    static {
        // Runs once per class load, so the join-point metadata is shared by all instances.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EventPersonnerAnalysisActivity.java", EventPersonnerAnalysisActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.EventPersonnerAnalysisActivity", "android.view.View", "v", "", "void"), 196);
    }

    // Receives the click only after the aspect lets it through; any id other than the three
    // handled ones is ignored.
    static final void handleClick(EventPersonnerAnalysisActivity eventPersonnerAnalysisActivity, View view) {
        int id = view.getId();
        if (id == R.id.tv_starttime) {
            // The date fields are passed to the picker, and the picker's callback gets a view that
            // onTimeSelected checks by its tag.
            eventPersonnerAnalysisActivity.timePicker.show(eventPersonnerAnalysisActivity.mTvStarttime);
            return;
        }
        if (id == R.id.tv_endtime) {
            eventPersonnerAnalysisActivity.timePicker.show(eventPersonnerAnalysisActivity.mTvEndtime);
            return;
        }
        if (id == R.id.iv_shop_select) {
            // Sends the full store list on to the shop picker, which must return with
            // ShopListActivity.RESULT_PERSONNEL_ANALYSIS as its result code for onActivityResult
            // to act on it.
            Intent intent = new Intent(eventPersonnerAnalysisActivity, ShopListActivity.class);
            intent.putExtra("allStoreList", (Serializable)eventPersonnerAnalysisActivity.allStoreList);
            intent.putExtra("searchType", "EVENT_PERSONNALANALYSIS");
            intent.putExtra("event", "EVENT");
            eventPersonnerAnalysisActivity.startActivityForResult(intent, ShopListActivity.RESULT_PERSONNEL_ANALYSIS);
        }
    }

    // Validates a picked date against the other date field and today, and on success writes it
    // into the field and refetches; each rejection shows a toast and leaves the field unchanged.
    private void onTimeSelected(SimpleDateFormat simpleDateFormat, Date date, View view) {
        try {
            String today = simpleDateFormat.format(new Date());
            // Formatting and reparsing drops the time of day, so all comparisons run on midnight
            // values and picking the same day as the other field counts as equal.
            long selectedTime = simpleDateFormat.parse(simpleDateFormat.format(date)).getTime();
            boolean accepted = false;
            // tag "1" marks the start-time field
            if (view.getTag().equals("1")) {
                // A start date is checked only against the end field; equal days pass because the
                // test is strictly less-than.
                if (simpleDateFormat.parse(this.mTvEndtime.getText().toString()).getTime() < selectedTime) {
                    this.showToast(this.getString(R.string.scStimeLessETime));
                } else {
                    accepted = true;
                }
            } else if (selectedTime > simpleDateFormat.parse(today).getTime()) {
                this.showToast(this.getString(R.string.scETimeNotGreaterCurrTime));
            } else if (selectedTime < simpleDateFormat.parse(this.mTvStarttime.getText().toString()).getTime()) {
                this.showToast(this.getString(R.string.scETimeGreaterSTime));
            } else {
                accepted = true;
            }
            if (accepted) {
                ((TextView)view).setText(simpleDateFormat.format(date));
                // Widens the day-only field texts to whole-day bounds, so a start and end on the
                // same day query from 00:00:00 to 23:59:59 of that day.
                this.mPresenter.fetchAnalysis(this.shopUuid, this.mTvStarttime.getText().toString() + " 00:00:00", this.mTvEndtime.getText().toString() + " 23:59:59");
            }
            return;
        }
        catch (ParseException parseException) {
            // A date text that does not parse drops the selection without a toast.
            parseException.printStackTrace();
            return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_personner_analysis;
    }

    // Must run after view binding, since it writes into the bound views and needs mPresenter ready
    // for the first fetch.
    @Override
    public void initView() {
        this.setShowTitleBar(true, true);
        this.setTitleBarText(true, this.getString(R.string.scEventPersion), -1, 0, 0, 0);
        Intent intent = this.getIntent();
        this.allStoreList = (List)this.getIntent().getSerializableExtra("allStoreList");
        // Only user type 1 may switch shops; for all others the selector is hidden and handleClick
        // never sees its click.
        if (App.getUserType() != 1) {
            this.ivShopSelect.setVisibility(View.GONE);
        }
        this.storeName = intent.getStringExtra("storeName");
        this.storeGroup = intent.getStringExtra("storeGroup");
        this.grpId = intent.getStringExtra("grpId");
        this.shopUuid = intent.getStringExtra("keyEventRegionShopUUID");
        this.rootGroup.setText(this.storeGroup);
        this.currentShop.setText(this.getString(R.string.scLooking) + this.storeName);
        // Both fields start on today, so the first fetch covers a single whole day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.mTvStarttime.setText(simpleDateFormat.format(new Date()));
        this.mTvEndtime.setText(simpleDateFormat.format(new Date()));
        this.mPresenter.fetchAnalysis(this.shopUuid, this.mTvStarttime.getText().toString() + " 00:00:00", this.mTvEndtime.getText().toString() + " 23:59:59");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(2015, 0, 1);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.set(2030, 0, 1);
        // The boolean array enables only the year, month and day columns, matching the day-only
        // yyyy-MM-dd field format.
        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(this, (date, view) -> this.onTimeSelected(simpleDateFormat2, date, view)).setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "").setCenterLabel().setSubmitColor(Color.parseColor("#FF9742")).setCancelColor(Color.parseColor("#FF9742")).setTitleColor(-12303292).setDialog().setDate(calendar).setRangeDate(calendar2, calendar3);
        builder.decorView = null;
        this.timePicker = builder.build();
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.addItemDecoration(new ColorDividerDecoration(this.getResources().getColor(R.color.colorLGray)));
        // The adapter must be created over tableData before any showResult call so that
        // notifyDataSetChanged reaches it.
        this.adapter = new TableAdapter(this, R.layout.item_statistics_report, this.tableData);
        this.mRecyclerView.setAdapter(this.adapter);
    }

    // Applies the shop picked in ShopListActivity and refetches for the dates already shown.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the result code is checked, and on a match the returned intent is read without a
        // null check.
        if (resultCode == ShopListActivity.RESULT_PERSONNEL_ANALYSIS) {
            this.storeName = intent.getStringExtra("storeName");
            this.storeGroup = intent.getStringExtra("storeGroup");
            this.grpId = intent.getStringExtra("grpId");
            this.shopUuid = intent.getStringExtra("keyEventRegionShopUUID");
            this.rootGroup.setText(this.storeGroup);
            this.currentShop.setText(this.getString(R.string.scLooking) + this.storeName);
            this.mPresenter.fetchAnalysis(this.shopUuid, this.mTvStarttime.getText().toString() + " 00:00:00", this.mTvEndtime.getText().toString() + " 23:59:59");
        }
    }

    // Builds the join point and closure state {this, view, joinPoint} and hands them to
    // SingleClickAspect.aroundClick; any Throwable is rethrown unchanged through sneakyThrow.
    @OnClick(value={2131494283, 2131494174, 2131493492})
    public void onClick(View view) {
        // woven click: the aspect's around advice decides whether handleClick runs
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] closureState = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new EventPersonnerClickInvocation(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Renders a fetch result: any status other than 1000 stops early, with 1001 sending the user
    // to log in again and every other status shown as a toast.
    @Override
    public final void showResult(EventPersonAnalysisResult eventPersonAnalysisResult) {
        if (AppPreferences.getInterfaceStatus(eventPersonAnalysisResult.Message) != 1000) {
            if (AppPreferences.getInterfaceStatus(eventPersonAnalysisResult.Message) == 1001) {
                this.reLogin();
                return;
            }
            this.showToast(AppPreferences.getInterfaceMessage(eventPersonAnalysisResult.Message));
            return;
        }
        boolean isEmpty = true;
        // The table and its row data are rebuilt only when the list is non-empty; an empty list
        // keeps the old rows but hides the table.
        if (eventPersonAnalysisResult.Data.Data.List != null && eventPersonAnalysisResult.Data.Data.List.size() > 0) {
            this.dataEntities.clear();
            this.dataEntities = eventPersonAnalysisResult.Data.Data.List;
            this.mRecyclerView.setVisibility(View.VISIBLE);
            this.tableData.clear();
            // Header first, so with three operators tableData holds four entries: header at 0 and
            // operators at 1 to 3.
            this.tableData.add(new TableData(true));
            for (int i = 0; i < eventPersonAnalysisResult.Data.Data.List.size(); ++i) {
                // Columns come in the order count, percentage, operator name, device name,
                // matching the header labels in TableAdapter.convert.
                this.tableData.add(new TableData(eventPersonAnalysisResult.Data.Data.List.get(i).Operator, String.valueOf(eventPersonAnalysisResult.Data.Data.List.get(i).Numb), eventPersonAnalysisResult.Data.Data.List.get(i).Percentage, eventPersonAnalysisResult.Data.Data.List.get(i).DeviceName, false));
            }
            this.adapter.notifyDataSetChanged();
            isEmpty = false;
        } else {
            this.mRecyclerView.setVisibility(View.GONE);
        }
        // Ranks drive the bar chart and its visibility, while List drives the table above.
        if (eventPersonAnalysisResult.Data.Ranks != null && eventPersonAnalysisResult.Data.Ranks.size() > 0) {
            this.barChart.setVisibility(View.VISIBLE);
            ArrayList<Float> arrayList = new ArrayList<Float>();
            for (int i = 0; i < eventPersonAnalysisResult.Data.Ranks.size(); ++i) {
                arrayList.add(Float.valueOf(i));
            }
            // Counts and operator labels share index i, so bar i carries Numb and Operator of
            // Ranks entry i.
            String[] operators = new String[eventPersonAnalysisResult.Data.Ranks.size()];
            ArrayList<Float> counts = new ArrayList<Float>();
            for (int i = 0; i < eventPersonAnalysisResult.Data.Ranks.size(); ++i) {
                counts.add(Float.valueOf(eventPersonAnalysisResult.Data.Ranks.get(i).Numb));
                operators[i] = eventPersonAnalysisResult.Data.Ranks.get(i).Operator;
            }
            BarChartUtils.setupBarChart(this, this.barChart, counts, operators);
            isEmpty = false;
        } else {
            this.barChart.setVisibility(View.GONE);
        }
        // The empty placeholder shows only when both List and Ranks are empty; for example, an
        // empty List with three Ranks hides the table but shows the chart and no placeholder.
        if (isEmpty) {
            this.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        this.llEmpty.setVisibility(View.GONE);
    }

    @Override
    public final void showRequestFailed() {
        this.showToast(this.getString(R.string.requestFail));
    }

    @Override
    public final void showLoading(String message) {
        this.showPD(message);
    }

    @Override
    public final void hideLoading() {
        this.dismissPD();
    }

    // Relies on the erased cast to throw any Throwable, checked or not, without wrapping it; the
    // return type only lets callers write it as a throw statement.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Inner class, so it reads the activity's strings, and its row listeners get the enclosing
    // activity.
    final class TableAdapter
    extends CommonAdapter<TableData> {

        public TableAdapter(Context context, int layoutId, List<TableData> list) {
            super(context, layoutId, list);
        }

        @Override
        protected final void convert(ViewHolder viewHolder, TableData data, int position) {
            // The header entry gets the heading background and fixed column titles and no click
            // listener.
            if (data.isHead) {
                viewHolder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_head);
                viewHolder.setText(R.id.tv1, EventPersonnerAnalysisActivity.this.getString(R.string.scFrequency));
                viewHolder.setText(R.id.tv2, EventPersonnerAnalysisActivity.this.getString(R.string.scProportion));
                viewHolder.setText(R.id.tv3, EventPersonnerAnalysisActivity.this.getString(R.string.scPersionName));
                viewHolder.setText(R.id.tv4, EventPersonnerAnalysisActivity.this.getString(R.string.scPosOrScales));
                return;
            }
            // Stripes data rows by adapter position; since the header takes position 0, the first
            // data row at position 1 is white and the second is dark.
            if (position % 2 == 1) {
                viewHolder.setBackgroundRes(R.id.llRoot, R.color.white);
            } else {
                viewHolder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_dark);
            }
            viewHolder.setText(R.id.tv1, data.times);
            viewHolder.setText(R.id.tv2, data.rate);
            // An empty or null operator name shows as "--".
            viewHolder.setText(R.id.tv3, TextUtils.isEmpty(data.name) ? "--" : data.name);
            viewHolder.setText(R.id.tv4, data.event);
            // Captures the row's adapter position now, which openDetail later shifts down by one
            // to find its entry in dataEntities.
            viewHolder.setOnClickListener(R.id.llRoot, new TableRowClickListener(EventPersonnerAnalysisActivity.this, position));
        }
    }

}
