package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.SignUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckDetailsCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckDetailsResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task.SelfCheckTaskActivity;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自检详情: the executions of one self-check task in one shop. A tap on an execution opens
 * SelfCheckTaskActivity with its check items.
 * Started with the "TaskId" (int) and "shopuuid" extras.
 */
@SuppressLint("NonConstantResourceId")
public class SelfCheckDetailsActivity extends BaseActivity {

    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R2.id.rl_empty)
    View emptyView;

    long taskId;
    String shopUuid;
    /**
     * The adapter is given this same list object, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<SelfCheckDetailsResult.DataBean> executions = new ArrayList<>();
    SelfCheckDetailsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit;
    }

    @Override
    public void initView() {
        setShowTitleBar(true, true);
        // The task name comes with the list, so the title is filled in when it arrives.
        setTitleBarText(true, "", -1, 0, 0, 0);

        Intent intent = getIntent();
        // The senders put the task id as an int; it defaults to 0 when absent.
        taskId = intent.getIntExtra("TaskId", 0);
        shopUuid = intent.getStringExtra("shopuuid");

        adapter = new SelfCheckDetailsAdapter(R.layout.item_selfcheck_task, executions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the same list the adapter renders.
                openTask(executions.get(position));
            }
        });

        loadExecutions();
    }

    /**
     * The sign joins shopUuid, taskId and SIGN_KEY in this order with no separator, as the other
     * requests of this module do. Empty types and dates and 0 for nums ask for every execution.
     */
    private void loadExecutions() {
        String sign;
        try {
            // Example: shopUuid "s1" and taskId 42 give the text "s142", which is signed with
            // SIGN_KEY.
            sign = SignUtils.md5Sign(shopUuid + taskId, AppConstants.SIGN_KEY, "utf-8");
        } catch (Exception e) {
            // A signing failure still sends the request, with an empty sign.
            sign = "";
        }
        SelfCheckDetailsCommond command = new SelfCheckDetailsCommond(shopUuid, taskId, "", "", "", 0, sign);
        // The progress dialog appears on subscribe; both the result path and the error path
        // dismiss it.
        Api.getInstance().mService.getSelfCheckDetails(AppPreferences.getLoginResult().mLoginResultData.mCompanyId, command)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(() -> showPD(getString(R.string.loading)))
                .subscribe(this::showExecutions, this::onLoadError);
    }

    /**
     * Only resCode 0 fills the list; any other code, or an empty list, shows the empty view.
     */
    private void showExecutions(SelfCheckDetailsResult result) {
        dismissPD();
        // Cleared before the check, so a failed or empty reload never leaves the previous rows on
        // screen.
        executions.clear();
        if (result != null && result.resCode == 0 && result.data != null && result.data.size() > 0) {
            executions.addAll(result.data);
            // The title is taken from the first execution, since every row is an execution of the
            // same task.
            setTitleBarText(true, executions.get(0).name, -1, 0, 0, 0);
            tvContent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            showEmptyState();
            // Code 0 with an empty list shows the empty view silently; only a non-zero code with a
            // message shows a toast.
            if (result != null && result.resCode != 0 && result.resMsg != null) {
                showToast(result.resMsg);
            }
        }
        // Runs on both branches, so a list cleared by a failed reload is reflected too.
        adapter.notifyDataSetChanged();
    }

    private void onLoadError(Throwable throwable) {
        dismissPD();
        showEmptyState();
        showToast(getString(R.string.requestFail));
    }

    private void showEmptyState() {
        tvContent.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * SelfCheckTaskActivity reads "TaskId" as a long, so it is put as one here.
     */
    private void openTask(SelfCheckDetailsResult.DataBean execution) {
        Intent intent = new Intent(this, SelfCheckTaskActivity.class);
        intent.putExtra("TaskId", taskId);
        intent.putExtra("shopuuid", shopUuid);
        // The whole execution bean is passed, which compiles only because DataBean is Serializable
        // or Parcelable.
        intent.putExtra("itemBean", execution);
        startActivity(intent);
    }
}
