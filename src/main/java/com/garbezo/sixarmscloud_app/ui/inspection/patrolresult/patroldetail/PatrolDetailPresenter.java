/*
 * Runs the patrol-detail load through the model and turns the stream's events into view calls for
 * loading, success and failure.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult.patroldetail;

import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesInfoResult;

public class PatrolDetailPresenter extends IPatrolDetailConstract.IPatrolDetailPresenter {

  public final void loadPatrolDetail(String inspectionId,int queryFlag) {
    // doOnSubscribe shows loading before the request starts, and both outcomes hide it again;
    // rxManager keeps the subscription.
    rxManager.addSubscription(model.loadDetail(inspectionId,queryFlag).doOnSubscribe(this::showLoading).subscribe(this::onDetailLoaded, this::onDetailError));
  }

  private void showLoading() {
    view.showLoading();
  }

  private void onDetailLoaded(QuestionNaireQuesInfoResult result) {
    view.hideLoading();
    view.showDetail(result);
  }

  private void onDetailError(Throwable e) {
    view.hideLoading();
    view.showLoadError();
  }

  @Override
  public final void onAttached() {

  }
}
