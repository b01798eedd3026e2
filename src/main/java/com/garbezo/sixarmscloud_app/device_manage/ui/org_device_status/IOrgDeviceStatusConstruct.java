/*
 * Contract for the organisation device-status screen: the model turns a search keyword into an
 * observable status result, and the presenter, bound to model and view through BasePresenter, runs
 * the request. The view then shows or hides a loading message, an error text or the result.
 */
package com.garbezo.sixarmscloud_app.device_manage.ui.org_device_status;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.device_manage.OrgDeviceStatusResult;

/**
 * 组织设备状态 契约类
 */
public interface IOrgDeviceStatusConstruct {

    interface IOrgDeviceStatusModel extends BaseModel {
        /**
         * An empty keyword is what the screen sends on its first load.
         */
        Observable<OrgDeviceStatusResult> getDeviceStatus(String keyword);
    }

    interface IOrgDeviceStatusView extends PresenterView {
        void showLoading(String message);
        void hideLoading();
        void showError(String msg);
        void showDeviceStatus(OrgDeviceStatusResult orgDeviceStatusResult);
    }

    abstract class IOrgDeviceStatusPresenter extends BasePresenter<IOrgDeviceStatusModel, IOrgDeviceStatusView>{
    }
}
