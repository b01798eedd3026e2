/*
 * Fills ShopDeviceListActivity's appraiseType from the launching intent's "AppraiseType" extra
 * when ARouter injects the activity. The target must be that activity or the cast fails, and a
 * missing extra leaves the field null.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopDeviceListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDeviceListActivity substitute = (ShopDeviceListActivity)target;
    substitute.appraiseType = substitute.getIntent().getStringExtra("AppraiseType");
  }
}
