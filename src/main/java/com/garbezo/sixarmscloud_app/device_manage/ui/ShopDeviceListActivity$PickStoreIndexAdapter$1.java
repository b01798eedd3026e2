package com.garbezo.sixarmscloud_app.device_manage.ui;

import android.content.Intent;
import android.view.View;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.common.LoginResult;
import com.garbezo.sixarmscloud_app.entity.device_manage.DeviceTotalStatusBean;
import com.garbezo.sixarmscloud_app.entity.device_manage.FlutterShopDeviceBean;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 打开指定门店设备列表
class ShopDeviceListActivity$PickStoreIndexAdapter$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart JOIN_POINT_ON_CLICK;
    final ShopDeviceListActivity activity;
    final DeviceTotalStatusBean.ContentBean bean;

    static {
        Factory factory = new Factory("ShopDeviceListActivity.java", ShopDeviceListActivity$PickStoreIndexAdapter$1.class);
        JOIN_POINT_ON_CLICK = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.garbezo.sixarmscloud_app.device_manage.ui.ShopDeviceListActivity$PickStoreIndexAdapter$1",
                        "android.view.View", "v", "", "void"), 290);
    }

    ShopDeviceListActivity$PickStoreIndexAdapter$1(ShopDeviceListActivity activity, DeviceTotalStatusBean.ContentBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    static final void openShopDevice(ShopDeviceListActivity$PickStoreIndexAdapter$1 o) {
        com.garbezo.sixarmscloud_app.device_manage.ui.ShopDeviceListActivity activity = o.activity;
        String shopUuid = o.bean.getShopUuid();
        String title = o.bean.getShopName();
        LoginResult.LoginResultData loginResultData = AppPreferences.getLoginResult().mLoginResultData;
        String url = (AppPreferences.isDefaultEndpoint() ? "https://" : "http://") + AppPreferences.getIpPort().mIp + (("".equals(AppPreferences.getIpPort().mPort)) ? "/" : ":" + AppPreferences.getIpPort().mPort + "/");
        FlutterShopDeviceBean deviceBean = new FlutterShopDeviceBean();
        deviceBean
                .setShopUuid(shopUuid)
                .setToken(loginResultData.mVToken)
                .setTitle(title)
                .setType("mendianshebei")
                .setUrl(url + "api/app-yw/org/query/shop/dg-nvr-ipc");
        Intent intent = new Intent(activity, DeviceShopActivity.class);
        intent.putExtra("intentKeyShopDeviceStatus", App.getGson().toJson(deviceBean));
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(JOIN_POINT_ON_CLICK, this, this, v);
            Object[] args = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ShopStoreClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明地重新抛出切面可能抛出的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
