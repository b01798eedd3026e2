/*
 * Defines the event query screen's model, view and presenter roles. The model returns the shop's
 * event index as an Observable. The view receives the loading start and end, then either the
 * result or the raw throwable.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;

/**
 * Contract of the event query screen, which loads the event index of one shop to filter by.
 */
public interface IEventQueryConstruct {

    interface IEventQueryModel extends BaseModel {
        /**
         * curPage and size page through the index of the given shop.
         */
        Observable<EventIndexResult> getEventIndex(String shopUuid, int curPage, int size);
    }

    interface IEventQueryView extends PresenterView {
        void onEventIndexResult(EventIndexResult result);

        /**
         * Receives the unconverted throwable, so the view decides how to present it.
         */
        void onRequestError(Throwable t);

        void showLoading(String string);

        void hideLoading();
    }

    abstract class IEventQueryPresenter extends BasePresenter<IEventQueryModel, IEventQueryView> {
        /**
         * Package-private, so requests can be started only from inside this package.
         */
        abstract void requestEventIndex(String shopUuid, int curPage, int size);
    }
}
