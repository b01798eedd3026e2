/*
 * Holds the message screen's view, model and presenter contracts. None of them adds members to its
 * base type, and the presenter is tied to this model and view pair.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;

public interface IMessageConstract {

    interface IMessageView extends PresenterView {
    }

    interface IMessageModel extends BaseModel {
    }

    abstract class IMessagePresenter extends BasePresenter<IMessageModel, IMessageView> {
    }
}
