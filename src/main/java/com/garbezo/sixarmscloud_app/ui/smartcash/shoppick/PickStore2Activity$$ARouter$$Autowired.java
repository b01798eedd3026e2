/*
 * Fills PickStore2Activity.pickType from the launching Intent's "type" string extra when ARouter
 * injects the activity, after first fetching ARouter's SerializationService through navigation.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.shoppick;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PickStore2Activity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);

        PickStore2Activity substitute = (PickStore2Activity) target;
        substitute.pickType = substitute.getIntent().getStringExtra("type");
    }
}
