/*
 * Copies the extras of the launching Intent into the matching fields of an OpenCameraActivity,
 * keyed by the names given in its Autowired annotations. The work happens in inject. It first
 * looks up ARouter's SerializationService, because the "map" extra is JSON text and needs that
 * service to become a typed list. When no such service is registered, inject logs an error and
 * leaves that list unset, and the other fields are still filled.
 */
package com.garbezo.sixarmscloud_app.ui.common.open;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OpenCameraActivity substitute = (OpenCameraActivity)target;
    substitute.shopUuid = substitute.getIntent().getStringExtra("shopUUID");
    substitute.crmIp = substitute.getIntent().getStringExtra("crmIP");
    substitute.crmNo = substitute.getIntent().getStringExtra("crmNO");
    // Primitive extras fall back to the field's current value, so a missing "noNeed" or "id" keeps
    // false or 0. String extras that are absent come back as null and overwrite the "" defaults.
    substitute.noNeed = substitute.getIntent().getBooleanExtra("noNeed", substitute.noNeed);
    substitute.appraiseId = substitute.getIntent().getStringExtra("appraiseID");
    substitute.itemId = substitute.getIntent().getIntExtra("id", substitute.itemId);
    substitute.appraiseType = substitute.getIntent().getStringExtra("AppraiseType");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the List<CommentBean> element type, so the
      // service can build a typed list from the JSON.
      substitute.commentList = serializationService.parseObject(substitute.getIntent().getStringExtra("map"), new TypeWrapper<java.util.List<com.garbezo.sixarmscloud_app.entity.inspection.CommentBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'commentList1' in class 'OpenCameraActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.comment = substitute.getIntent().getParcelableExtra("comment");
    substitute.recordBean = (com.garbezo.sixarmscloud_app.entity.inspection.RecordVideoFileListResult.DataBean.ListBean) substitute.getIntent().getSerializableExtra("recordBean");
    substitute.shopId = substitute.getIntent().getStringExtra("intentKeyShopId");
    substitute.moduleName = substitute.getIntent().getStringExtra("intentKeyModuleName");
  }
}
