/*
 * Copies launch extras from a RecheckActivity's Intent into its annotated fields when ARouter
 * calls inject with that activity as the target. Int fields fall back to their current value when
 * the extra is missing, while string fields become null.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.recheck;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    ARouter.getInstance();
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecheckActivity substitute = (RecheckActivity)target;
    // The field itself is passed as the default, so a missing extra leaves it unchanged; for
    // example, improveInfoId stays 0 on a fresh activity.
    substitute.improveInfoId = substitute.getIntent().getIntExtra("improveInfoID", substitute.improveInfoId);
    substitute.appraiseId = substitute.getIntent().getStringExtra("appraiseID");
    substitute.appraiseInfoId = substitute.getIntent().getIntExtra("mAppraiseInfoID", substitute.appraiseInfoId);
    substitute.shopUuid = substitute.getIntent().getStringExtra("shopUUID");
    substitute.problemPic = substitute.getIntent().getStringExtra("problemPic");
    substitute.shopId = substitute.getIntent().getStringExtra("intentKeyShopId");
    substitute.moduleName = substitute.getIntent().getStringExtra("intentKeyModuleName");
  }
}
