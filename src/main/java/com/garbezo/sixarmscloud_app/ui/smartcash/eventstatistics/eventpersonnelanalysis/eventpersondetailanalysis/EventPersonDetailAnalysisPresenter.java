/*
 * Runs one detail request at a time for the view. fetchDetailAnalysis subscribes to the model's
 * Observable and registers the subscription with rxManager. Subscribing shows loading. A result
 * hides loading and goes to showResult; an error hides loading and calls showRequestFailed.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonDetailAnalysisResult;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

public class EventPersonDetailAnalysisPresenter extends
		IEventPersonDetailAnalysisConstract.IEventPersonDetailAnalysisPresenter {

	@Override
	public final void onAttached() {

	}

	@Override
	final void fetchDetailAnalysis(String shopUuid, String operatorId,
	                                    String startTime, String endTime, String operatorName) {

		// doOnSubscribe runs onRequestStart before any emission, so loading is shown before either
		// callback hides it.
		rxManager.addSubscription(model.requestDetailAnalysis(shopUuid, operatorId, startTime, endTime, operatorName)
				.doOnSubscribe(this::onRequestStart)
				.subscribe(this::onRequestSuccess, this::onRequestError));
	}

	private void onRequestStart() {
		view.showLoading(App.getContext().getResources().getString(R.string.loading));
	}

	private void onRequestSuccess(EventPersonDetailAnalysisResult
			                              detailAnalysisResult) {
		view.hideLoading();
		view.showResult(detailAnalysisResult);
	}

	/**
	 * The Throwable is dropped; the view only shows a generic failure.
	 */
	private void onRequestError(Throwable e) {
		view.hideLoading();
		view.showRequestFailed();
	}
}
