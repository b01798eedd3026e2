/*
 * Groups the login screen's presenter, model and view contracts, tying the presenter's generic
 * base class to the model and view types used here.
 */
package com.garbezo.sixarmscloud_app.ui.common.login;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;

/**
 * @描述 登录界面接口
 */

public interface ILoginConstruct {
    abstract class ILoginPresenter extends BasePresenter<ILoginModel, ILoginView> {

    }

    interface ILoginModel extends BaseModel {

    }

    interface ILoginView extends PresenterView {

    }
}
