/*
 * Fills a PreviewActivity from its launching Intent: the serializable "preview" extra becomes the
 * image list, and the "index" extra becomes the start position, falling back to whatever index
 * already holds when that extra is absent.
 */
package com.garbezo.sixarmscloud_app.ui.common.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreviewActivity substitute = (PreviewActivity)target;
    substitute.mImages = (ArrayList<String>)substitute.getIntent().getSerializableExtra("preview");
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
