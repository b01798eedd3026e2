/*
 * Declares the collect screen's contract: the view shows loading, errors and a loaded store, the
 * model returns a store by id as an Observable, and the abstract presenter ties the two together
 * through BasePresenter's model and view type parameters.
 */
package com.garbezo.sixarmscloud_app.ui.common.collect;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;

import rx.Observable;

public interface ICollectConstract {


    interface ICollectView extends PresenterView {

        void showLoading();

        void hideLoading();

        void showError();

        void showStore( StoreResult result);
    }
    interface ICollectModel extends BaseModel {

        Observable<StoreResult> requestStore(String id);
    }

    abstract class ICollectPresenter extends BasePresenter<ICollectModel,ICollectView> {

    }
}
