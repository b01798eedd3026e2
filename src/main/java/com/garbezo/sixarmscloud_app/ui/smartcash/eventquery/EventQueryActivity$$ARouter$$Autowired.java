/*
 * Injects the routed activity's fields: inject casts the target to EventQueryActivity and copies
 * the Serializable "ShopData" extra from its launching intent into deviceGroupData, after fetching
 * ARouter's SerializationService.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

public class EventQueryActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EventQueryActivity substitute = (EventQueryActivity)target;
        substitute.deviceGroupData = (ScShopListResult.DeviceGroupData)substitute.getIntent().getSerializableExtra("ShopData");
    }
}
