/*
 * Drives the event list screen's two requests through RxSubscriber callbacks and adds each
 * subscription to rxManager. The index request shows no loading on start. Its success only
 * forwards the result, and its failure hides loading and reports the message. The message list
 * request shows loading on subscribe and hides it on either outcome. It then forwards the list or
 * the failure message.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.RxSubscriber;
import com.garbezo.sixarmscloud_app.entity.smartcash.BaseResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import java.util.List;

public class EventListPresenter extends IEventListConstruct.IEventListPersenter {

    @Override
    final void loadEventIndex(String iShopId, String userId) {
        rxManager.addSubscription(model.getEventIndex2(iShopId, userId).subscribe(new RxSubscriber() {
            @Override
            public final void onSuccess(BaseResult result) {
                // The cast assumes onSuccess receives the EventIndexResult that getEventIndex2
                // emitted; any other BaseResult would throw ClassCastException.
                EventIndexResult indexResult = (EventIndexResult) result;
                view.showEventIndex(indexResult);
            }

            @Override
            public final void onFailure(String message) {
                view.hideLoading();
                view.showEventIndexError(message);

            }
        }));
    }

    @Override
    final void loadEventMsgList(String startTime, String endTime,
                                String itemType, String minPrice, String maxPrice, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> listBeans,
                                List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> userLists,
                                String subReviewRole, String isOpposite, String isFinish, int pageNum, int pageSize) {
        // doOnSubscribe shows loading before the request is sent, so every path below must call
        // hideLoading.
        rxManager.addSubscription(model.getEventMsgList(startTime,endTime,itemType,minPrice,maxPrice,listBeans,userLists,subReviewRole,isOpposite,isFinish,pageNum,pageSize)
                .doOnSubscribe(this::showLoading).subscribe(new RxSubscriber() {
            @Override
            public final void onSuccess(BaseResult result) {
                // The cast assumes the emitted EventMsgList reaches onSuccess as a BaseResult.
                EventMsgList msgList = (EventMsgList) result;
                view.hideLoading();
                view.showEventMsgList(msgList);
            }

            @Override
            public final void onFailure(String message) {
                view.hideLoading();
                view.showEventListError(message);
            }
        }));
    }
    /**
     * Reads the same loading string resource that the other presenters use, through
     * getResources().
     */
    private void showLoading() {
        view.showLoading(App.getContext().getResources().getString(R.string.loading));
    }

    @Override
    public final void onAttached() {

    }
}
