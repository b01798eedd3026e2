/*
 * Groups the camera screen's model, view and presenter types; the presenter is a BasePresenter
 * typed by these two otherwise empty interfaces.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.cloud;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;

public interface ICloudConstract {
    interface ICloudModel extends BaseModel{}
    interface ICloudView extends PresenterView{}
    abstract class ICloudPresenter extends BasePresenter<ICloudModel, ICloudView> {}
}
