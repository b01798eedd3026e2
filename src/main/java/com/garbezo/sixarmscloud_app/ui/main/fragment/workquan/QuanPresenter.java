package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import android.text.TextUtils;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.entity.main.ReplyEvent;
import com.garbezo.sixarmscloud_app.entity.main.UpdateEvent;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.ArrayList;

/**
 * Loads the work-circle feed page by page, sends replies and marks events processed for
 * FragmentWorkQuan.
 */
public class QuanPresenter extends IQuanConstruct.IQuanPresenter {
    /** Events per page. */
    static final int PAGE_SIZE = 10;
    /** operateStatus of an event that has been processed (0 is not yet processed). */
    static final int STATUS_PROCESSED = 1;

    /**
     * The feed's first page (the "not processed" tab the screen opens on) is asked for as soon as
     * the screen has its presenter.
     */
    @Override
    public void onAttached() {
        // Status "0" is the not-processed tab, the page is 1, and arg 1 tells the view this is the
        // first load.
        loadEvents("0", 1, 1);
    }

    /**
     * isReformEvent "0" asks for the events not processed yet, "" for all; arg is handed back to
     * the view with the page (1 first load, 2 refresh, 3 next page).
     */
    public void loadEvents(String isReformEvent, int pageIndex, int arg) {
        // An empty status becomes null, so "" from the all tab asks for every event instead of
        // sending an empty filter. With PAGE_SIZE 10, page 3 covers events 21 to 30.
        rxManager.addSubscription(model.getEventList(TextUtils.isEmpty(isReformEvent) ? null : isReformEvent, pageIndex, PAGE_SIZE)
                .subscribe(result -> view.showEventList(result, arg),
                        e -> view.showLoadError(App.getContext().getString(R.string.requestFail))));
    }

    /**
     * Replies to event eventId of submitter, as the logged-in user, to toUser (empty for a reply to
     * the event itself), with the uploaded pictures.
     */
    public void sendReply(String submitter, int eventId, String fromUser, String fromUserId, String content,
                          String toUser, String toUserId, String toUserAccount, ArrayList<ReplyEvent.PicBean> picList) {
        // The fifth value is always 0, and the sender's account always comes from the stored
        // login, while fromUser and fromUserId are the caller's.
        ReplyEvent replyEvent = new ReplyEvent(submitter, eventId, fromUser, fromUserId, 0, content, toUser, toUserId,
                AppPreferences.getLoginResult().mLoginResultData.mUserAccount, toUserAccount, picList);
        // Both outcomes hide the loading state before reporting, so putting it up before the call
        // is left to the view.
        rxManager.addSubscription(model.replyEvent(replyEvent).subscribe(new RxSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                view.hideLoading();
                view.onReplySuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showReplyError(msg);
            }
        }));
    }

    /**
     * Marks event eventId of submitter as processed.
     */
    public void updateEvent(int eventId, String submitter) {
        // This always sends STATUS_PROCESSED; nothing here turns an event back to not processed.
        rxManager.addSubscription(model.updateEvent(new UpdateEvent(eventId, submitter, STATUS_PROCESSED)).subscribe(new RxSubscriber<BaseResult>() {
            @Override
            public void onSuccess(BaseResult bean) {
                view.hideLoading();
                view.onUpdateSuccess();
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showUpdateError(msg);
            }
        }));
    }
}
