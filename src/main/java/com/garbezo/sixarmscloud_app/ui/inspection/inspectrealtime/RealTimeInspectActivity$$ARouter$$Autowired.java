/*
 * Copies two launch-intent extras into the @Autowired fields of RealTimeInspectActivity:
 * "ShopData" is read as a Parcelable and "shopCheckData" as a Serializable, and each is cast to
 * its field's type.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrealtime;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;

public class RealTimeInspectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject receives the activity itself; any other object throws
    // ClassCastException before either field is set.
    RealTimeInspectActivity substitute = (RealTimeInspectActivity)target;
    substitute.shopData = (StoreResult.DataBean.ListBean)substitute.getIntent().getParcelableExtra("ShopData");
    substitute.shopCheckData = (CheckListResult.DataBean)substitute.getIntent().getSerializableExtra("shopCheckData");
  }
}
