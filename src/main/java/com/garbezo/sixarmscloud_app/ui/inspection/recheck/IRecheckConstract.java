/*
 * Declares the recheck screen's contract: a model exposing two Observables keyed by overstateId, a
 * view for the loaded results, messages, errors and a submit callback, and an abstract presenter
 * tying them together.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.recheck;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoDetailResult;

/**
 * 整改复查
 */

public interface IRecheckConstract {
    interface IRecheckModel extends BaseModel {
        /**
         * Both model calls take the same overstateId, so one ID drives the detail and the detail
         * list.
         */
        Observable<ImproveinfoDetailResult> getImproveInfoDetail(int overstateId);

        Observable<ImproveDetailListResult> getImproveDetailList(int overstateId);
    }

    interface IRecheckView extends PresenterView {
        void showImproveDetailList(ImproveDetailListResult data);

        void showImproveDetail(ImproveinfoDetailResult data);

        void showMessage(String msg);

        void showError(String msg);

        void onSubmitSuccess();
    }

    /**
     * Empty abstract base; concrete presenters extend it to fix BasePresenter's model and view
     * types to this contract.
     */
    abstract class IRecheckPresenter extends BasePresenter<IRecheckModel, IRecheckView> {
    }
}
