/*
 * Copies the launch intent's extras into a CommitImproveActivity when inject is called. The two
 * int ids fall back to the values the fields already hold. The shop id and module name are read
 * with no default, so they become null when the extra is missing.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommitImproveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.garbezo.sixarmscloud_app.ui.inspection.questionimprove.CommitImproveActivity substitute = (com.garbezo.sixarmscloud_app.ui.inspection.questionimprove.CommitImproveActivity)target;
    // getIntExtra's second argument is the field itself, so a missing extra leaves the current
    // value in place rather than forcing 0.
    substitute.improveInfoId = substitute.getIntent().getIntExtra("improveinfoID", substitute.improveInfoId);
    substitute.improveInfoStatus = substitute.getIntent().getIntExtra("improveinfoStatus", substitute.improveInfoStatus);
    substitute.shopId = substitute.getIntent().getStringExtra("intentKeyShopId");
    substitute.moduleName = substitute.getIntent().getStringExtra("intentKeyModuleName");
  }
}
