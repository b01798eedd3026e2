/*
 * Handles a tap on the withdraw popup of one reply. The click passes through SingleClickAspect.
 * onWithdrawClick then opens the withdraw confirmation only if the reply is under two minutes old;
 * otherwise it shows a time-limit toast.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WithdrawClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("WithdrawClickListener.java", WithdrawClickListener.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.WithdrawClickListener",
                                "android.view.View", "v", "", "void"), 223);
    }

    final CommentFragment fragment;
    /**
     * Row position captured when the popup was built, used to index the fragment's commentList.
     */
    final int position;

    WithdrawClickListener(CommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, v);
            Object[] state = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new WithdrawClickInvoker(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Does nothing while commentList is null or empty. The position is looked up in the current
     * list when the tap happens.
     */
    static final void onWithdrawClick(final WithdrawClickListener listener) {
        if (listener.fragment.commentList != null && listener.fragment.commentList.size() > 0) {
            CommentMsgReply.DataBean.ListBean listBean = listener.fragment.commentList.get(listener.position);

            String replyTime = listBean.getReplyTime();
            long replyTimeMillis;
            Date replyDate = DateUtils.parseDate(replyTime, "yyyy-MM-dd HH:mm:ss");
            // An unparseable reply time becomes 0. The age then equals the current epoch time, far
            // above the limit, so the toast is shown.
            if (replyDate == null) {
                replyTimeMillis = 0;
            } else {
                replyTimeMillis = replyDate.getTime();
            }
            long current = System.currentTimeMillis();
            // The limit is 1000 × 60 × 2 = 120000 ms. Example: a reply at 10:00:00 tapped at
            // 10:01:30 is 90000 ms old, so the dialog opens.
            if (current - replyTimeMillis < 1000 * 60 * 2) {
                listener.fragment.showWithdrawDialog(listBean.getId());
            } else {
                CommentFragment.showToast(listener.fragment.activity.getString(R.string.comment_fragment_withdraw_max_time));

            }


        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
