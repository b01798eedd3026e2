/*
 * Declares the model, view and presenter contracts for one report screen. The model returns an
 * Observable of MessageDetailReportResult for a report id, the presenter's loadData(id) drives
 * that request, and the view receives loading, result and failure callbacks.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.MessageDetailReportResult;

public interface IMessageDetailReportConstract {
  interface IMessageDetailReportModel extends BaseModel {

    Observable<MessageDetailReportResult> fetchReport(int id);
  }

  interface IMessageDetailReportView extends PresenterView {
    void showLoading(String loadingTip);

    void hideLoading();

    void showResult(MessageDetailReportResult entity);

    void showLoadFailed();
  }

  abstract class IMessageDetailReportPresenter extends BasePresenter<IMessageDetailReportModel,
      IMessageDetailReportView> {
    abstract void loadData(int id);
  }
}
