/*
 * Shows one operator's events for a shop over a range of days, as a table of event rows and a bar
 * chart of event counts. initView reads the shop, the operator and the range from the Intent,
 * builds a picker that selects days only and requests data at once; picking a valid new start or
 * end day requests it again. Clicks on the two time fields go through onClick, which wraps
 * onTimeClick in a DetailClickInvocation for SingleClickAspect. The presenter reports back through
 * showLoading, hideLoading, showResult and showRequestFailed. showResult rebuilds the chart and
 * tableRows, the list the adapter shares.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis;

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
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.barchart.BarChartUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonDetailAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.view.ColorDividerDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

@SuppressLint("NonConstantResourceId")
public class EventPersonDetailAnalysisActivity extends
        BaseActivity<EventPersonDetailAnalysisPresenter, EventPersonDetailAnalysisModel>
        implements IEventPersonDetailAnalysisConstract.IEventPersonDetailAnalysisView {

    //选择的门店
    private String shopUuid = "";
    /**
     * initView replaces these with the Intent extras, so they become null when an extra is
     * missing; the TextUtils.isEmpty checks treat null and empty alike.
     */
    private String operatorId = "";
    private String operatorName = "";
    /**
     * Shown in parentheses in the title; if the extra is missing, string concatenation writes null
     * there, as in A(null).
     */
    private String numb;

    @BindView(R2.id.tv_starttime)
    TintTextView mTvStarttime;
    @BindView(R2.id.tv_endtime)
    TintTextView mTvEndtime;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.currentShop)
    TextView currentShop;

    @BindView(R2.id.barChart)BarChart barChart;

    @BindView(R2.id.llEmpty)LinearLayout llEmpty;

    TableDataAdapter adapter;
    /**
     * The adapter holds this same list, and showResult changes it in place before notifying the
     * adapter, so the field must keep pointing at this list.
     */
    List<TableData> tableRows = new ArrayList<>();

    /**
     * One picker serves both time fields; the selection callback tells them apart by the tag of
     * the view it receives.
     */
    private TimePickerView datePicker;


    @Override
    public int getLayoutId() {
        return R.layout.activity_event_personner_detail_analysis;
    }

    @Override
    public void initView() {
        setShowTitleBar(true,true);

        // Pattern for days only; the two time text views must hold text in this form, or parsing
        // in the callback throws ParseException and the pick is dropped.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar selectedDate = Calendar.getInstance();

        // Calendar months are zero-based, so month 0 is January; the picker accepts only days
        // between these two bounds.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);

        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(this,
                (date, v) -> {
                    try {
                        // Formatting and then parsing both today and the picked day strips the
                        // time of day, so every comparison below is between midnights and picking
                        // today counts as not after today.
                        String currDateStr = sdf.format(new Date());
                        String selectedDate1 = sdf.format(date);
                        long currDateLong = sdf.parse(currDateStr).getTime();
                        long selectedDateLong = sdf.parse(selectedDate1).getTime();
                        boolean canSet = false;
                        // A tag equal to "1" marks the start field, and any other tag is handled
                        // as the end field; a view with no tag would throw NullPointerException
                        // here.
                        if (v.getTag().equals("1")) {//startDate
                            long endDateLong = sdf.parse(mTvEndtime.getText().toString()).getTime();
                            // The start may equal the end day; only a start after the end is
                            // refused, with a toast and no change to the text.
                            if (endDateLong < selectedDateLong) {
                                showToast(getString(R.string.scStimeLessETime));
                                canSet = false;
                            } else {
                                canSet = true;
                            }
                        } else {//endDate
                            // The end day must not be after today and not before the current start
                            // text; a day equal to either bound passes.
                            if (selectedDateLong <= currDateLong) {
                                long startDateLong = sdf.parse(mTvStarttime.getText().toString()).getTime();
                                if (selectedDateLong < startDateLong) {
                                    showToast(getString(R.string.scETimeGreaterSTime));
                                    canSet = false;
                                } else {
                                    canSet = true;
                                }
                            } else {
                                showToast(getString(R.string.scETimeNotGreaterCurrTime));
                                canSet = false;
                            }
                        }
                        // Only an accepted pick updates the field, and it reloads only when both
                        // shop and operator are known, covering whole days from 00:00:00 of the
                        // start to 23:59:59 of the end.
                        if (canSet) {
                            ((TextView) v).setText(sdf.format(date));

                            if (!TextUtils.isEmpty(shopUuid) && !TextUtils.isEmpty(operatorId)) {
                                mPresenter.fetchDetailAnalysis(shopUuid, operatorId,
                                        mTvStarttime.getText().toString() + " 00:00:00",
                                        mTvEndtime.getText().toString() + " 23:59:59", operatorName);
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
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
        // getStringExtra returns null for a missing key, which replaces the empty defaults.
        shopUuid = intent.getStringExtra("keyEventRegionShopUUID");
        operatorId = intent.getStringExtra("operatorId");
        operatorName = intent.getStringExtra("operator");
        numb = intent.getStringExtra("numb");
        mTvStarttime.setText(intent.getStringExtra("startTime"));
        mTvEndtime.setText(intent.getStringExtra("endTime"));

        // The title falls back from operator name to operator id to the generic query title; for
        // example, name A with numb 5 gives A(5).
        String title = getString(R.string.eventQuery);
        if (!TextUtils.isEmpty(operatorName)){
            title = operatorName + "(" + numb + ")";
        }else if (!TextUtils.isEmpty(operatorId)){
            title = operatorId + "(" + numb + ")";
        }

        setTitleBarText(true, title,
                -1, 0, 0, 0);

        // This first load runs whether or not shop and operator are set, unlike reloads from the
        // picker, and is requested before the adapter is attached below.
        mPresenter.fetchDetailAnalysis(shopUuid, operatorId,
                mTvStarttime.getText().toString() + " 00:00:00",
                mTvEndtime.getText().toString() + " 23:59:59", operatorName);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getResources().getColor(R.color.colorLGray)));
        // The adapter gets the tableRows reference itself, so rows that showResult writes there
        // appear after notifyDataSetChanged.
        adapter = new TableDataAdapter(this, R.layout.item_statistics_report, tableRows);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Both time fields route here; the body builds a join point for this call and hands a
     * DetailClickInvocation to SingleClickAspect.aroundClick, and onTimeClick runs through that
     * closure's run method.
     */
    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime})
    public void onClick(View v) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(clickJoinPointHolder, this, this, v);
            // Order matters: DetailClickInvocation.run reads the activity from index 0 and the
            // view from index 1.
            Object[] state = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new DetailClickInvocation(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice is rethrown as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Describes the execution of onClick; it is built once in the static initializer and shared by
     * every join point that onClick makes.
     */
    private static final org.aspectj.lang.JoinPoint.StaticPart clickJoinPointHolder;//要注入的目标

    static {
        Factory factory = new Factory("EventPersonDetailAnalysisActivity.java", EventPersonDetailAnalysisActivity.class);
        // Describes onClick by its declaring class, one View parameter named v and void return.
        clickJoinPointHolder = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis.EventPersonDetailAnalysisActivity", "android.view.View", "v", "", "void"), 157);
    }

    //onClick的原始逻辑，由切面回调
    static final void onTimeClick(EventPersonDetailAnalysisActivity eventPersonDetailAnalysisActivity, View view) {
        int id = view.getId();
        // Only the two time field ids open the picker; any other view id does nothing.
        if (id == R.id.tv_starttime) {
            eventPersonDetailAnalysisActivity.datePicker.show(eventPersonDetailAnalysisActivity.mTvStarttime);
        } else if (id == R.id.tv_endtime) {
            eventPersonDetailAnalysisActivity.datePicker.show(eventPersonDetailAnalysisActivity.mTvEndtime);
        }
    }

    //不声明受检异常而重新抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets even a checked exception leave without a throws clause; the
        // method never returns, and its return type only lets the caller write throw.
        throw (T) thrown;
    }

    @Override
    public final void showResult(EventPersonDetailAnalysisResult result) {
        // Status 1000 fills the table and chart, 1001 calls reLogin, and any other status shows
        // the server message in a toast.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            boolean isEmpty = true;
            // A non-empty List rebuilds the rows as one header followed by one row per entry; a
            // null or empty List hides the table but leaves tableRows unchanged.
            if (result.Data.Data.List != null && result.Data.Data.List.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                tableRows.clear();
                // The header is at index 0, so data rows start at adapter position 1.
                tableRows.add(new TableData(true));
                for (int i = 0; i < result.Data.Data.List.size(); i++) {
                    tableRows.add(new TableData(result.Data.Data.List.get(i).EventName,
                            String.valueOf(result.Data.Data.List.get(i).Numb),
                            result.Data.Data.List.get(i).Percentage,
                            result.Data.Data.List.get(i).DeviceName, false));
                }
                adapter.notifyDataSetChanged();
                isEmpty = false;
            }else{
                mRecyclerView.setVisibility(View.GONE);
            }

            // Each rank becomes one bar with its Numb as height and its EventName as label; for
            // counts 3 and 5 the values are 3.0 and 5.0 and total is 8.
            if (result.Data.Ranks != null && result.Data.Ranks.size() > 0){
                barChart.setVisibility(View.VISIBLE);
                List<Float> xValues = new ArrayList<>();//x坐标值
                for (int i = 0; i < result.Data.Ranks.size(); i++){
                    xValues.add((float) i);
                }
                //事件名称
                String[] titles = new String[result.Data.Ranks.size()];
                List<Float> values = new ArrayList<>();//y坐标值
                int total = 0;//事件总次数
                for (int i = 0; i < result.Data.Ranks.size(); i++) {
                    values.add((float) result.Data.Ranks.get(i).Numb);
                    titles[i] = result.Data.Ranks.get(i).EventName;
                    total += result.Data.Ranks.get(i).Numb;
                }
                BarChartUtils.setupBarChart(this, barChart, values, titles);

                // The chart caption is the operator name, or the operator id if the name is empty,
                // followed by the summed count, as in A(8).
                String currShopName = operatorName;
                if (TextUtils.isEmpty(currShopName)){
                    currShopName = operatorId;
                }
                currentShop.setText(currShopName + "(" + total + ")");
                isEmpty = false;
            }else{
                barChart.setVisibility(View.GONE);
            }

            // The empty view appears only when neither the table nor the chart received data.
            if(isEmpty){
                llEmpty.setVisibility(View.VISIBLE);
            }else{
                llEmpty.setVisibility(View.GONE);
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public final void showRequestFailed() {
        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showLoading(String msg) {
        showPD(msg);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

    /**
     * Renders each TableData from tableRows into the four text columns of item_statistics_report.
     */
    final class TableDataAdapter extends CommonAdapter {

        public TableDataAdapter(Context context, int layoutId, List<TableData> data) {
            super(context, layoutId, data);
        }

        @Override
        protected final void convert(ViewHolder holder, Object o, int position) {
            TableData tableData = (TableData) o;
            // The header row gets column titles and its own background; data rows alternate, white
            // at odd positions and the dark color at even ones, so the first data row, at position
            // 1, is white.
            if (tableData.isHead) {
                holder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_head);
                holder.setText(R.id.tv1, getString(R.string.scFrequency));
                holder.setText(R.id.tv2, getString(R.string.scProportion));
                holder.setText(R.id.tv3, getString(R.string.scEvent));
                holder.setText(R.id.tv4, getString(R.string.scPosOrScales));
            }else if (position % 2 == 1) {
                holder.setBackgroundRes(R.id.llRoot, R.color.white);
                // Values go to the columns in the order times, rate, name, event, under the header
                // titles set above.
                holder.setText(R.id.tv1, tableData.times);
                holder.setText(R.id.tv2, tableData.rate);
                holder.setText(R.id.tv3, tableData.name);
                holder.setText(R.id.tv4, tableData.event);
            } else {
                holder.setBackgroundRes(R.id.llRoot, R.color.sc_statistics_dark);
                holder.setText(R.id.tv1, tableData.times);
                holder.setText(R.id.tv2, tableData.rate);
                holder.setText(R.id.tv3, tableData.name);
                holder.setText(R.id.tv4, tableData.event);
            }
        }
    }
}
