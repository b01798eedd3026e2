/*
 * Builds the request for a page of questionnaire results for one store between a start and an end
 * time, and returns the API call as an Observable. The work runs on an I/O thread and results
 * arrive on the main thread. Nothing is sent until the presenter subscribes.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.patrolresult;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.QuestionNaireQuesListResult;

public class PatrolResultModel
        implements IPatrolResultConstract.IPatrolResultModel {

    public PatrolResultModel() {
    }
    @Override
    public Observable<QuestionNaireQuesListResult> fetchPatrolResults(String storeUUID, String startTime, String endTime, int currentPage) {
        // The stored login result must exist before this runs, because its user ID is read on
        // every call.
        return Api.getInstance().mService
                .questionNaireResultList(new QuestionNaireQuesListCommand(
                        new QuestionNaireQuesListCommand
                                .DataBean(AppPreferences.getLoginResult().mLoginResultData.mUserID,0, storeUUID,startTime,endTime,
                                currentPage, Integer.MAX_VALUE, 1)))
                .compose(RxSchedulers.<QuestionNaireQuesListResult>ioToMain());

    }

}
