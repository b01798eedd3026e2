/*
 * Groups the view, model and presenter contracts for querying a shop's devices: the model returns
 * an Observable of the device list, and the view receives either onQueryResult or onQueryError.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.realquery;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScShopDeivceListResult;

public interface IRealQueryConstruct {

    interface  IRealQueryView extends PresenterView{
        void onQueryResult(ScShopDeivceListResult result);
        void onQueryError(Throwable throwable);
    }

    interface IRealQueryModel extends BaseModel {
        /**
         * The returned Observable stream emits the device list for the given shop id.
         */
        Observable<ScShopDeivceListResult> queryShopDevices(String shopId);
    }

    /**
     * Empty; it only fixes BasePresenter's type arguments so that concrete presenters get the
     * model and view typed.
     */
    abstract class IRealQueryPresenter extends BasePresenter<IRealQueryModel,IRealQueryView> {

    }

}
