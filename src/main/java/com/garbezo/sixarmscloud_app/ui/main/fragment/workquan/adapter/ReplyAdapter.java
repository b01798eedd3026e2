package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;

import java.util.List;

/**
 * Description :评论adpter
 */

public final class ReplyAdapter extends BaseQuickAdapter {
    private FragmentWorkQuan workQuanFragment;
    public ReplyAdapter(int layoutResId, FragmentWorkQuan workQuanFragment, List<EventListResultNew.DataBean.ListBean.RepliesBean> data) {
        super(layoutResId, data);
        this.workQuanFragment = workQuanFragment;

    }

    @Override
    protected final void convert(BaseViewHolder helper, Object o) {
        EventListResultNew.DataBean.ListBean.RepliesBean repliesBean = ((EventListResultNew.DataBean.ListBean.RepliesBean) o);
        int userColorLong = 0;
        int userReplyColorLong = 0;
        String toUser = null;
        int position = 0;
        // The account name is the fallback when the display name is empty.
        String fromUser = TextUtils.isEmpty(repliesBean.getFromUser()) ? repliesBean.getFromUserAccount() : repliesBean.getFromUser();
        String reply;
        if (TextUtils.isEmpty(repliesBean.getToUser())) {
            // Highlighting covers only the sender name at the start of the text, e.g. "Amy：hi"
            // colours characters 0 to 3.
            userColorLong = fromUser.length();
            reply = fromUser + "：" + repliesBean.getReplyContent();
        } else {
            userColorLong = fromUser.length();
            // A length above zero later turns on a second highlight for the recipient name.
            userReplyColorLong = repliesBean.getToUser().length();
            toUser = fromUser + mContext.getString(R.string.comment_fragment_reply) + repliesBean.getToUser();
            reply = toUser + "：" + repliesBean.getReplyContent();
        }
        SpannableString spannableString = new SpannableString(reply);
        int textColor = mContext.getResources().getColor(R.color.work_circle_reply_user_text_color);
        spannableString.setSpan(new ForegroundColorSpan(textColor), position, userColorLong, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (userReplyColorLong > 0) {
            // The recipient name ends toUser, so its span starts at toUser.length() minus its own
            // length, e.g. "AmyreplyBob" is 11 long and Bob sits at 8 to 11.
            spannableString.setSpan(new ForegroundColorSpan(textColor), toUser.length() - userReplyColorLong, toUser.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        ((TextView)helper.getView(R.id.account)).setText(spannableString);
        // Drops the first five characters and then the last three of the remainder, so the reply
        // time must be at least eight characters long or substring throws.
        String time = repliesBean.getReplyTime().substring(5);
        helper.setText(R.id.uploadTime, time.substring(0,time.length()-3));
        RecyclerView recycleView = (RecyclerView) helper.getView(R.id.rvRelayMoreFile);
        RelativeLayout id_recorderLength = (RelativeLayout) helper.getView(R.id.id_reply_length);
        View anim = (View) helper.getView(R.id.id_recorder_anim);
        LinearLayout replyBackground = (LinearLayout) helper.getView(R.id.ll_reply);
        // Resets the background because the row view may be recycled.
        replyBackground.setBackgroundResource(android.R.color.transparent);
        if(repliesBean.getPic()!=null&&repliesBean.getPic().size()>0){
            recycleView.setVisibility(View.VISIBLE);
        }else{
            recycleView.setVisibility(View.GONE);
        }
        // 设置管理器
        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 加入分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.recycler_view_item_decoration_transparent_ver));
        // A divider is added only once, so recycled rows keep a single decoration.
        if (recycleView.getItemDecorationCount() == 0) {
            recycleView.addItemDecoration(itemDecoration);
        }
        // A new nested adapter is made per bind, so the image click handlers always see this row's
        // reply.
        recycleView.setAdapter(new ReplyAdapter$1(this, mContext, R.layout.item_work_circle_reply_pic, repliesBean.getPic(), repliesBean));
        // 评论语音真实长度
        if(!TextUtils.isEmpty(repliesBean.getAudioUrl())) {
            try {
                // Converts to milliseconds here and back to seconds below, so the width grows with
                // whole seconds only.
                int audiolen = repliesBean.getAudioLen() * 1000;
                id_recorderLength.setVisibility(View.VISIBLE);
                WindowManager wm1 = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                if(null != wm1) {
                    // Without a WindowManager the metrics keep zero width, so the bubble width
                    // becomes zero.
                    wm1.getDefaultDisplay().getMetrics(outMetrics);
                }
                float screenWidth = outMetrics.widthPixels;
                int len = (int) (screenWidth * 0.5F);
                //设置的最小宽度
                int mingWidth = (int) (screenWidth * 0.15F);
                ViewGroup.LayoutParams lParams = id_recorderLength.getLayoutParams();
                // The width starts at 15% of the screen and adds 1/60 of half the screen per
                // second. For example, on a 1080 px screen a 30 s clip gives 162 + 270 = 432 px
                // before the cap.
                int width = (int) (mingWidth + len / 60f * (audiolen / 1000));
                //防止过长
                if (width > SizeUtils.dp2px(220.0f)) {
                    // Caps the width at 220 dp converted to pixels.
                    width = SizeUtils.dp2px(220.0f);
                }
                lParams.width = width;
            } catch (Exception e) {
                e.printStackTrace();
                id_recorderLength.setVisibility(View.GONE);
                com.orhanobut.logger.Logger.d((Object) e.getMessage());
            }
        }else {
            //语音隐藏
            id_recorderLength.setVisibility(View.GONE);
        }
        // The listener is set even when the voice view is hidden.
        id_recorderLength.setOnClickListener(v -> showReplyPopup(repliesBean,anim,v));

    }


    /**
     * 播放语音
     */
    private void showReplyPopup(EventListResultNew.DataBean.ListBean.RepliesBean repliesBean,  View anim,View v) {
        // Plays only when hosted in MainActivity; the audio address is passed as the voice source.
        if (mContext instanceof MainActivity){
            workQuanFragment.playVoice(repliesBean.getAudioUrl(), anim);
        }
    }
}
