package com.garbezo.sixarmscloud_app.ui.inspection.selfcheck.task;

import c.e_2;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskCommond;
import com.garbezo.sixarmscloud_app.entity.inspection.SelfCheckTaskResult;

/**
 * Fetches one self-check task for the company of the logged-in user.
 */
public class SelfCheckTaskModel implements ISelfCheckTaskConstract.ISelfCheckTaskModel {

    @Override
    public final e_2<SelfCheckTaskResult> getSelfCheckTask(SelfCheckTaskCommond selfCheckTaskCommond) {
        // Reads mCompanyId from the stored login result, so a user must be logged in before this
        // call; the request is passed through RxSchedulers.ioToMain().
        return Api.getInstance().mService.getSelfCheckTask(AppPreferences.getInstance().mLoginResultData.mCompanyId,selfCheckTaskCommond)
                .a(RxSchedulers.ioToMain());
    }

}
