/*
 * Camera control presenter with an empty attach hook; CloudFragment uses only its rxManager.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.cloud;

public class CloudPresenter extends ICloudConstract.ICloudPresenter{

    @Override
    public final void onAttached() {

    }
}
