/*
 * Opens the per-operator detail screen for a tapped table row. Each listener holds the activity
 * and the row's adapter position from bind time. onClick sends the click through
 * SingleClickAspect, and openDetail maps the position back to a dataEntities entry, skipping the
 * header row. The detail screen gets the shop, that operator's id, name and count, and the raw
 * date field texts.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

import android.content.Intent;
import android.view.View;

import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis.EventPersonDetailAnalysisActivity;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

class TableRowClickListener implements View.OnClickListener {
    private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;
    final EventPersonnerAnalysisActivity activity;
    final int position;

    static {
        // Built once per class load and reused for every row click's join point.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("EventPersonnerAnalysisActivity.java", TableRowClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.TableRowClickListener", "android.view.View", "view", "", "void"), 312);
    }

    TableRowClickListener(EventPersonnerAnalysisActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    /**
     * Relies on dataEntities being aligned with tableData minus its header, which showResult keeps
     * by rebuilding both from the same list; tapping position 3 therefore opens dataEntities index
     * 2.
     */
    static final void openDetail(TableRowClickListener listener) {
        EventPersonnerAnalysisActivity activity = listener.activity;
        // row 0 is the header, so rows are shifted by one against the data list
        Intent intent = new Intent(activity, EventPersonDetailAnalysisActivity.class);
        intent.putExtra("keyEventRegionShopUUID", activity.shopUuid);
        intent.putExtra("operatorId", activity.dataEntities.get(listener.position - 1).OperatorID);
        intent.putExtra("operator", activity.dataEntities.get(listener.position - 1).Operator);
        intent.putExtra("numb", String.valueOf(activity.dataEntities.get(listener.position - 1).Numb));
        // Dates are sent as shown in the fields, day only, without the time suffixes that
        // fetchAnalysis adds.
        intent.putExtra("startTime", activity.mTvStarttime.getText().toString());
        intent.putExtra("endTime", activity.mTvEndtime.getText().toString());
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // woven click: the aspect's around advice decides whether openDetail runs
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] closureState = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new EventPersonnerAdapterInvocation(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
