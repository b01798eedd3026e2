/*
 * Builds the detail analysis request. It reads the login token from AppPreferences and the device
 * id from DeviceUtil and passes them to the API service, together with the shop, the operator, the
 * time range, the operator name and the fixed arguments 1 and 10000. It then applies the
 * RxSchedulers.ioToMain transformer.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventstatistics.eventpersonnelanalysis.eventpersondetailanalysis;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventPersonDetailAnalysisResult;

public class EventPersonDetailAnalysisModel implements IEventPersonDetailAnalysisConstract.IEventPersonDetailAnalysisModel {
	@Override
	public final Observable<EventPersonDetailAnalysisResult> requestDetailAnalysis(String shopUuid, String operatorId,
	                                                                        String startTime, String endTime, String operatorName) {
		return Api.getInstance().mService.getEventPersonDetailAnalysis(AppPreferences.getLoginResult()
						.mLoginResultData.mVToken,
				DeviceUtil.getDeviceId2(), shopUuid, operatorId, startTime, endTime, 1, 10000, operatorName)
				.compose(RxSchedulers.ioToMain());
	}
}
