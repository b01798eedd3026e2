/*
 * Handles a tap on one row of the smart-cash message list. If the row's DataType is "Event" it
 * opens the video screen, otherwise one of two report screens chosen by ReportType, and it then
 * marks the row and the fragment's message list as read. The adapter's convert creates the
 * listener and fixes the adapter, the row's entity and its view holder at that point. The owning
 * fragment is reached through the adapter. onClick does not act directly: it passes the click,
 * with this listener, the view and a join point, to SingleClickAspect.aroundClick. onItemClick
 * holds the navigation and read-marking steps and reads all state through the listener it is
 * given.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.entity.smartcash.EventMsgList;
import com.garbezo.sixarmscloud_app.entity.smartcash.ScMessageResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagedetailreport.MessageDetailReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagereport.MessageReportActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.MessageVideoActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 消息列表项点击监听
 */
class ItemClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; it is created once in the static initializer and
     * reused by every click.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    /**
     * 消息列表适配器
     */
    final SmartCashFragment.MessageAdapter messageAdapter;
    /**
     * 实体
     */
    final ScMessageResult.DataEntity.ListEntity entity;
    /**
     * 列表项ViewHolder
     */
    final BaseViewHolder helper;

    /**
     * Created anew on every row bind, so the listener refers to the entity and holder bound at
     * that moment.
     */
    ItemClickListener(SmartCashFragment.MessageAdapter messageAdapter, ScMessageResult.DataEntity.ListEntity entity,
                             BaseViewHolder helper) {
        this.messageAdapter = messageAdapter;
        this.entity = entity;
        this.helper = helper;
    }

    /**
     * ITEM点击事件切片
     */
    static final void onItemClick(ItemClickListener callbackTaskUtils) {
        com.orhanobut.logger.Logger.t(SmartCashFragment.MessageAdapter.TAG).i("收银点击事件");
        Intent intent = new Intent();
        // equals is called on DataType, so DataType must not be null here; any value other than
        // "Event" is handled as a report.
        if (callbackTaskUtils.entity.DataType.equals("Event")) {
            intent.setClass(callbackTaskUtils.messageAdapter.fragment.activity, MessageVideoActivity.class);

            //                    传递事件数据
            intent.putExtra("eventBean", new EventMsgList.DataEntity.ListEntity(callbackTaskUtils.entity.Title,
                    callbackTaskUtils.entity.ShopAlias, callbackTaskUtils.entity.ShopNo,
                    "", callbackTaskUtils.entity.StartTime,
                    callbackTaskUtils.entity.EndTime, callbackTaskUtils.entity.CrmUUId, callbackTaskUtils.entity.InfoId,
                    callbackTaskUtils.entity.EventTime, callbackTaskUtils.entity.EventType, callbackTaskUtils.entity.IsRelated));
            //                            传递消息数据

            intent.putExtra("messageBean", callbackTaskUtils.entity);
            // Event screens are started for a result with the shared requestCode (100); the
            // fragment's onActivityResult only calls super.
            callbackTaskUtils.messageAdapter.fragment.startActivityForResult(intent, SmartCashFragment.requestCode);
        } else {
            //报表：
            if (callbackTaskUtils.entity.ReportType == 1) {
                // ReportType 1 opens MessageReportActivity; any other value, 0 included, opens
                // MessageDetailReportActivity.
                intent.setClass(callbackTaskUtils.messageAdapter.fragment.activity, MessageReportActivity.class);
            } else {
                intent.setClass(callbackTaskUtils.messageAdapter.fragment.activity, MessageDetailReportActivity.class);
            }

            // Report screens receive only the stat method, id and title, and they are started
            // without a request code.
            intent.putExtra("statMethod", callbackTaskUtils.entity.StatMethod);

            intent.putExtra("id", callbackTaskUtils.entity.Id);
            intent.putExtra("reportName", callbackTaskUtils.entity.Title);

            callbackTaskUtils.messageAdapter.fragment.startActivity(intent);
        }

        // Updates the visible row directly instead of rebinding it: the unread badge is hidden and
        // the title takes the read colour, matching what convert draws when IsRead is not 0.
        callbackTaskUtils.helper.setGone(R.id.tvIsRead, false);

        ((TextView) callbackTaskUtils.helper.getView(R.id.eventName)).setTextColor(callbackTaskUtils.messageAdapter.fragment.getResources().getColor(R.color.text_color));

        //    修改数据集合
        for (int i = 0; i < callbackTaskUtils.messageAdapter.fragment.messages.size(); i++) {
            // Sets IsRead = 1 on every entry with the same Id, so a later rebind shows the row as
            // read; nothing is sent to the server here.
            if (callbackTaskUtils.entity.Id == callbackTaskUtils.messageAdapter.fragment.messages.get(i).Id) {
                callbackTaskUtils.messageAdapter.fragment.messages.get(i).IsRead = 1;
            }
        }
    }

    // ITEM点击事件
    @Override
    public void onClick(View view) {
        try {
            // The click is handed to SingleClickAspect.aroundClick as a closure over this
            // listener, the view and this join point rather than being handled inline.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] objArr = new Object[]{this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new SmartCashCallbackTask(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, propagates unchanged, because onClick
            // cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    // 不经包装地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // Builds the onClick join-point description once per class load for use by the aspect.
        Factory factory = new Factory("SmartCashFragment.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.ItemClickListener", "android.view.View", "view", "", "void"), 435);
    }

}
