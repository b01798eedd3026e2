/*
 * Turns the list query arguments into one command, posts it with the logged-in user's token, and
 * runs the call on an IO thread with results delivered on the main thread.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.appraise.result;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseResultListResult;

/**
 * 考评结果列表
 */
public class AppraiseResultModel implements IAppraiseResultConstract.IAppraiseResultModel {

    /**
     * The token is read again on each call, so a new login applies to the next page. The
     * presenter's shopId, recordFlag and filterType arrive here as grpId, scoreSort and
     * appraiseType, in that order.
     */
    @Override
    public Observable<AppraiseResultListResult> queryAppraiseResult(String grpId, String keyword, String startTime,
                                                                    String endTime, int scoreSort, int appraiseType,
                                                                    int size, int curPage) {
        // The search keyword names the shop, so it goes into the command's shop field.
        return Api.getInstance().mService.appraiseResultList(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                new AppraiseResultListCommand(grpId, keyword, startTime, endTime, scoreSort, appraiseType, size, curPage))
                .compose(RxSchedulers.ioToMain());
    }
}
