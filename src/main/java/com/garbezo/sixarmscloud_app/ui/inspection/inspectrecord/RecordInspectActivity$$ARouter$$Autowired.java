/*
 * Copies two launch extras into RecordInspectActivity's routed fields. The extra "ShopData" is
 * read as a Parcelable into shopData, and "shopCheckData" is read as a Serializable into
 * shopCheckData.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectrecord;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;

public class RecordInspectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RecordInspectActivity; any other object makes this cast throw
    // ClassCastException.
    RecordInspectActivity substitute = (RecordInspectActivity)target;
    substitute.shopData = (StoreResult.DataBean.ListBean)substitute.getIntent().getParcelableExtra("ShopData");
    substitute.shopCheckData = (CheckListResult.DataBean)substitute.getIntent().getSerializableExtra("shopCheckData");
  }
}
