/*
 * Fills the routed fields of an ImageInspectActivity from the Intent that launched it. inject
 * casts the target, reads the parcelable "ShopData" extra into shopData, and reads the
 * serializable "shopCheckData" extra into checkListData.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.inspectimage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garbezo.sixarmscloud_app.entity.inspection.CheckListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;

public class ImageInspectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an ImageInspectActivity, or the cast throws ClassCastException.
    ImageInspectActivity substitute = (ImageInspectActivity)target;
    substitute.shopData = (StoreResult.DataBean.ListBean) substitute.getIntent().getParcelableExtra("ShopData");
        substitute.checkListData = (CheckListResult.DataBean) substitute.getIntent().getSerializableExtra("shopCheckData");
  }
}
