/*
 * Fills WatchLiveActivity's shopData field from the "ShopData" parcelable extra of the intent that
 * launched it, after casting the target object to that activity.
 */
package com.garbezo.sixarmscloud_app.ui.wr.watchlive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.entity.wr.WrShopOrgResult;

public class WatchLiveActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WatchLiveActivity substitute = (WatchLiveActivity)target;
        // If the intent carries no such extra, shopData is left null.
        substitute.shopData = (WrShopOrgResult.DataBean) substitute.getIntent().getParcelableExtra("ShopData");
    }
}
