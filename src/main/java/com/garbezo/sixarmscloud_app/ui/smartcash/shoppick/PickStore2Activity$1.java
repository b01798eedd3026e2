package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

import android.content.Intent;
import android.view.View;

import com.garbezo.sixarmscloud_app.ui.smartcash.shoplist.ShopListActivity;

import java.io.Serializable;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

class PickStore2Activity$1 implements View.OnClickListener {
    final PickStore2Activity activity;

    static final void startShopList(PickStore2Activity$1 anonymousClass) {
        // Opens the full shop list, passing the pick type and every loaded group, not only shops.
        Intent intent = new Intent(anonymousClass.activity, ShopListActivity.class);
        intent.putExtra("searchType", anonymousClass.activity.pickType);
        // The cast relies on allShops being an ArrayList, which is Serializable.
        intent.putExtra("allStoreList",(Serializable) anonymousClass.activity.allShops);
        anonymousClass.activity.startActivity(intent);
    }

    PickStore2Activity$1(PickStore2Activity pickStore2Activity) {
        this.activity = pickStore2Activity;
    }

    private static final org.aspectj.lang.JoinPoint.StaticPart onClickStaticPart;

    static {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PickStore2Activity.java", PickStore2Activity$1.class);
        // Static join-point description built once for the click aspect.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.shoppick.PickStore2Activity$1", "android.view.View", "v", "", "void"), 125);
    }


    @Override
    public void onClick(View v) {
        // 点击逻辑经切面处理后执行
        try {
            // The click runs through an aspect wrapper; the actual work is startShopList, called
            // from ShopListClickTask.
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect.aspectOf().aroundClick(new ShopListClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any checked exception from the wrapper without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
