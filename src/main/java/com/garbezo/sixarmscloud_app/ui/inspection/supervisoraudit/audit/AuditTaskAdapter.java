/*
 * Renders each audit message as one list row, switching between two layouts on improveStatus. A
 * status of "0" shows the ll1 block with a yes/no/no-score result label. Any other status shows
 * the ll2 block with the score, area, people, times and improvement/recheck labels. In both
 * layouts, a details link opens AuditDetailsActivity, passing the item's id as "taskId". The link
 * appears only for result 2, or for result 1 when isAddConform is 1. mContext comes from the base
 * adapter, and every list item must be an AuditMessageListBean.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.audit;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditTaskResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.details.AuditDetailsActivity;

import java.util.List;

public final class AuditTaskAdapter extends BaseQuickAdapter {
    public AuditTaskAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        // The list is untyped, so this cast is the only type check; an item of any other class
        // throws ClassCastException here.
        AuditTaskResult.DataBean.AuditMessageListBean auditMessageListBean = (AuditTaskResult.DataBean.AuditMessageListBean) item;
        helper.setText(R.id.tvAuditPeople, auditMessageListBean.auditor2Name);
        helper.setText(R.id.tvDateLabel, getLocalizedString(R.string.almighty_date) + "：");
        helper.setText(R.id.tvDate, auditMessageListBean.auditDate);
        LinearLayout linearLayout = helper.getView(R.id.ll1);
        LinearLayout linearLayout1 = helper.getView(R.id.ll2);
        // improveStatus must be non-null because equals is called on it; "0" picks the ll1 layout
        // and every other value picks ll2.
        if (auditMessageListBean.improveStatus.equals("0")) {
            linearLayout1.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            // Results 1, 2 and 3 map to yes, no and no-score; other values set no text on
            // tvResult.
            if (auditMessageListBean.result == 1) {
                helper.setText(R.id.tvResult, getLocalizedString(R.string.almighty_yes));
            } else if (auditMessageListBean.result == 2) {
                helper.setText(R.id.tvResult, getLocalizedString(R.string.almighty_no));
            } else if (auditMessageListBean.result == 3) {
                helper.setText(R.id.tvResult, getLocalizedString(R.string.almighty_no_score));
            }
            TextView tvDetails = helper.getView(R.id.tvDetails);
            // && binds tighter than ||, so this reads result == 2 || (result == 1 && isAddConform
            // == 1); for example result 1 with isAddConform 0 hides the link.
            if (auditMessageListBean.result == 2 || auditMessageListBean.result == 1 && auditMessageListBean.isAddConform == 1) {
                tvDetails.setVisibility(View.VISIBLE);
                // The listener is set on every bind, so a recycled row opens the id of the item it
                // now shows.
                tvDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent = new Intent(mContext, AuditDetailsActivity.class);
                        intent.putExtra("taskId", auditMessageListBean.id);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                tvDetails.setVisibility(View.GONE);
            }
        } else {
            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
            // The score is shown negated by prefix, so a score of 5 reads "-5".
            helper.setText(R.id.tvResult2, "-" + String.valueOf(auditMessageListBean.score));
            helper.setText(R.id.tvLoseArea, auditMessageListBean.workingAreaName);
            helper.setText(R.id.tvAuditPerson, getLocalizedString(R.string.almighty_auditor) + auditMessageListBean.auditor2Name);
            helper.setText(R.id.tvImprovePerson, getLocalizedString(R.string.almighty_improving_staff) + auditMessageListBean.improveAuditorName);
            helper.setText(R.id.tvRecheckPerson, getLocalizedString(R.string.almighty_recheck_by) + auditMessageListBean.recheckAuditorName);
            helper.setText(R.id.tvAuditTime, auditMessageListBean.auditDate);
            // These times are set unconditionally and then replaced with "--" by the status
            // branches below where that stage has not happened.
            helper.setText(R.id.tvImproveTime, auditMessageListBean.improvementTime);
            helper.setText(R.id.tvRecheckTime, auditMessageListBean.recheckDate);
            helper.setText(R.id.tvAuditStatus, "-" + String.valueOf(auditMessageListBean.score));
            // Status 1 shows neither stage done and blanks both times; 4 shows improved and
            // reviewed with real times; 5 shows improved but awaiting recheck; 6 shows not
            // corrected and recheck failed; other values leave both status labels unset.
            if (auditMessageListBean.improveStatus.equals("1")) {
                helper.setText(R.id.tvImproveStatus, getLocalizedString(R.string.almighty_not_correct));
                helper.setText(R.id.tvRecheckStatus, getLocalizedString(R.string.almighty_not_review));
                helper.setText(R.id.tvRecheckTime, "--");
                helper.setText(R.id.tvImproveTime, "--");
            } else if (auditMessageListBean.improveStatus.equals("4")) {
                helper.setText(R.id.tvImproveStatus, getLocalizedString(R.string.almighty_improve));
                helper.setText(R.id.tvRecheckStatus, getLocalizedString(R.string.almighty_review));
            } else if (auditMessageListBean.improveStatus.equals("5")) {
                helper.setText(R.id.tvImproveStatus, getLocalizedString(R.string.almighty_improve));
                helper.setText(R.id.tvRecheckStatus, getLocalizedString(R.string.almighty_not_recheck));
                helper.setText(R.id.tvRecheckTime, "--");
            } else if (auditMessageListBean.improveStatus.equals("6")) {
                helper.setText(R.id.tvImproveStatus, getLocalizedString(R.string.almighty_not_correct));
                helper.setText(R.id.tvRecheckStatus, getLocalizedString(R.string.almighty_failed));
                helper.setText(R.id.tvImproveTime, "--");
            }
            TextView tvDetails2 = helper.getView(R.id.tvDetails2);
            // This uses the same visibility rule as the ll1 branch, and it opens
            // AuditDetailsActivity as well.
            if (auditMessageListBean.result == 2 || auditMessageListBean.result == 1 && auditMessageListBean.isAddConform == 1) {
                tvDetails2.setVisibility(View.VISIBLE);
                tvDetails2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        Intent intent = new Intent(mContext, AuditDetailsActivity.class);
                        intent.putExtra("taskId", auditMessageListBean.id);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                tvDetails2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resolves a string resource through the adapter's context, so labels follow the current
     * locale.
     */
    private String getLocalizedString(int resId) {
        return mContext.getString(resId);
    }
}
