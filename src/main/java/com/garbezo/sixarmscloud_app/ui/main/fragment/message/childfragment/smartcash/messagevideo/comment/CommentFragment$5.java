package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.util.DateUtils;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on the withdraw popup, routed through the click aspect like the fragment's own clicks.
 */
class CommentFragment$5 implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickTrace;

    static {
        Factory factory;
        clickTrace = (factory = new Factory("CommentFragment.java", CommentFragment$5.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentFragment$3",
                                "android.view.View", "v", "", "void"), 223);
    }

    final CommentFragment fragment;
    final int position;

    CommentFragment$5(CommentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickTrace, this, this, v);
            Object[] objArr = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new CommentFragment5Invoker(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * A reply can be withdrawn only within 2 minutes (120000 ms) of its ReplyTime. ReplyTime is
     * parsed in the device's time zone.
     */
    static final void onWithdrawClick(final CommentFragment$5 $this) {
        if ($this.fragment.commentList != null && $this.fragment.commentList.size() > 0) {
            CommentMsgReply.DataBean.ListBean listBean = $this.fragment.commentList.get($this.position);

            String replyTime = listBean.getReplyTime();
            long l;
            Date date2 = DateUtils.parseDate(replyTime, "yyyy-MM-dd HH:mm:ss");
            // An unparseable time counts as epoch 0, so it is always past the limit and the toast
            // is shown.
            if (date2 == null) {
                l = 0;
            } else {
                l = date2.getTime();
            }
            long current = System.currentTimeMillis();
            // Example: a reply at 10:00:00 can be withdrawn until just before 10:02:00.
            if (current - l < 1000 * 60 * 2) {
                $this.fragment.showWithdrawDialog(listBean.getId());
            } else {
                CommentFragment.showToast($this.fragment.activity.getString(R.string.comment_fragment_withdraw_max_time));

            }


        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
