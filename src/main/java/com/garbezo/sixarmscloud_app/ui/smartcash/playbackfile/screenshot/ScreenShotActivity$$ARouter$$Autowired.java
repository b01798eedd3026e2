/*
 * Fills ScreenShotActivity.fromActivity from the "from_activity" intent extra when ARouter calls
 * inject with that activity as the target.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScreenShotActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    // The SerializationService is looked up through ARouter on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScreenShotActivity substitute = (ScreenShotActivity)target;
    substitute.fromActivity = substitute.getIntent().getStringExtra("from_activity");
  }
}
