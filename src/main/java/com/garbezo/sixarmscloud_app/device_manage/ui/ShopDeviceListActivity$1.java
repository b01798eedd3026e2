package com.garbezo.sixarmscloud_app.device_manage.ui;

import android.content.Intent;
import android.view.View;

import com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status.OrgDeviceStatusActivity;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 标题栏右侧按钮：打开组织设备状态页面
class ShopDeviceListActivity$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart JOIN_POINT_ON_CLICK;
    final ShopDeviceListActivity activity;

    static {
        Factory factory = new Factory("ShopDeviceListActivity.java", ShopDeviceListActivity$1.class);
        JOIN_POINT_ON_CLICK = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.device_manage.ui.ShopDeviceListActivity$1",
                        "android.view.View", "v", "", "void"), 110);
    }

    ShopDeviceListActivity$1(ShopDeviceListActivity activity) {
        this.activity = activity;
    }

    static final void launchOrgStatus(ShopDeviceListActivity$1 o) {
        Intent intent = new Intent(o.activity, OrgDeviceStatusActivity.class);
        intent.putExtra("searchType", o.activity.appraiseType);
        o.activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_ON_CLICK, this, this, view);
            Object[] args = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ShopDeviceClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明地重新抛出切面可能抛出的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
