/*
 * Fills ImproveInfoActivity's shopData from the launching intent's "ShopData" parcelable extra
 * when ARouter's autowiring calls inject with the activity as target, after first fetching
 * ARouter's SerializationService into a field.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ImproveInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    ARouter.getInstance();
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImproveInfoActivity substitute = (ImproveInfoActivity) target;
    substitute.shopData = substitute.getIntent().getParcelableExtra("ShopData");
  }
}
