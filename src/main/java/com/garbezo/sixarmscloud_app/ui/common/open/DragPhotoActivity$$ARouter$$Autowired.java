/*
 * ARouter injector for DragPhotoActivity. It copies the int extras 'left', 'top', 'height' and
 * 'width' from the launching intent into the activity's fields of the same names.
 */
package com.garbezo.sixarmscloud_app.ui.common.open;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DragPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override // com.alibaba.android.arouter.facade.template.ISyringe
  public void inject(Object obj) {
    this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    DragPhotoActivity dragPhotoActivity = (DragPhotoActivity) obj;
    // Each field's current value is the default, so an absent extra leaves the field unchanged; on
    // a new activity that value is 0.
    dragPhotoActivity.left = dragPhotoActivity.getIntent().getIntExtra("left", dragPhotoActivity.left);
    dragPhotoActivity.top = dragPhotoActivity.getIntent().getIntExtra("top", dragPhotoActivity.top);
    dragPhotoActivity.height = dragPhotoActivity.getIntent().getIntExtra("height", dragPhotoActivity.height);
    dragPhotoActivity.width = dragPhotoActivity.getIntent().getIntExtra("width", dragPhotoActivity.width);
  }
}
