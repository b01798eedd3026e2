/*
 * Router injector for EventListActivity: inject casts the target and copies its intent's
 * "ShopData" serializable extra into the shopData field.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

public class EventListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EventListActivity substitute = (EventListActivity)target;
    // The cast assumes the extra is a DeviceGroupData; when the extra is absent,
    // getSerializableExtra returns null and shopData is left null.
    substitute.shopData = (ScShopListResult.DeviceGroupData) substitute.getIntent().getSerializableExtra("ShopData");
  }
}
