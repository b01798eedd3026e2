/*
 * Copies the "AppraiseType" string extra of the launching Intent into WrShopActivity's
 * appraiseType field when inject is called; the target passed in must be a WrShopActivity, or the
 * cast throws.
 */
package com.garbezo.sixarmscloud_app.ui.wr.shop;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WrShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WrShopActivity substitute = (WrShopActivity)target;
    substitute.appraiseType = substitute.getIntent().getStringExtra("AppraiseType");
  }
}
