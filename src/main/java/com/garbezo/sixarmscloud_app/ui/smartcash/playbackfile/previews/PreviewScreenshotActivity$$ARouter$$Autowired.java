/*
 * Copies the "from_tag" string extra of the launching intent into the activity's fromTag field,
 * and fetches a serialization service from ARouter on each call.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.previews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewScreenshotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a PreviewScreenshotActivity; any other object throws
    // ClassCastException.
    PreviewScreenshotActivity substitute = (PreviewScreenshotActivity)target;
    substitute.fromTag = substitute.getIntent().getStringExtra("from_tag");
  }
}
