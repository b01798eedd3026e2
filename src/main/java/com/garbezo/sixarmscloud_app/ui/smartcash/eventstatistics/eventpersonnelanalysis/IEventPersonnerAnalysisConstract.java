/*
 * Contract for the personnel analysis screen. The model returns an Observable of
 * EventPersonAnalysisResult for a shop, staff name and user uuids. The view shows or hides loading
 * and renders either a result or a failure. The presenter, typed on that model and view, starts
 * the request through fetchAnalysis.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonAnalysisResult;

public interface IEventPersonnerAnalysisConstract {

	interface IEventPersonnerAnalysisModel extends BaseModel {
		Observable<EventPersonAnalysisResult> requestAnalysis(String shopUuid, String staffName, String userUuids);
	}

	interface IEventPersonnerAnalysisView extends PresenterView {
		void showLoading(String msg);
		void hideLoading();
		void showResult(EventPersonAnalysisResult result);
		void showRequestFailed();
	}

	abstract class IEventPersonnerAnalysisPresenter
			extends BasePresenter<IEventPersonnerAnalysisModel, IEventPersonnerAnalysisView> {
		/**
		 * Package-private, so only code in this package can trigger a fetch.
		 */
		abstract void fetchAnalysis(String shopUuid, String staffName, String userUuids);
	}
}
