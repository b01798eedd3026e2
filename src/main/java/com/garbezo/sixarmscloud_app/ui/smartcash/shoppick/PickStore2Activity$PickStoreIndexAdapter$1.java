package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garbezo.sixarmscloud_app.ui.smartcash.attritionrateinput.AttritionRateInputActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.attritionraterank.AttritionRateRankActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist.EventListActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.EventStatisticsActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.realquery.RealQueryActivity;
import com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery.VideoQueryActivity;

import java.io.Serializable;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

class PickStore2Activity$PickStoreIndexAdapter$1 implements View.OnClickListener {
    final Intent intent;
    final int position;
    final PickStore2Activity.PickStoreIndexAdapter adapter;

    static final void handleItemClick(PickStore2Activity$PickStoreIndexAdapter$1 anonymousClass) {
        com.orhanobut.logger.Logger.d("进入点击事件", new Object[0]);
        String str = anonymousClass.adapter.getActivity().pickType;
        int sw = -1;
        // A null pickType throws here, since switching on a null string fails.
        switch (str) {
            case "VIDEO_SEARCH":
                sw = 1;
                break;
            case "ATTRATION_RATE_RANK":
                sw = 5;
                break;
            case "ATTRITION_RATE_INPUT":
                sw = 4;
                break;
            case "EVENT_STATISTICS":
                sw = 3;
                break;
            case "EVENT_SEARCH":
                sw = 2;
                break;
            case "REAL_SEARCH":
                sw = 0;
                break;
        }
        // Unknown types leave sw at -1, so the Intent gets no target class before it is started.
        switch (sw) {
            case 0:
                anonymousClass.intent.setClass(anonymousClass.adapter.getActivity(), RealQueryActivity.class);
                Log.e(PickStore2Activity.TAG, "initData: click1");
                break;
            case 1:
                anonymousClass.intent.setClass(anonymousClass.adapter.getActivity(), VideoQueryActivity.class);
                Log.e(PickStore2Activity.TAG, "initData: click1");
                break;
            case 2:
                anonymousClass.intent.setClass(anonymousClass.adapter.getActivity(), EventListActivity.class);
                Log.e(PickStore2Activity.TAG, "initData: click1");
                break;
            case 3:
                anonymousClass.intent.setClass(anonymousClass.adapter.getActivity(), EventStatisticsActivity.class);
                Log.e(PickStore2Activity.TAG, "initData: click1");
                break;
            case 4:
                // Seeds storeGroupPath with the shop name; buildGroupPath then prepends its parent
                // groups to it.
                anonymousClass.adapter.getActivity().storeGroupPath = anonymousClass.adapter.getActivity().shopList.get(anonymousClass.position).mGrpName;
                anonymousClass.adapter.getActivity().buildGroupPath(anonymousClass.adapter.getActivity().shopList.get(anonymousClass.position));
                anonymousClass.intent.putExtra("storeGroup", anonymousClass.adapter.getActivity().storeGroupPath);
                anonymousClass.intent.putExtra("storeName", anonymousClass.adapter.getActivity().shopList.get(anonymousClass.position).mGrpName);
                anonymousClass.intent.setClass(anonymousClass.adapter.getActivity(), AttritionRateInputActivity.class);
                Log.e(PickStore2Activity.TAG, "initData: click1");
                break;
            case 5:
                anonymousClass.intent.setClass(anonymousClass.adapter.getActivity(), AttritionRateRankActivity.class);
                Log.e(PickStore2Activity.TAG, "initData: click1");
                break;
        }
        // Every target receives the chosen shop as "ShopData", besides the extra fields set for
        // attrition rate input.
        anonymousClass.intent.putExtra("ShopData", (Serializable) anonymousClass.adapter.getActivity().shopList.get(anonymousClass.position));
        Log.e(PickStore2Activity.TAG, "initData: click2");
        anonymousClass.adapter.getActivity().startActivity(anonymousClass.intent);
        Log.e(PickStore2Activity.TAG, "initData: click3");
    }

    PickStore2Activity$PickStoreIndexAdapter$1(PickStore2Activity.PickStoreIndexAdapter pickStoreIndexAdapter, Intent intent, int position) {
        this.adapter = pickStoreIndexAdapter;
        this.intent = intent;
        this.position = position;
    }

    private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickStore2Activity.java", PickStore2Activity$PickStoreIndexAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoppick.PickStore2Activity$PickStoreIndexAdapter$1", "android.view.View", "view", "", "void"), 328);
    }


    @Override
    public void onClick(View view) {
        // 点击逻辑经切面处理后执行
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, view);
            // The actual work is handleItemClick, reached through PickStoreItemClickTask after the
            // aspect runs.
            SingleClickAspect.aspectOf().aroundClick(new PickStoreItemClickTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
