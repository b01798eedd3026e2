/*
 * Builds the two event list requests. The first is the event index, used for the filters. The
 * second is the paged event message list, with every filter packed into one request body. Each
 * call sends the stored login token and the id from DeviceUtil.getDeviceId2(), and composes the
 * Observable with RxSchedulers.ioToMain().
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.eventquery.eventlist;

import rx.Observable;

import com.garbezo.sixarmscloud_app.api.Api;
import com.garbezo.sixarmscloud_app.base.RxSchedulers;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.DeviceUtil;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventIndexResult;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgListExtBean;

import java.util.List;

public class EventListModel implements IEventListConstruct.IEventListModel {

    @Override
    public final Observable<EventIndexResult> getEventIndex2(String startTime, String endTime) {
        // startTime and endTime fill the two string slots of getEventIndex. The fixed page 0 and
        // size 10000 ask for up to 10000 entries in one request.
        return Api.getInstance().mService.getEventIndex(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(), startTime, endTime, 0,10000).compose(RxSchedulers.ioToMain());
    }

    @Override
    public final Observable<EventMsgList> getEventMsgList(String startTime, String endTime, String itemType, String minPrice,
                                                       String maxPrice, List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> listBeans,
                                                       List<EventIndexResult.DataBean.ListBean.ItemDataBean.ItemListBean> userLists,
                                                       String subReviewRole, String isOpposite, String isFinish, int pageNum, int pageSize) {
        // All twelve filter and paging values go into a single EventMsgListExtBean in the order
        // received, including both selection lists.
        return Api.getInstance().mService.getEventMsgListExt(AppPreferences.getLoginResult().mLoginResultData.mVToken,
                DeviceUtil.getDeviceId2(), new EventMsgListExtBean(startTime,endTime,itemType,minPrice,maxPrice,listBeans,userLists,subReviewRole,isOpposite,isFinish,pageNum,pageSize)).compose(RxSchedulers.ioToMain());
    }
}
