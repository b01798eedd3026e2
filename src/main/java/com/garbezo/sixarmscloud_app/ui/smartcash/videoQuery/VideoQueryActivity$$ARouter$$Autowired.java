/*
 * Injects the routed shop into a VideoQueryActivity: inject looks up ARouter's
 * SerializationService, then copies the launching intent's serializable "ShopData" extra into the
 * target's shopData field.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.videoQuery;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopListResult;

public class VideoQueryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    VideoQueryActivity substitute = (VideoQueryActivity)target;
    // A missing extra leaves shopData null.
    substitute.shopData = (ScShopListResult.DeviceGroupData)substitute.getIntent().getSerializableExtra("ShopData");
  }
}
