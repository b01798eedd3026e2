/*
 * Builds the request for the rectification-info index and returns it as an Observable; the
 * presenter subscribes to it. The only input the caller controls is the search key, the overstate
 * ID and the two time bounds.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.questionimprove;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoIndexCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveinfoIndexResult;

/**
 * 问题整改
 */
public class ImproveInfoModel implements IImproveInfoConstract.IImproveInfoModel {
    @Override
    public final Observable<ImproveinfoIndexResult> loadImproveInfo(String searchKey, int overstateId,
                                                             String overstatementTimeBegin, String overstatementTimeEnd) {
        // The remaining DataBean fields are passed as the fixed values 0, 0, Integer.MAX_VALUE and
        // 1. The call is composed with RxSchedulers.ioToMain() before it is returned, so callers
        // receive the already-transformed stream.
        return Api.getInstance().mService.improveInfoIndex(
                new ImproveinfoIndexCommand(
                        new ImproveinfoIndexCommand.DataBean(
                                0,
                                searchKey,
                                overstateId,
                                overstatementTimeBegin,
                                overstatementTimeEnd,
                                0,
                                Integer.MAX_VALUE,
                                1
                        )
                )
        ).compose(RxSchedulers.ioToMain());
    }
}
