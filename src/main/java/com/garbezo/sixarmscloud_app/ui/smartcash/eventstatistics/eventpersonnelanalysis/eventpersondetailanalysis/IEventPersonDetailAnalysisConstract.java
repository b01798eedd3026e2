/*
 * Contract for the operator detail screen. The model returns an Observable of
 * EventPersonDetailAnalysisResult for a shop, an operator, a time range and an operator name. The
 * view shows or hides loading and renders either a result or a failure. The presenter, typed on
 * both, starts the request through fetchDetailAnalysis.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonDetailAnalysisResult;

public interface IEventPersonDetailAnalysisConstract {

	interface IEventPersonDetailAnalysisModel extends BaseModel {
		/**
		 * startTime and endTime are passed on as given; the activity builds them from day text
		 * with 00:00:00 and 23:59:59 appended.
		 */
		Observable<EventPersonDetailAnalysisResult> requestDetailAnalysis(String shopUuid, String operatorId,
		                                                           String startTime, String endTime, String operatorName);
	}

	interface IEventPersonDetailAnalysisView extends PresenterView {
		void showLoading(String msg);

		void hideLoading();

		void showResult(EventPersonDetailAnalysisResult result);

		void showRequestFailed();
	}

	abstract class IEventPersonDetailAnalysisPresenter
			extends BasePresenter<IEventPersonDetailAnalysisModel,
			IEventPersonDetailAnalysisView> {
		/**
		 * Package-private, so the activity in this package can call it but code in other packages
		 * cannot.
		 */
		abstract void fetchDetailAnalysis(String shopUuid, String operatorId,
		                                  String startTime, String endTime, String operatorName);
	}
}
