/*
 * Shows one message detail report in a RecyclerView. The intent's id and statMethod choose the
 * title, the header visibility and the row adapter, then the presenter fetches the report and
 * calls back into showResult or showLoadFailed. Both adapters render the same dataList, which
 * showResult refills with a label row at index 0 followed by the server rows. onNewIntent repeats
 * this setup in place, and onBackPressed opens MainActivity first when launched with source type
 * 1.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.AppConstants.IntentExtras2;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageDetailReportResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailReportActivity extends BaseActivity<MessageDetailReportPresenter,
    MessageDetailReportModel> implements IMessageDetailReportConstract.IMessageDetailReportView {

  /**
   * Bound by MessageDetailReportActivity_ViewBinding; rlTop, tvTotalNum and tvDate form the
   * summary header, which is visible only when statMethod is 4.
   */
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.rl_empty) RelativeLayout rlEmpty;
  @BindView(R.id.rlTop) RelativeLayout rlTop;
  @BindView(R.id.tvTotalNum) TextView tvTotalNum;
  @BindView(R.id.tvDate) TextView tvDate;

  // List
  private List<MessageDetailReportResult.DataEntity.ListEntity> dataList = new ArrayList<>();

  // Adapter
  private MessageDetailAdapter listAdapter;
  /**
   * Created lazily: initView builds only the adapter for the current statMethod, and onNewIntent
   * builds the other if the mode changes. Both wrap the same dataList, so one refill updates
   * whichever adapter is attached.
   */
  private ReportSummaryAdapter summaryAdapter;

  /**
   * Chooses the title in loadReport and, when 4, the summary adapter and header; any value outside
   * 1 to 4, including the default 0, gets the generic detail title and the list adapter.
   */
  private int statMethod = 0;
  private int launchSource; // 1: 返回时打开 MainActivity

  @Override public int getLayoutId() {
    return R.layout.activity_message_detail_report;
  }

  /**
   * The adapter is attached before loadReport because showResult notifies whichever adapter
   * matches statMethod; the id defaults to 0 when the extra is absent.
   */
  @Override public void initView() {
    setShowTitleBar(true, true);
    Intent intent = getIntent();
    int id = intent.getIntExtra("id", 0);
    intent.getStringExtra("reportName");
    statMethod = intent.getIntExtra("statMethod", 0);
    launchSource = intent.getIntExtra(IntentExtras2.KEY_SOURCE_TYPE, 0);
    if (statMethod == 4) {
      rlTop.setVisibility(View.VISIBLE);
      summaryAdapter =
          new ReportSummaryAdapter(MessageDetailReportActivity.this, R.layout.item_smartcash_message_detail_report, dataList);
      LinearLayoutManager managerSummary = new LinearLayoutManager(this);
      managerSummary.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(managerSummary);
      recyclerView.setAdapter(summaryAdapter);
    } else {
      rlTop.setVisibility(View.GONE);
      listAdapter = new MessageDetailAdapter(MessageDetailReportActivity.this, R.layout.item_message_detail_report, dataList);
      LinearLayoutManager manager = new LinearLayoutManager(this);
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(manager);
      recyclerView.setAdapter(listAdapter);
    }
    loadReport(id);
  }

  /**
   * Sets the title from statMethod, then asks the presenter to fetch the report; the outcome
   * arrives later in showResult or showLoadFailed.
   */
  private void loadReport(int id) {
    if (statMethod == 1) {
      setTitleBarText(true, getString(R.string.scDayReport), -1, 0, 0, 0);
    } else if (statMethod == 2) {
      setTitleBarText(true, getString(R.string.scWeekReport), -1, 0, 0, 0);
    } else if (statMethod == 3) {
      setTitleBarText(true, getString(R.string.scMonthReport), -1, 0, 0, 0);
    } else if (statMethod == 4) {
      setTitleBarText(true, getString(R.string.scMessageDetailTitle), -1, 0, 0, 0);
    } else {
      setTitleBarText(true, getString(R.string.scDetailReport), -1, 0, 0, 0);
    }
    mPresenter.loadData(id);
  }

  /**
   * A new intent reloads in place. The adapter and header are switched to match the new
   * statMethod, creating the adapter if it was not built yet.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Log.i("msgDetail", "onNewIntent: ");
    int id = intent.getIntExtra("id", 0);
    intent.getStringExtra("reportName");
    statMethod = intent.getIntExtra("statMethod", 0);
    launchSource = intent.getIntExtra(IntentExtras2.KEY_SOURCE_TYPE, 0);
    if (statMethod == 4) {
      rlTop.setVisibility(View.VISIBLE);
      if (summaryAdapter == null) {
        summaryAdapter =
            new ReportSummaryAdapter(MessageDetailReportActivity.this, R.layout.item_smartcash_message_detail_report, dataList);
      }
      // The layout manager set in initView stays on the RecyclerView, so only the adapter is
      // swapped here.
      recyclerView.setAdapter(summaryAdapter);
    } else {
      rlTop.setVisibility(View.GONE);
      if (listAdapter == null) {
        listAdapter = new MessageDetailAdapter(MessageDetailReportActivity.this, R.layout.item_message_detail_report, dataList);
      }
      recyclerView.setAdapter(listAdapter);
    }
    loadReport(id);
  }

  @Override public void showLoading(String loadingTip) {
    showPD(loadingTip);
  }

  @Override public void hideLoading() {
    dismissPD();
  }

  /**
   * Clears the stored push payload first, then branches on the status read from entity.Message:
   * 1000 fills the list, 1001 calls reLogin, and any other status shows the empty view with the
   * server's message as a toast.
   */
  @Override public void showResult(MessageDetailReportResult entity) {
    AppPreferences.setClickPushDataJson("");
    if (AppPreferences.getInterfaceStatus(entity.Message) == 1000) {
      if (entity != null && entity.Data != null && entity.Data.List != null
          && entity.Data.List.size() > 0) {
        recyclerView.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        // The list is rebuilt, not appended to: for example 3 server rows give 4 rows, a label row
        // built from the scEventName, scStoreT, scEventTime and scPosScalesInfo strings, then the
        // 3 server rows.
        dataList.clear();
        MessageDetailReportResult.DataEntity.ListEntity listEntity =
            new MessageDetailReportResult.DataEntity.ListEntity(
            getString(R.string.scEventName),
            getString(R.string.scStoreT),
            getString(R.string.scEventTime),
            getString(R.string.scPosScalesInfo));
        dataList.add(0, listEntity);
        dataList.addAll(entity.Data.List);
        // Only summary mode fills the header from Total and acmount.Date; the adapter notified
        // must be the one attached for this statMethod.
        if (statMethod == 4) {
          tvTotalNum.setText(String.valueOf(entity.Data.Total));
          tvDate.setText(entity.Data.acmount.Date);
          summaryAdapter.notifyDataSetChanged();
        } else {
          listAdapter.notifyDataSetChanged();
        }
      } else {
        // A successful response with no rows shows the empty layout instead of the list.
        recyclerView.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
      }
    } else if (AppPreferences.getInterfaceStatus(entity.Message) == 1001) {
      reLogin();
    } else {
      recyclerView.setVisibility(View.GONE);
      rlEmpty.setVisibility(View.VISIBLE);
      showToast(AppPreferences.getInterfaceMessage(entity.Message));
    }
  }

  /**
   * Called by the presenter on a request error, after the loading dialog has been dismissed.
   */
  @Override public void showLoadFailed() {
    recyclerView.setVisibility(View.GONE);
    rlEmpty.setVisibility(View.VISIBLE);
    showToast(getString(R.string.requestFail));
  }

  /**
   * When launchSource is 1, MainActivity is started with the same source type before the default
   * back handling finishes this screen.
   */
  @Override public void onBackPressed() {
    Intent intent = new Intent();
    if (launchSource == 1) {
      intent.setClass(MessageDetailReportActivity.this, MainActivity.class);
      intent.putExtra(IntentExtras2.KEY_SOURCE_TYPE, launchSource);
      startActivity(intent);
    }
    super.onBackPressed();
  }

  /**
   * 详情Adapter
   */
  final class MessageDetailAdapter extends CommonAdapter {

    public MessageDetailAdapter(Context context, int layoutId,
        List<MessageDetailReportResult.DataEntity.ListEntity> data) {
      super(context, layoutId, data);
    }

    /**
     * Row 0 is the label row that showResult inserts and gets the title border background; every
     * other row uses the plain border, and both show the same four fields.
     */
    @Override protected void convert(ViewHolder holder, Object o, int position) {
      MessageDetailReportResult.DataEntity.ListEntity item = (MessageDetailReportResult.DataEntity.ListEntity) o;
      if (position == 0) {
        holder.setBackgroundRes(R.id.llRoot, R.drawable.layer_border_title_bg);
        holder.setText(R.id.tvEventName, item.EventName);
        holder.setText(R.id.tvEventTime, item.EventTime);
        holder.setText(R.id.tvPosInfo, item.DeviceName);
        holder.setText(R.id.tvShopAlias, item.ShopAlias);
      } else {
        holder.setBackgroundRes(R.id.llRoot, R.drawable.layer_border_bg);
        holder.setText(R.id.tvEventName, item.EventName);
        holder.setText(R.id.tvEventTime, item.EventTime);
        holder.setText(R.id.tvPosInfo, item.DeviceName);
        holder.setText(R.id.tvShopAlias, item.ShopAlias);
      }
    }
  }

  /**
   * 汇总Adapter
   */
  final class ReportSummaryAdapter extends CommonAdapter {

    public ReportSummaryAdapter(Context context, int layoutId,
        List<MessageDetailReportResult.DataEntity.ListEntity> data) {
      super(context, layoutId, data);
    }

    /**
     * Backgrounds alternate by position parity, for example row 0 white, row 1
     * sc_smartcash_report_color, row 2 white. Row 0 shows column labels from string resources and
     * ignores the label entity that showResult placed there.
     */
    @Override protected void convert(ViewHolder holder, Object o, int position) {
      MessageDetailReportResult.DataEntity.ListEntity item = (MessageDetailReportResult.DataEntity.ListEntity) o;
      int rowIndex = position % 2;
      if (rowIndex == 1) {
        holder.setBackgroundRes(R.id.llRoot, R.color.sc_smartcash_report_color);
      } else {
        holder.setBackgroundRes(R.id.llRoot, R.color.white);
      }
      if (position == 0) {
        holder.setText(R.id.tvGoodsName, getString(R.string.scMessageReportGoods));
        holder.setText(R.id.tvNum, getString(R.string.scMessageReportNum));
        holder.setText(R.id.tvTotalPrice, getString(R.string.scMessageReportTPrice));
        holder.setText(R.id.tvTime, getString(R.string.scMessageReportTime));
        holder.setText(R.id.tvDeviceName, getString(R.string.scMessageReportDName));
        holder.setText(R.id.tvStoreName, getString(R.string.scMessageShop));
      } else {
        holder.setText(R.id.tvGoodsName, item.GdName);
        holder.setText(R.id.tvNum, item.WghQty);
        holder.setText(R.id.tvTotalPrice, item.TtPrice);
        holder.setText(R.id.tvTime, item.EventTime);
        holder.setText(R.id.tvDeviceName, item.DeviceName);
        holder.setText(R.id.tvStoreName, item.ShopAlias);
      }
    }
  }
}
