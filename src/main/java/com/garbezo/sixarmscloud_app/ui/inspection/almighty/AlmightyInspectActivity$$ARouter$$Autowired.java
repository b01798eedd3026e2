/*
 * Copies the activity's two launch extras into its fields when ARouter injects it: the parcelable
 * under "ShopData" becomes shop, and the serializable under "shopCheckData" is cast to the
 * check-list bean.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.almighty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;

public class AlmightyInspectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlmightyInspectActivity substitute = (AlmightyInspectActivity)target;
    substitute.shop = substitute.getIntent().getParcelableExtra("ShopData");
    substitute.checkData = (CheckListResult.DataBean)substitute.getIntent().getSerializableExtra("shopCheckData");
  }
}
