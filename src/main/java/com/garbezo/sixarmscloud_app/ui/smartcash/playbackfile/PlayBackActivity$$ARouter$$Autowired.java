/*
 * Fills PlayBackActivity's fromActivity field from the launching intent's "from_activity" string
 * extra when ARouter injects into the activity.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayBackActivity substitute = (PlayBackActivity)target;
    // getStringExtra yields null when the intent has no such extra.
    substitute.fromActivity = substitute.getIntent().getStringExtra("from_activity");
  }
}
