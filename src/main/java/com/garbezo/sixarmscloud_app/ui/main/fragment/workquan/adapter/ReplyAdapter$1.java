package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity;
import com.garbezo.sixarmscloud_app.ui.common.record.PlayVideoActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Nested adapter for one reply's pictures or video. It keeps the reply so the click handler can
 * read the whole picture list.
 */
final class ReplyAdapter$1 extends CommonAdapter<EventListResultNew.DataBean.ListBean.RepliesBean.RepliesPicBean> {

    final ReplyAdapter adapter;
    final EventListResultNew.DataBean.ListBean.RepliesBean bean;

    ReplyAdapter$1(ReplyAdapter adapter, Context context, int layoutID, List datas,
                             EventListResultNew.DataBean.ListBean.RepliesBean bean) {
        super(context, layoutID, datas);
        this.bean = bean;
        this.adapter = adapter;
    }

    @Override
    protected final void convert(ViewHolder holder, com.garbezo.sixarmscloud_app.entity.main.EventListResultNew.DataBean.ListBean.RepliesBean.RepliesPicBean picSrc, final int position) {
        ImageView voiceIcon = holder.getView(R.id.iv_reply_pic);
        int placeholder = R.mipmap.ic_load_def;
        // The same placeholder is used while loading and on error.
        Glide.with(mContext).load(picSrc.getUrl()).apply(RequestOptions.centerCropTransform()).apply(RequestOptions.placeholderOf(placeholder))
                .apply(RequestOptions.errorOf(placeholder)).into(voiceIcon);
        voiceIcon.setOnClickListener((v) -> {
                    openPreview(bean, position, v);
                }
        );
    }

    /**
     * 预览回复的图片
     */
    private void openPreview(EventListResultNew.DataBean.ListBean.RepliesBean bean, int position, View view) {
        // Checks the reply's list rather than the clicked item, so an empty list does nothing.
        if (bean.getPic() != null && bean.getPic().size() > 0) {
            Log.w("FragmentWorkCircle", "convert: 查看大图");
            //隐藏输入键盘
            EventBus.getDefault().post("eventBusHideSoftInput");
            List<EventListResultNew.DataBean.ListBean.RepliesBean.RepliesPicBean> picList = bean.getPic();
            // Only the first entry's type decides the path. Type 2 plays that single video,
            // whichever item was clicked; other types do nothing.
            if (picList.get(0).getType() == 2) {//视频
                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                intent.putExtra("url", picList.get(0).getUrl());
                mContext.startActivity(intent);
            } else if (picList.get(0).getType() == 1) {//图片
                // 预览图片所需图片的地址集合
                ArrayList<String> strArrayList = new ArrayList<>();
                // All URLs are passed, together with the clicked index, so the preview opens at
                // the tapped picture and can page through the rest.
                for (int i = 0; i < bean.getPic().size(); i++) {
                    strArrayList.add(bean.getPic().get(i).getUrl());
                }
                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                intent.putExtra("uploadTime", bean.getReplyTime());
                // 点击的第几张图片
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("preview", strArrayList);
                mContext.startActivity(intent);
            }
        }
    }
}
