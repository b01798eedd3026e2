/*
 * Screen that shows per-device event counts for one shop over a chosen day range, as a table and a
 * bar chart. initView reads the shop from the launching Intent, sets both dates to today, builds a
 * shared date picker, and fires the first fetch. Every later date pick or shop change from
 * ShopListActivity triggers another fetch with the same day-bound time strings. showResult fills
 * tableData and listEntities in parallel, with a header row first. Row clicks use that offset to
 * open the detail screen for a device. Clicks pass through SingleClickAspect before reaching the
 * handlers.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.barchart.BarChartUtils;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventEquipmentAnalysisResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.TableData;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.ui.smartcash.R2;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.eventequipmentdetailanalysis.EventEquipmentDetailAnalysisActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;
import com.garbezo.sixarmscloud_app.view.ColorDividerDecoration;
import com.garbezo.sixarmscloud_app.view.TimePickerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * The field names here are the contract for the generated view binding, which assigns and later
 * nulls them.
 */
@SuppressLint("NonConstantResourceId")
public class EventEquipmentAnalysisActivity extends BaseActivity<EventEquipmentAnalysisPresenter,EventEquipmentAnalysisModel>
    implements IEventEquipmentAnalysisConstract.IEventEquipmentAnalysisView{

    @BindView(R2.id.tv_starttime)
    com.bilibili.magicasakura.widgets.TintTextView mTvStarttime;
    @BindView(R2.id.tv_endtime)
    com.bilibili.magicasakura.widgets.TintTextView mTvEndtime;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.rootGroup)
    TextView rootGroup;
    @BindView(R2.id.currentShop)
    TextView currentShop;
    @BindView(R2.id.barChart)
    com.github.mikephil.charting.charts.BarChart barChart;
    @BindView(R2.id.llEmpty)
    LinearLayout llEmpty;
    /**
     * One picker serves both date fields; the field passed to show() comes back as the view in the
     * callback.
     */
    private TimePickerView timePicker;
    /**
     * Shop list received from the launcher and passed unchanged to ShopListActivity when the user
     * changes shop.
     */
    private List<ScShopListResult.DeviceGroupData> allStoreList;
    private String storeName = "";
    private String storeGroup = "";
    private String grpId = "";
    /**
     * The shop id used by every fetch; replaced when a shop is picked.
     */
    private String shopUuid ="";
    TableAdapter adapter;
    /**
     * Backing list of the adapter; index 0 is the header row once data has loaded.
     */
    ArrayList<TableData> tableData = new ArrayList<TableData>();
    @BindView(R2.id.iv_shop_select)
    ImageView ivShopSelect;
    /**
     * Data rows without the header, so table position p matches index p-1 here.
     */
    List<EventEquipmentAnalysisResult.DataEntity1.DataEntity2.ListEntity> listEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_equipment_analysis;
    }

    /**
     * Initialises the title bar, shop labels, dates, first request, picker and table. The first
     * fetch runs before the picker and adapter exist, so it relies on the result arriving
     * asynchronously.
     */
    @SuppressLint("ResourceType")
    @Override
    public void initView() {

        setShowTitleBar(true,true);
        setTitleBarText(true,getString(R.string.scEventEquipment),-1,0,0,0);
        final  Intent data = getIntent();
        allStoreList=(List<ScShopListResult.DeviceGroupData>) getIntent().getSerializableExtra("allStoreList");
        // The shop-change icon stays visible only for user type 1; for others the shop from the
        // Intent is fixed.
        if (App.getUserType()!=1){
            ivShopSelect.setVisibility(View.GONE);
        }
        storeName =data.getStringExtra("storeName");
        storeGroup=data.getStringExtra("storeGroup");
        grpId =data.getStringExtra("grpId");
        shopUuid =data.getStringExtra("keyEventRegionShopUUID");
        rootGroup.setText(storeGroup);
        currentShop.setText(getString(R.string.scLooking)+storeName);
        // Both fields start at today's date. Each fetch appends " 00:00:00" to the start day and "
        // 23:59:59" to the end day, so a one-day range covers the whole day.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
        mTvStarttime.setText(formatter.format(new Date()));
        mTvEndtime.setText(formatter.format(new Date()));
        mPresenter.fetchAnalysis(shopUuid,mTvStarttime.getText().toString()+" 00:00:00",mTvEndtime.getText().toString()+" 23:59:59" );

        final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; these bounds limit what the
        // picker can select.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        TimePickerView.TimePickerBuilder builder = new TimePickerView.TimePickerBuilder(this, (date, v) -> {

            // Each date is formatted and parsed back, which drops the time of day, so comparisons
            // are by whole day.
            try {

                String selectTime = minuteFormat.format(new Date());
                String date1 = minuteFormat.format(date);
                long time1 = minuteFormat.parse(date1).getTime();
                // The view's tag decides the branch: tag "1" is checked against the end field.
                // Every other view is checked against today and the start field.
                if (v.getTag().equals("1")) {//开始时间不能大于结束时间

                    long time2 = minuteFormat.parse(mTvEndtime.getText().toString()).getTime();
                    if (time2 < time1) {
                        showToast(getString(R.string.scStimeLessETime));
                    } else {
                        ((TextView) v).setText(minuteFormat.format(date));
                        mPresenter.fetchAnalysis(shopUuid,mTvStarttime.getText().toString()+" 00:00:00",mTvEndtime.getText().toString()+" 23:59:59" );

                    }
                } else {//结束时间不能大于当前时间和不能小于开始时间
                    long time3 = minuteFormat.parse(selectTime).getTime();
                    if (time1 > time3) {
                        showToast(getString(R.string.scETimeNotGreaterCurrTime));
                    } else if (time1 < minuteFormat.parse(mTvStarttime.getText().toString()).getTime()) {
                        showToast(getString(R.string.scETimeGreaterSTime));
                    } else {

                        ((TextView) v).setText(minuteFormat.format(date));
                        mPresenter.fetchAnalysis(shopUuid,mTvStarttime.getText().toString()+" 00:00:00",mTvEndtime.getText().toString()+" 23:59:59" );
                    }
                }

            } catch (ParseException e) {

                // A parse failure only prints the stack trace: no text changes and no fetch.
                e.printStackTrace();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCenterLabel()
                .setSubmitColor(Color.parseColor("#FF9742"))
                .setCancelColor(Color.parseColor("#FF9742"))
                .setTitleColor(Color.DKGRAY)
                .setDialog()
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate);
        builder.decorView = null;
        timePicker = builder.build();//加载时间选择器

        // The adapter keeps a reference to tableData, so later changes to that list are shown
        // after notifyDataSetChanged.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(getResources().getColor(R.color.colorLGray)));
        adapter= new TableAdapter(this,R.layout.item_statistics_report2,tableData);
        mRecyclerView.setAdapter(adapter);
    }
    




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code checked here is the same constant used as the request code when opening
        // ShopListActivity. On that code, the new shop replaces the labels and shopUuid and is
        // fetched with the current dates.
        if (resultCode==ShopListActivity.RESULT_EQUIPMENT_ANALYSIS){
            storeName =data.getStringExtra("storeName");
            storeGroup=data.getStringExtra("storeGroup");
            grpId=data.getStringExtra("grpId");
            shopUuid=data.getStringExtra("keyEventRegionShopUUID");
            rootGroup.setText(storeGroup);
            currentShop.setText(getString(R.string.scLooking)+storeName);
            mPresenter.fetchAnalysis(shopUuid,mTvStarttime.getText().toString()+" 00:00:00",mTvEndtime.getText().toString()+" 23:59:59" );
        }
    }


    // the click is passed through the click aspect, which then runs handleViewClick
    @OnClick({R2.id.tv_starttime, R2.id.tv_endtime, R2.id.iv_shop_select})
    public void onClick(View view) {
        try {
            // The activity is both the this and target object of the join point, and the clicked
            // view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            // The closure state is ordered {activity, view, joinPoint}. The aspect's aroundClick
            // decides whether the wrapped click runs.
            SingleClickAspect.aspectOf().aroundClick(new EventEquipmentAnalysisClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect escapes unchanged, including checked ones, through the
            // unchecked generic cast in rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Built once per class in the static initialiser and shared by every click.
     */
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

    static {

        Factory factory = new Factory("EventEquipmentAnalysisActivity.java", EventEquipmentAnalysisActivity.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.EventEquipmentAnalysisActivity", "android.view.View", "v", "", "void"), 195);
    }


    /**
     * Dispatches by view id: either date field opens the picker bound to that field, and the shop
     * icon opens the shop list for a result.
     */
    static final void handleViewClick(EventEquipmentAnalysisActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.tv_starttime) {
            activity.timePicker.show(activity.mTvStarttime);
        } else if (id == R.id.tv_endtime) {
            activity.timePicker.show(activity.mTvEndtime);
        } else if (id == R.id.iv_shop_select) {
            Intent surchShop=new Intent(activity, ShopListActivity.class);
            surchShop.putExtra("allStoreList",(Serializable) activity.allStoreList);
            surchShop.putExtra("searchType","EVENT_EQUIPMENTANALYSIS");
            surchShop.putExtra("event","EVENT");
            // Passing the result-code constant as the request code lets onActivityResult react to
            // that code alone.
            activity.startActivityForResult(surchShop,ShopListActivity.RESULT_EQUIPMENT_ANALYSIS);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, and the cast is erased at runtime. As a
     * result, the original throwable is thrown as is, without wrapping, and the declared return
     * value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    @Override
    public final void showResult(EventEquipmentAnalysisResult result) {


        // Status 1000 takes the data path, 1001 triggers reLogin, and any other status shows the
        // message text from the response.
        if (AppPreferences.getInterfaceStatus(result.Message)==1000){

            boolean isEmpty=true;
            if(result.Data.Data.List!=null&&result.Data.Data.List.size()>0){
                mRecyclerView.setVisibility(View.VISIBLE);
                isEmpty=false;
                // listEntities is replaced by the response list so that row positions map onto the
                // current data.
                listEntities.clear();
                listEntities=result.Data.Data.List;
                tableData.clear();
                // The header entry goes first. For three devices, tableData holds four rows at
                // positions 0 to 3, and device k sits at position k+1.
                tableData.add(new TableData(true));
                for(int i=0;i<result.Data.Data.List.size();i++){
                    int times=result.Data.Data.List.get(i).Numb;
                    String rate= result.Data.Data.List.get(i).Percentage;
                    String deviceName= result.Data.Data.List.get(i).DeviceName;
                    tableData.add(new TableData(result.Data.Data.List.get(i).ShopAlias,String.valueOf(times),rate,deviceName,false));
                }
                adapter.notifyDataSetChanged();
            }else {

                mRecyclerView.setVisibility(View.GONE);
            }

            // A null or empty Ranks list hides the chart; otherwise one bar is built per rank.
            if (result.Data.Ranks == null || result.Data.Ranks.size() <= 0) {
                barChart.setVisibility(View.GONE);
            }else {

                barChart.setVisibility(View.VISIBLE);

                List<Float> nums=new ArrayList<>();
                for (int i=0; i<result.Data.Ranks.size();i++){
                    nums.add((float) i);
                }

                // Each label joins device and shop, e.g. DeviceName "A1" and ShopAlias "S" give
                // "A1(S)"; bar heights are the Numb counts as floats.
                String[] strings = new String[result.Data.Ranks.size()];
                List<Float> item = new ArrayList<Float>();
                for (int i=0; i < result.Data.Ranks.size();i++){
                    item.add((float) result.Data.Ranks.get(i).Numb);
                    strings[i]=result.Data.Ranks.get(i).DeviceName+"("+result.Data.Ranks.get(i).ShopAlias+")";
                }
                isEmpty=false;
                BarChartUtils.setupBarChart(EventEquipmentAnalysisActivity.this,barChart,item,strings);

            }

            // The empty view appears only when neither the table nor the chart got data.
            if (isEmpty) {

                llEmpty.setVisibility(View.VISIBLE);
            }else {

                llEmpty.setVisibility(View.GONE);
            }

        }else  if (AppPreferences.getInterfaceStatus(result.Message)==1001){
            reLogin();
        }else {

            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public final void showRequestFailed() {

        showToast(getString(R.string.requestFail));
    }

    @Override
    public final void showProgress(String message) {

        showPD(message);
    }

    @Override
    public final void hideProgress() {
        dismissPD();
    }

    /**
     * Binds tableData rows: the header row gets column titles and no click handling, and data rows
     * get values, alternating backgrounds and a click listener.
     */
    final class TableAdapter extends CommonAdapter<TableData> {
        public TableAdapter(Context context, int layoutId, List<TableData> data) {
            super(context, layoutId, data);
        }

        @Override
        protected final void convert(ViewHolder holder, TableData object, int position) {

            int pos= position;

            if (object.isHead){
                holder.setBackgroundRes(R.id.llRoot,R.color.sc_statistics_head);
                holder.setText(R.id.tv1,getString(R.string.scFrequency));
                holder.setText(R.id.tv2,getString(R.string.scProportion));
                holder.setText(R.id.tv3,getString(R.string.scPosOrScales));
            }else {
                // Position 1, the first data row after the header, is white, position 2 is dark,
                // and so on.
                if (pos%2==1){
                    holder.setBackgroundRes(R.id.llRoot,R.color.white);//奇数行
                }else {
                    holder.setBackgroundRes(R.id.llRoot,R.color.sc_statistics_dark);//偶数行
                }

                holder.setText(R.id.tv1,object.times);
                holder.setText(R.id.tv2,object.rate);
                holder.setText(R.id.tv3,object.event);

                // A new listener captures the adapter position; openDetail subtracts one for the
                // header.
                holder.setOnClickListener(R.id.llRoot,new RowClickListener(EventEquipmentAnalysisActivity.this,position));
            }
        }
    }

    /**
     * Static nested listener holding its activity and row position. Its clicks also go through
     * SingleClickAspect, with the state ordered {listener, view, joinPoint}.
     */
    static class RowClickListener implements View.OnClickListener {

        /**
         * Separate from the activity's static part, because the listener's onClick is a different
         * method signature.
         */
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
        final EventEquipmentAnalysisActivity activity;
        final int position;

        RowClickListener(EventEquipmentAnalysisActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
                SingleClickAspect.aspectOf().aroundClick(new AnanlysisRowClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        static {

            Factory factory = new Factory("EventEquipmentAnalysisActivity.java", RowClickListener.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventequipmentanalysis.EventEquipmentAnalysisActivity$RowClickListener", "android.view.View", "view", "", "void"), 304);
        }


        /**
         * Opens the detail screen for row position p using listEntities entry p-1; for example,
         * position 3 reads index 2. The dates are passed as plain day strings, without the time
         * suffixes used for fetches.
         */
        static final void openDetail(RowClickListener listener) {
            Intent intent=new Intent(listener.activity, EventEquipmentDetailAnalysisActivity.class);
            intent.putExtra("keyEventRegionShopUUID",listener.activity.listEntities.get(listener.position-1).ShopUUID);
            intent.putExtra("deviceId",listener.activity.listEntities.get(listener.position-1).DeviceID);
            intent.putExtra("keyEventRegionDeviceIP",listener.activity.listEntities.get(listener.position-1).DeviceIP);
            intent.putExtra("keyEventRegionDeviceType",listener.activity.listEntities.get(listener.position-1).DeviceType);
            intent.putExtra("shopName",listener.activity.listEntities.get(listener.position-1).ShopAlias);
            intent.putExtra("deviceName",listener.activity.listEntities.get(listener.position-1).DeviceName);
            intent.putExtra("startTime",listener.activity.mTvStarttime.getText().toString());
            intent.putExtra("endTime",listener.activity.mTvEndtime.getText().toString());
            listener.activity.startActivity(intent);
        }
    }
}
