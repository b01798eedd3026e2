/*
 * Passes a load request from SynopsisFragment to the model and hands the outcome back to the view:
 * success goes to showEventInfo and failure to showMessage.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.synopsis;

import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.main.EventInfoResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;

public class SynopsisPresenter extends ISynopsisConstruct.ISynopsisPresenter {
    @Override
    public void onAttached() {
    }

    //加载视频事件信息
    public void loadEventInfo(String eventId, String infoId, int messageId, int relatedFlag, String eventType) {
        // The subscription is added to rxManager, which holds it from here on.
        rxManager.addSubscription(model.loadEventInfo(eventId, infoId, messageId, relatedFlag, eventType).subscribe(new RxSubscriber() {
            @Override
            public void onSuccess(BaseResult result) {
                // RxSubscriber delivers a BaseResult; the cast holds because the model's
                // Observable emits EventInfoResult.
                EventInfoResult eventInfoResult = (EventInfoResult) result;
                view.showEventInfo(eventInfoResult);
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }
        }));
    }
}
