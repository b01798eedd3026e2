/*
 * Copies the "AppraiseType" and "AlbumType" string extras of the launching Intent into the
 * matching fields of a PickStoreActivity, which inject receives as an Object and casts. Before
 * that it fetches the router's SerializationService into a field.
 */
package com.garbezo.sixarmscloud_app.ui.common.pickstore;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PickStoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PickStoreActivity substitute = (PickStoreActivity)target;
    substitute.appraiseType = substitute.getIntent().getStringExtra("AppraiseType");
    substitute.albumType = substitute.getIntent().getStringExtra("AlbumType");
  }
}
