/*
 * Shows a message report, either as a statistics list or as a ranking with a total above it,
 * chosen by the statMethod extra. The screen reads its extras on creation and on each new intent,
 * and attaches the matching adapter. It then asks the presenter for the report. The presenter
 * calls back into showLoading, hideLoading and showReport or showRequestFailed. Both adapters draw
 * from the same dataList, which showReport fills with a header placeholder followed by the server
 * rows. On back press, a source type of 1 starts MainActivity before the activity closes.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageReportResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * DESCRIBE :讯息报表
 */
@SuppressLint("NonConstantResourceId")
public class MessageReportActivity extends BaseActivity<MessageReportPresenter, MessageReportModel> implements IMessageReportConstract.IMessageReportView {
    @BindView(R.id.tvTPirce)
    TextView tvTPirce;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    /**
     * Only the adapter for the current mode is created, so either field can be null while the
     * other is in use.
     */
    MessageReportActivity.MessageReportAdapter adapter;//普通适配器
    MessageRankAdapter rankAdapter;//排行适配器
    //留言统计方式 1日，2周，3月，4排行
    private int statMethod = 0;
    //数据源
    private List<MessageReportResult.DataEntity.ListEntity> dataList = new ArrayList<>();
    /**
     * Copied from the intent; when it is 1, onBackPressed opens MainActivity and passes the value
     * along.
     */
    private int sourceType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_message_report;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        Intent intent = getIntent();
        int id = intent.getIntExtra("id", 0);
        String reportName = intent.getStringExtra("reportName");
        statMethod = intent.getIntExtra("statMethod", 0);
        sourceType = intent.getIntExtra(AppConstants.IntentExtras2.KEY_SOURCE_TYPE, 0);
        // Mode 4 uses the ranking layout and shows rlTop, where showReport writes the total and
        // date. Every other value, including a missing extra (0), uses the plain statistics
        // layout.
        if (statMethod == 4) {
            //讯息排行
            rlTop.setVisibility(View.VISIBLE);
            rankAdapter = new MessageRankAdapter(this, R.layout.item_smartcash_message_report, dataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(rankAdapter);
        } else {
            //留言统计
            rlTop.setVisibility(View.GONE);
            adapter = new MessageReportActivity.MessageReportAdapter(this, R.layout.item_message_report, dataList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
        // Runs after the adapter is attached, because showReport notifies whichever adapter
        // matches statMethod.
        loadData(id);
    }

    /**
     * The title follows statMethod: 1 day, 2 week, 3 month, 4 ranking, and anything else the
     * generic statistics title. The report request is then sent with the given id.
     */
    private void loadData(int id) {
        if (statMethod == 1) {
            setTitleBarText(true, getString(R.string.scDayStatisticsReport), -1, 0, 0, 0);
        } else if (statMethod == 2) {
            setTitleBarText(true, getString(R.string.scWeekStatisticsReport), -1, 0, 0, 0);
        } else if (statMethod == 3) {
            setTitleBarText(true, getString(R.string.scMonthStatisticsReport), -1, 0, 0, 0);
        }else if (statMethod == 4) {
            setTitleBarText(true, getString(R.string.scMessageRankTitle), -1, 0, 0, 0);
        } else {
            setTitleBarText(true, getString(R.string.scStatisticsReport), -1, 0, 0, 0);
        }
        mPresenter.loadReport(id);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("MessageReportActivity", "onNewIntent: ");
        // Reads the extras again because a reused instance must pick up the new report id and
        // mode. The adapter for the new mode is attached, created first if it does not exist yet.
        int id = intent.getIntExtra("id", 0);
        String reportName = intent.getStringExtra("reportName");
        statMethod = intent.getIntExtra("statMethod", 0);
        sourceType = intent.getIntExtra(AppConstants.IntentExtras2.KEY_SOURCE_TYPE, 0);
        // dataList is shared and is only cleared on a successful response, so rows from the
        // previous report stay in it until new data arrives.
        if (statMethod == 4) {
            rlTop.setVisibility(View.VISIBLE);
            if (rankAdapter == null) {
                rankAdapter = new MessageRankAdapter(this, R.layout.item_smartcash_message_report, dataList);
            }
            recyclerView.setAdapter(rankAdapter);
        } else {
            rlTop.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new MessageReportActivity.MessageReportAdapter(this, R.layout.item_message_report, dataList);
            }
            recyclerView.setAdapter(adapter);
        }
        loadData(id);
    }

    @Override
    public void showLoading(String content) {
        showPD(content);
    }

    @Override
    public void hideLoading() {
        dismissPD();
    }

    @Override
    public void showReport(MessageReportResult result) {
        // Clears the stored push-data JSON on every response, whatever its status.
        AppPreferences.setClickPushDataJson("");
        // The status is parsed from result.Message. A status of 1000 fills the list, 1001 calls
        // reLogin, and any other status shows the empty layout with the server's message as a
        // toast.
        if (AppPreferences.getInterfaceStatus(result.Message) == 1000) {
            if (result != null && result.Data != null && result.Data.List != null && result.Data.List.size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
                // Row 0 is a placeholder that both adapters draw as a column header, so server
                // rows start at index 1. For example, 3 server rows give dataList a size of 4.
                dataList.clear();
                dataList.add(0, new MessageReportResult.DataEntity.ListEntity(getString(R.string.scEventName), 0, getString(R.string.scStoreT)));
                dataList.addAll(result.Data.List);
                // In ranking mode the top bar shows the label, then amount.Value, then the unit,
                // so Data.amount must be present in that mode.
                if (statMethod == 4){
                    tvTPirce.setText(getString(R.string.scMessageReportWPrice) + result.Data.amount.Value + getString(R.string.scMessageMoneyUnit));
                    tvDate.setText(result.Data.amount.Date);
                    rankAdapter.notifyDataSetChanged();
                }else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        } else if (AppPreferences.getInterfaceStatus(result.Message) == 1001) {
            reLogin();
        } else {
            recyclerView.setVisibility(View.GONE);
            rlEmpty.setVisibility(View.VISIBLE);
            showToast(AppPreferences.getInterfaceMessage(result.Message));
        }
    }

    @Override
    public void showRequestFailed() {
        // Network or parsing errors end here after hideLoading, and the empty layout replaces the
        // list.
        recyclerView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
        showToast(getString(R.string.requestFail));
    }

    /**
     * 普通适配器
     */
    final class MessageReportAdapter extends CommonAdapter<MessageReportResult.DataEntity.ListEntity> {
        public MessageReportAdapter(Context context, int layoutId, List<MessageReportResult.DataEntity.ListEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MessageReportResult.DataEntity.ListEntity s, int position) {
            // The header takes its text from string resources and ignores the placeholder entity's
            // fields.
            if (position == 0) {
                holder.setBackgroundRes(R.id.llRoot, R.drawable.layer_border_title_bg);
                holder.setText(R.id.tvEventName, getString(R.string.scEventName));
                holder.setText(R.id.tvNumb, getString(R.string.scNumber));
                holder.setText(R.id.tvShopAlias, getString(R.string.scStoreT));
            } else {
                holder.setBackgroundRes(R.id.llRoot, R.drawable.layer_border_bg);
                holder.setText(R.id.tvEventName, s.EventName);
                holder.setText(R.id.tvNumb, String.valueOf(s.Numb));
                holder.setText(R.id.tvShopAlias, s.ShopAlias);
            }
        }
    }

    /**
     * 排行适配器
     */
    final class MessageRankAdapter extends CommonAdapter<MessageReportResult.DataEntity.ListEntity> {
        public MessageRankAdapter(Context context, int layoutId, List<MessageReportResult.DataEntity.ListEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MessageReportResult.DataEntity.ListEntity s, int position) {
            // Odd positions get the report tint and even ones white. The header (0) is white, row
            // 1 is tinted and row 2 is white.
            if (position % 2 == 1) {
                holder.setBackgroundRes(R.id.llRoot, R.color.sc_smartcash_report_color);
            } else {
                holder.setBackgroundRes(R.id.llRoot, R.color.white);
            }

            if (position == 0) {
                holder.setText(R.id.tvRank, getString(R.string.scMessageReportRank));
                holder.setText(R.id.tvGoods, getString(R.string.scMessageReportGoods));
                holder.setText(R.id.tvPrice, getString(R.string.scMessageReportWPrice));
                holder.setText(R.id.tvStoreName, getString(R.string.scMessageShop));
            } else {
                // Rank, goods name, total price and store alias come straight from the server row.
                holder.setText(R.id.tvRank, s.Rank);
                holder.setText(R.id.tvGoods, s.GdName);
                holder.setText(R.id.tvPrice, s.TtPrice);
                holder.setText(R.id.tvStoreName, s.ShopAlias);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // With sourceType 1 the activity first starts MainActivity, carrying the same source type.
        // super.onBackPressed then finishes this screen in every case.
        Intent intent = new Intent();
        if (sourceType == 1){
            intent.setClass(this,MainActivity.class);
            intent.putExtra(AppConstants.IntentExtras2.KEY_SOURCE_TYPE,sourceType);
            startActivity(intent);
        }
        super.onBackPressed();
    }
}
