/*
 * Binds one reply row under a work-circle post. It builds "sender reply-word target：content" text
 * with both names coloured, trims the reply time, and shows any attached media in a horizontal
 * nested list. It also widens a voice bar in proportion to the audio length. Tapping the voice bar
 * asks the owning FragmentWorkQuan to play the audio. The nested ReplyPicAdapter loads thumbnails
 * with Glide and, on a tap, opens either the video player or the image preview for that reply's
 * media.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity;
import com.garbezo.sixarmscloud_app.ui.common.record.PlayVideoActivity;
import com.garbezo.sixarmscloud_app.ui.main.MainActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :评论adpter
 */

public final class ReplyAdapter extends BaseQuickAdapter {
    /**
     * Used only to start voice playback from showReplyPopup.
     */
    private FragmentWorkQuan workQuanFragment;
    /**
     * BaseQuickAdapter is used raw here, so convert receives Object and casts it back to
     * RepliesBean.
     */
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
        // Falls back to the account when the display name is null or empty.
        String fromUser = TextUtils.isEmpty(repliesBean.getFromUser()) ? repliesBean.getFromUserAccount() : repliesBean.getFromUser();
        String reply;
        if (TextUtils.isEmpty(repliesBean.getToUser())) {
            // With no target user, the text is "sender：content" and only the sender name is
            // coloured.
            userColorLong = fromUser.length();
            reply = fromUser + "：" + repliesBean.getReplyContent();
        } else {
            userColorLong = fromUser.length();
            userReplyColorLong = repliesBean.getToUser().length();
            // toUser here holds the whole prefix, built as sender, then the reply word, then the
            // target name.
            toUser = fromUser + mContext.getString(R.string.comment_fragment_reply) + repliesBean.getToUser();
            reply = toUser + "：" + repliesBean.getReplyContent();
        }
        SpannableString spannableString = new SpannableString(reply);
        int textColor = mContext.getResources().getColor(R.color.work_circle_reply_user_text_color);
        // position stays 0, so this span covers the sender name at the start of the text.
        spannableString.setSpan(new ForegroundColorSpan(textColor), position, userColorLong, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (userReplyColorLong > 0) {
            // Counted back from the end of the prefix, so it covers only the target name whatever
            // the reply word's length: with sender "Ann" and target "Bo", the span is the last 2
            // characters of the prefix.
            spannableString.setSpan(new ForegroundColorSpan(textColor), toUser.length() - userReplyColorLong, toUser.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        ((TextView)helper.getView(R.id.account)).setText(spannableString);
        // Drops the first five characters and then, on the next line, the last three. The value
        // needs at least 8 characters, or substring throws; a 19-character time leaves 11.
        String time = repliesBean.getReplyTime().substring(5);
        helper.setText(R.id.uploadTime, time.substring(0,time.length()-3));
        RecyclerView recycleView = (RecyclerView) helper.getView(R.id.rvRelayMoreFile);
        RelativeLayout id_recorderLength = (RelativeLayout) helper.getView(R.id.id_reply_length);
        View anim = (View) helper.getView(R.id.id_recorder_anim);
        LinearLayout replyBackground = (LinearLayout) helper.getView(R.id.ll_reply);
        // Reset on every bind because rows are recycled.
        replyBackground.setBackgroundResource(android.R.color.transparent);
        if(repliesBean.getPic()!=null&&repliesBean.getPic().size()>0){
            // The media list is shown only when the reply has at least one attachment.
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
        // A fresh ReplyPicAdapter is made per bind and given the reply, so a tap can reach its
        // full media list and raw reply time.
        recycleView.setAdapter(new ReplyPicAdapter(this, mContext, R.layout.item_work_circle_reply_pic, repliesBean.getPic(), repliesBean));
        // 评论语音真实长度
        if(!TextUtils.isEmpty(repliesBean.getAudioUrl())) {
            try {
                // Multiplied by 1000 here and divided by 1000 in the width formula, so the width
                // uses getAudioLen's integer value.
                int audiolen = repliesBean.getAudioLen() * 1000;
                id_recorderLength.setVisibility(View.VISIBLE);
                WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                if(null != windowManager) {
                    // If the service is missing, the metrics stay zero and the computed width is
                    // 0.
                    windowManager.getDefaultDisplay().getMetrics(outMetrics);
                }
                float screenWidth = outMetrics.widthPixels;
                int len = (int) (screenWidth * 0.5F);
                //设置的最小宽度
                int mingWidth = (int) (screenWidth * 0.15F);
                ViewGroup.LayoutParams lParams = id_recorderLength.getLayoutParams();
                // Width is 15% of the screen plus 1/60 of half the screen per unit of length. On a
                // 1080 px screen with length 10, that is 162 + 9 × 10 = 252 px, before the 220 dp
                // cap.
                int width = (int) (mingWidth + len / 60f * (audiolen / 1000));
                //防止过长
                if (width > SizeUtils.dp2px(220.0f)) {
                    width = SizeUtils.dp2px(220.0f);
                }
                lParams.width = width;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while sizing, such as missing layout params, hides the bar rather
                // than breaking the bind.
                id_recorderLength.setVisibility(View.GONE);
                com.orhanobut.logger.Logger.d((Object) e.getMessage());
            }
        }else {
            //语音隐藏
            id_recorderLength.setVisibility(View.GONE);
        }
        // Set on every bind, even when the bar is hidden, and passes the row's animation view
        // along with the reply.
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

    /**
     * Keeps the whole reply so that a tap on one thumbnail can open the full list.
     */
    static final class ReplyPicAdapter extends CommonAdapter<EventListResultNew.DataBean.ListBean.RepliesBean.RepliesPicBean> {

        final ReplyAdapter adapter;
        final EventListResultNew.DataBean.ListBean.RepliesBean bean;

        ReplyPicAdapter(ReplyAdapter adapter, Context context, int layoutID, List datas,
                                 EventListResultNew.DataBean.ListBean.RepliesBean bean) {
            super(context, layoutID, datas);
            this.bean = bean;
            this.adapter = adapter;
        }

        @Override
        protected final void convert(ViewHolder holder, com.garbezo.sixarmscloud_app.entity.main.EventListResultNew.DataBean.ListBean.RepliesBean.RepliesPicBean picSrc, final int position) {
            ImageView picView = holder.getView(R.id.iv_reply_pic);
            int placeholder = R.mipmap.ic_load_def;
            // The same placeholder is shown while loading and on error, and images are
            // centre-cropped.
            Glide.with(mContext).load(picSrc.getUrl()).apply(RequestOptions.centerCropTransform()).apply(RequestOptions.placeholderOf(placeholder))
                    .apply(RequestOptions.errorOf(placeholder)).into(picView);
            picView.setOnClickListener((v) -> {
                        // Each thumbnail passes its own position, which the image preview uses as
                        // its start index.
                        openPreview(bean, position, v);
                    }
            );
        }

        /**
         * 预览回复的图片
         */
        private void openPreview(EventListResultNew.DataBean.ListBean.RepliesBean bean, int position, View view) {
            // Opening requires a non-empty media list; otherwise a tap does nothing.
            if (bean.getPic() != null && bean.getPic().size() > 0) {
                Log.w("FragmentWorkCircle", "convert: 查看大图");
                //隐藏输入键盘
                EventBus.getDefault().post("eventBusHideSoftInput");
                List<EventListResultNew.DataBean.ListBean.RepliesBean.RepliesPicBean> picList = bean.getPic();
                // Only the first attachment's type decides. Type 2 plays the first URL whatever
                // was tapped, type 1 previews all URLs, and any other type does nothing.
                if (picList.get(0).getType() == 2) {//视频
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    intent.putExtra("url", picList.get(0).getUrl());
                    mContext.startActivity(intent);
                } else if (picList.get(0).getType() == 1) {//图片
                    // 预览图片所需图片的地址集合
                    ArrayList<String> picUrls = new ArrayList<>();
                    for (int i = 0; i < bean.getPic().size(); i++) {
                        picUrls.add(bean.getPic().get(i).getUrl());
                    }
                    Intent intent = new Intent(mContext, PreviewImageActivity.class);
                    // The raw reply time is passed here, not the trimmed form shown in the row.
                    intent.putExtra("uploadTime", bean.getReplyTime());
                    // 点击的第几张图片
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("preview", picUrls);
                    mContext.startActivity(intent);
                }
            }
        }
    }
}
