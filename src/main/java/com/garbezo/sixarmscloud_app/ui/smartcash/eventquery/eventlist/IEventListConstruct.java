/*
 * Defines the event list screen's model, view and presenter roles. The presenter passes dates and
 * filter selections to the model. It then reports the index or the message list to the view, with
 * a separate error callback for each request plus loading start and end.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import rx.Observable;

import com.garbezo.sixarmscloud_app.base.BaseModel;
import com.garbezo.sixarmscloud_app.base.BasePresenter;
import com.garbezo.sixarmscloud_app.base.PresenterView;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;

import java.util.List;

public interface IEventListConstruct {

    interface IEventListModel extends BaseModel {

        /**
         * Takes two strings named as a time range and returns the index used to build the filters.
         */
        Observable<EventIndexResult> getEventIndex2(String startTime, String endTime);

        /**
         * Takes the time range, item type, price bounds, two lists of selected index item beans,
         * three flag strings and the page values. The model forwards them unchanged into the
         * request body.
         */
        Observable<EventMsgList> getEventMsgList(String startTime, String endTime,
                                                    String itemType, String minPrice, String maxPrice, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> listBeans,
                                                    List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> userLists,
                                                    String subReviewRole, String isOpposite, String isFinish, int pageNum, int pageSize);
    }

    interface IEventListView extends PresenterView {

        /**
         * Despite its name, the parameter carries the fetched index, not a view.
         */
        void showEventIndex(EventIndexResult view);

        void showEventMsgList(EventMsgList view);

        /**
         * Index and list failures have separate callbacks that receive only a message string, so
         * the view can tell which request failed.
         */
        void showEventIndexError(String view);

        void showEventListError(String view);

        /**
         * The string is the loading text to display.
         */
        void showLoading(String view);

        void hideLoading();
    }

    /**
     * The load methods are package-private, so only classes in this package can start these
     * requests.
     */
    abstract class IEventListPersenter extends BasePresenter<IEventListModel, IEventListView> {
        abstract void loadEventIndex(String iShopId, String userId);

        abstract void loadEventMsgList(String startTime, String endTime,
                                       String itemType, String minPrice, String maxPrice, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> listBeans,
                                       List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> userLists,
                                       String subReviewRole, String isOpposite, String isFinish, int pageNum, int pageSize);

    }
}
