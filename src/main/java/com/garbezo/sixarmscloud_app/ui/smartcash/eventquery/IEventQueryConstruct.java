package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;

/**
 * Empty contract for the event query screen, giving only the generic model, view and presenter
 * types.
 */
public interface IEventQueryConstruct {

    interface IEventQueryModel extends BaseModel {

    }

    interface IEventQueryView extends PresenterView {

    }

    abstract class IEventQueryPresenter extends BasePresenter<IEventQueryModel, IEventQueryView> {

    }
}
