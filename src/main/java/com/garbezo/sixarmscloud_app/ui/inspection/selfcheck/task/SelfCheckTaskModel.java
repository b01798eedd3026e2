/*
 * Fetches one self-check task from the API service. It passes the company id from the stored login
 * result along with the command, and it applies the shared ioToMain transformer before handing the
 * Observable to the presenter.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;

public class SelfCheckTaskModel implements ISelfCheckTaskConstract.ISelfCheckTaskModel {

    @Override
    public final Observable<SelfCheckTaskResult> getSelfCheckTask(SelfCheckTaskCommond selfCheckTaskCommond) {
        return Api.getInstance().mService.getSelfCheckTask(AppPreferences.getLoginResult().mLoginResultData.mCompanyId,selfCheckTaskCommond)
                .compose(RxSchedulers.ioToMain());
    }

}
