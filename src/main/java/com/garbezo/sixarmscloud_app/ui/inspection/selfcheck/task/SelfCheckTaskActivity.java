/*
 * Shows one self-check task. It reads the task id, shop id and item bean passed in the Intent,
 * fills the title, date and executor header, and then asks the presenter to load the task's check
 * items. Those items come back through showTask into a list shown by SelfCheckTaskAdapter.
 * dataList is shared with the adapter, so a refresh means changing that list and notifying the
 * adapter.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.SignUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckDetailsResult;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SelfCheckTaskActivity extends BaseActivity<SelfCheckTaskPresenter, SelfCheckTaskModel>
        implements ISelfCheckTaskConstract.ISelfCheckTaskView {

    @BindView(R2.id.tvDate)
    TextView tvDate;
    @BindView(R2.id.tvExecutor)
    TextView tvExecutor;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    String shopUuid;
    long taskId = 0;
    SelfCheckTaskAdapter adapter;
    int excuteInfoId;
    /**
     * Backing list handed to the adapter; showTask replaces its contents in place rather than
     * swapping in a new list.
     */
    List<SelfCheckTaskResult.DataBean> dataList = new ArrayList<>();
    SelfCheckDetailsResult.DataBean taskItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfcheck_task;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        taskId = intent.getLongExtra("TaskId", 0);
        shopUuid = intent.getStringExtra("shopuuid");
        // The caller must pass itemBean; its excuteInfoId, name, excuteTimeDate and userName feed
        // the request, title and header, and a missing bean stops initView at the next line.
        taskItem = (SelfCheckDetailsResult.DataBean)intent.getSerializableExtra("itemBean");
        excuteInfoId = taskItem.excuteInfoId;
        setShowTitleBar(true, true);
        setTitleBarText(true, taskItem.name, -1
                , 0, 0, 0);

        tvDate.setText(taskItem.excuteTimeDate);
        String markName = getString(R.string.inProcessor);
        tvExecutor.setText(markName + taskItem.userName);

        // The adapter is attached before the load starts, so showTask always has one to notify.
        adapter = new SelfCheckTaskAdapter(R.layout.item_selfcheck_task, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        String sign;
        try {
            // The signed text is the three values joined with no separator in this order; for
            // example, shopUuid "s1", taskId 12 and excuteInfoId 3 give "s1123". If signing
            // throws, the request is still sent with an empty sign.
            sign = SignUtils.md5Sign(shopUuid + taskId + excuteInfoId, AppConstants.SIGN_KEY, "utf-8");
        } catch (Exception e) {
            sign = "";
        }

        mPresenter.loadTask(new SelfCheckTaskCommond(shopUuid, taskId, excuteInfoId, sign));

    }


    @Override
    public final void showTask(SelfCheckTaskResult selfCheckTaskResult) {
        // Only resCode 0 updates the list, and any other code leaves the rows already shown. A
        // null or empty data clears the list, so the screen shows no items.
        if (selfCheckTaskResult.resCode == 0) {
            dataList.clear();
            if (selfCheckTaskResult.data != null && selfCheckTaskResult.data.size() > 0) {
                dataList.addAll(selfCheckTaskResult.data);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
