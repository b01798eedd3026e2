/*
 * Fills each reply row of an AbsListView from one RelayListBean with a header line, the reply
 * time, a horizontal strip of pictures and a voice-note button. Rows are reused, so convert() sets
 * every visibility and listener on each call, not only when data is present.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.main.EventDetailResult;
import com.garbezo.sixarmscloud_app.ui.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * The replies of one event in the reply screen's list: "sender reply receiver：text", the reply
 * time, its pictures and its voice note; a tap on the voice note is handed to the click listener
 * with the note's animation view.
 */
public class RelayListAdapter extends CommonAdapter<EventDetailResult.DataBean.RelayListBean> {
    /**
     * Optional; taps on a voice note do nothing while it is null.
     */
    private OnReplyClickListener clickListener;

    public RelayListAdapter(Context context, int layoutId, List<EventDetailResult.DataBean.RelayListBean> datas) {
        super(context, layoutId, datas);
    }

    public final void setClickListener(OnReplyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(ViewHolder holder, EventDetailResult.DataBean.RelayListBean bean, int position) {
        // A missing sender, content or time shows as empty text rather than the word null that
        // concatenation would produce.
        String from = bean.mFromUser == null ? "" : bean.mFromUser;
        // With mFromUser "A", mToUser "B" and mReplyContent1 "ok", the header reads A, the
        // comment_fragment_reply string, B, then "：ok"; with no receiver it is just "A：ok".
        String text = TextUtils.isEmpty(bean.mToUser) ? from
                : from + mContext.getString(R.string.comment_fragment_reply) + bean.mToUser;
        holder.setText(R.id.account, text + "：" + (bean.mReplyContent1 == null ? "" : bean.mReplyContent1));
        holder.setText(R.id.uploadTime, bean.mReplyTime == null ? "" : bean.mReplyTime);

        RecyclerView pictures = holder.getView(R.id.rvRelayMoreFile);
        if (bean.mAryPicList != null && !bean.mAryPicList.isEmpty()) {
            pictures.setVisibility(View.VISIBLE);
            pictures.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A new layout manager and picture adapter are set on each bind, so a reused row never
            // keeps the previous reply's pictures.
            pictures.setAdapter(new com.zhy.adapter.recyclerview.CommonAdapter<String>(mContext, R.layout.item_work_circle_reply_pic, bean.mAryPicList) {
                @Override
                protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder picHolder, String url, int picPosition) {
                    ImageView imageView = picHolder.getView(R.id.iv_reply_pic);
                    GlideImageLoader.loadImage(mContext, url, R.mipmap.ic_load_def, R.mipmap.ic_load_def, imageView);
                }
            });
        } else {
            pictures.setVisibility(View.GONE);
        }

        View voice = holder.getView(R.id.id_reply_length);
        View anim = holder.getView(R.id.id_recorder_anim);
        // mReplyContent2 holds the voice note; when it is empty, the button is hidden and the
        // listener left from an earlier bind is cleared.
        if (TextUtils.isEmpty(bean.mReplyContent2)) {
            voice.setVisibility(View.GONE);
            voice.setOnClickListener(null);
        } else {
            voice.setVisibility(View.VISIBLE);
            // The lambda captures this bind's anim view and bean and reads clickListener at tap
            // time, so a listener set after binding still receives the tap.
            voice.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onClick(R.id.id_reply_length, anim, bean);
                }
            });
        }
    }

    /**
     * viewId is the tapped part of the row, view the view to animate, bean the reply.
     */
    public interface OnReplyClickListener {
        void onClick(int viewId, View view, EventDetailResult.DataBean.RelayListBean bean);
    }
}
