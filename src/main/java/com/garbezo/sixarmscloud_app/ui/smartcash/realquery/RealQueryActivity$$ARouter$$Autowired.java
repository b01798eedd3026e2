/*
 * Copies the serializable intent extra keyed "ShopData" into RealQueryActivity's shopData field
 * when ARouter injects the activity. It first fetches ARouter's SerializationService into a field
 * before the cast and assignment.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

public class RealQueryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    RealQueryActivity substitute = (RealQueryActivity)target;
    substitute.shopData = (ScShopListResult.DeviceGroupData)substitute.getIntent().getSerializableExtra("ShopData");
  }
}
