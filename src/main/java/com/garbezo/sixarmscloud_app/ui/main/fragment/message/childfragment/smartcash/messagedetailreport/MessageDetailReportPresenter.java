/*
 * Runs the report request for the view: loadData subscribes to the model's Observable and shows a
 * loading tip when the subscription starts. On either outcome the tip is hidden first, then the
 * result goes to showResult or showLoadFailed is signalled.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageDetailReportResult;
import com.garbezo.sixarmscloud_app.ui.R;

public class MessageDetailReportPresenter extends
    IMessageDetailReportConstract.IMessageDetailReportPresenter {

  @Override void loadData(int id) {
    rxManager.addSubscription(model.fetchReport(id)
        .doOnSubscribe(() -> showLoadingState())
        .subscribe(result -> onResult(result), e -> onError(e)));
  }

  private void showLoadingState() {
    view.showLoading(App.getContext().getResources().getString(R.string.loading));
  }

  private void onResult(MessageDetailReportResult result) {
    view.hideLoading();
    view.showResult(result);
  }

  private void onError(Throwable e) {
    view.hideLoading();
    view.showLoadFailed();
  }

  /**
   * Nothing happens on attach; work starts only when the view calls loadData.
   */
  @Override public void onAttached() {
  }
}
