/*
 * Builds the collect-list request for a user, passing Integer.MAX_VALUE and 1 as the command's
 * other two arguments. It returns the service's observable with RxSchedulers.ioToMain applied.
 */
package com.garbezo.sixarmscloud_app.ui.common.collect;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.entity.common.CollectListCommand;
import com.garbezo.sixarmscloud_app.entity.inspection.StoreResult;

import rx.Observable;

public class CollectModel implements ICollectConstract.ICollectModel {
    @Override
    public final Observable<StoreResult> requestStore(final String userID) {
        return Api.getInstance().mService.collectList(new CollectListCommand(new CollectListCommand.DataBean(userID, Integer.MAX_VALUE, 1))).compose(RxSchedulers.ioToMain());
    }
}
