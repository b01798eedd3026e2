/*
 * Shows a supervisor audit task. It builds a signed request from the Intent's task id and shop id,
 * asks the presenter to load it, and shows the result's standard text above a list of audit
 * messages. A failed status, empty data or a request error each switch the screen to the empty
 * view. The presenter also drives the loading dialog through showLoading and hideLoading.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.util.SignUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.R2;
import com.garbezo.sixarmscloud_app.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class AuditActivity extends BaseActivity<AuditPresenter, AuditModel>
        implements IAuditConstract.IAuditView {

    @BindView(R2.id.tvContent)
    TextView tvContent;
    @BindView(R2.id.recyclerView)
    EmptyRecyclerView recyclerView;
    @BindView(R2.id.rl_empty)
    View emptyView;

    /**
     * Shared with AuditTaskAdapter; showAudit refills it in place and then notifies the adapter.
     */
    List<AuditTaskResult.DataBean.AuditMessageListBean> auditMessages = new ArrayList<>();
    AuditTaskAdapter adapter;
    AuditTaskResult.DataBean auditData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit;
    }

    @Override
    public void initView() {

        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.almighty_audit), -1
                , 0, 0, 0);

        Intent intent = getIntent();
        // The task id is read as an int extra and widened to long, so the caller must store it as
        // an int; an extra stored as a long yields the default 0.
        long taskId = intent.getIntExtra("TaskId", 0);
        String shopUuid = intent.getStringExtra("shopuuid");
        String sign;
        try {
            // Signs shopUuid followed directly by taskId, so "s1" and 12 give "s112". If signing
            // throws, the request goes out with an empty sign.
            sign = SignUtils.md5Sign(shopUuid + taskId, AppConstants.SIGN_KEY, "utf-8");
        } catch (Exception e) {
            sign = "";
        }

        mPresenter.loadAudit(new AuditTaskCommand(shopUuid, taskId, sign));

        adapter = new AuditTaskAdapter(R.layout.item_audit_list, auditMessages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hides both the standard text and the list and shows the empty layout; nothing in this class
     * makes them visible again.
     */
    private void showEmptyState() {
        tvContent.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showAudit(AuditTaskResult auditTaskResult) {
        // Only status "0" with non-empty data fills the screen, and ObjectUtils.isEmpty also
        // treats null data as empty.
        if (auditTaskResult.status.equals("0")) {
            if (!ObjectUtils.isEmpty(auditTaskResult.data)) {
                auditMessages.clear();
                auditData = auditTaskResult.data;
                auditMessages.addAll(auditTaskResult.data.auditMessageList);
                tvContent.setText(auditTaskResult.data.standard.trim());
                adapter.notifyDataSetChanged();
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    @Override
    public final void showEmpty() {
        showEmptyState();
    }

    @Override
    public final void showLoading(String msg) {
        showPD(msg);
    }

    @Override
    public final void hideLoading() {
        dismissPD();
    }

}
