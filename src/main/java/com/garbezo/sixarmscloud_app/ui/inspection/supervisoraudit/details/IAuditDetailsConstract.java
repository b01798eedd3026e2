/*
 * Defines the contract for the audit-details screen. The view accepts loading, result and
 * empty-state calls; the model returns the details Observable. The presenter, typed on both of
 * these, exposes loadDetails.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.supervisoraudit.details;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AuditDetailsResult;

public interface IAuditDetailsConstract {
    interface IAuditDetailsView extends PresenterView {
        void showAuditDetails(AuditDetailsResult result);

        void showEmpty();

        void showLoading(String loadingTip);

        void hideLoading();
    }

    interface IAuditDetailsModel extends BaseModel {
        Observable<AuditDetailsResult> requestDetails(AuditDetailsCommand command);
    }

    /**
     * loadDetails is package-private, so only callers in this package, such as the activity, can
     * trigger a load.
     */
    abstract class IAuditDetailsPresenter extends BasePresenter<IAuditDetailsModel, IAuditDetailsView> {
        abstract void loadDetails(AuditDetailsCommand command);
    }
}
