/*
 * Gives QuanPresenter its three work-circle calls, each built on the shared Api service: a page of
 * the event feed, a reply to an event, and an update of an event.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.entity.main.ReplyEvent;
import com.garbezo.sixarmscloud_app.entity.main.UpdateEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

/**
 * Work-circle requests; the Authorization header is the stored login's token, read at call time
 * like the create-event screen does, and results arrive on the main thread.
 */
public class QuanModel implements IQuanConstruct.IQuanModel {

    /**
     * Read again on every request rather than cached, so a token saved by a later login is used by
     * the next call.
     */
    private static String token() {
        return AppPreferences.getLoginResult().mLoginResultData.mVToken;
    }

    @Override
    public Observable<EventListResultNew> getEventList(String operateStatus, int pageNo, int pageSize) {
        // Status, page number and page size are forwarded unchanged; the presenter turns an empty
        // status into null before calling.
        return Api.getInstance().mService.getEventList(token(), operateStatus, pageNo, pageSize)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseResult> replyEvent(ReplyEvent replyEvent) {
        return Api.getInstance().mService.replyEventReply(token(), replyEvent)
                .compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<BaseResult> updateEvent(UpdateEvent updateEvent) {
        return Api.getInstance().mService.updateEvent(token(), updateEvent)
                .compose(RxSchedulers.ioToMain());
    }
}
