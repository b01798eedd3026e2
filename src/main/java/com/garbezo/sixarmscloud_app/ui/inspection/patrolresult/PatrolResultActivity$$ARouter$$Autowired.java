/*
 * Injects the routed shop record into the patrol result activity by reading the ShopData
 * parcelable extra from the activity's launching intent.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PatrolResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    ARouter.getInstance();
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PatrolResultActivity; any other object fails this cast with
    // ClassCastException.
    PatrolResultActivity substitute = (PatrolResultActivity)target;
    substitute.shop = substitute.getIntent().getParcelableExtra("ShopData");
  }
}
