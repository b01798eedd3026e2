/*
 * Declares the model, view and presenter contracts for loading a problem-improvement record and
 * showing its result, an error state and a loading state.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoIndexResult;

public interface IImproveInfoConstract {

  interface IImproveInfoModel extends BaseModel {
    /**
     * Takes the record id, a query flag, a token and a shop id, and returns an Observable of the
     * improvement info.
     */
    Observable<ImproveinfoIndexResult> loadImproveInfo(final String improveId, final int queryFlag, final String token,final String shopId);
  }

  interface IImproveInfoView extends PresenterView {

    void showImproveDetail(ImproveinfoIndexResult result);

    void showError();

    void showLoading();

    void hideLoading();
  }

  /**
   * Has no members; it ties BasePresenter to this model and view pair for concrete presenters.
   */
  abstract class IImproveInfoPresenter extends BasePresenter<IImproveInfoModel, IImproveInfoView> {
  }
}
