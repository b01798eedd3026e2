/*
 * Copies the launch Intent's extras into PreviewImageActivity's fields by key when inject is
 * called with that activity. The target must be a PreviewImageActivity, or the cast fails.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewimages;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PreviewImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewImageActivity substitute = (PreviewImageActivity)target;
    substitute.uploadTime = substitute.getIntent().getStringExtra("uploadTime");
    substitute.images = ((java.util.ArrayList)substitute.getIntent().getSerializableExtra("preview"));
    // Int extras fall back to the field's current value, so an absent "index" leaves currentIndex
    // as it was, e.g. 0; absent string extras give null.
    substitute.currentIndex = substitute.getIntent().getIntExtra("index", substitute.currentIndex);
    substitute.uploadMode = substitute.getIntent().getIntExtra("isUpload", substitute.uploadMode);
    substitute.saveImagePath = substitute.getIntent().getStringExtra("saveImagePath");
    substitute.editMode = substitute.getIntent().getIntExtra("isEditImg", substitute.editMode);
  }
}
