/*
 * Fills one row of the recheck explanation list from an ImproveDetailListResult.DataBean.ListBean:
 * the reply text, an optional voice clip, a status icon, a time and an optional horizontal strip
 * of pictures. BaseQuickAdapter calls convert on every bind. Rows are recycled, so each step sets
 * or clears every view it touches. Voice handling goes through MediaPlayerManager's static
 * helpers. A tapped picture opens the /main/PreviewImageActivity route with the row's whole
 * picture list.
 */
package com.garbezo.sixarmscloud_app.ui.inspection.recheck;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.entity.inspection.ImproveDetailListResult;
import com.garbezo.sixarmscloud_app.ui.inspection.R;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecheckExplainAdapter extends BaseQuickAdapter<ImproveDetailListResult.DataBean.ListBean, BaseViewHolder> {

    /**
     * Built once and then added to the picture strip of many rows. It carries only the settings
     * given in the constructor.
     */
    private DividerDecoration itemDecoration;

    public RecheckExplainAdapter(Context context, int layoutResId, List<ImproveDetailListResult.DataBean.ListBean> data) {
        super(layoutResId, data);

        // A horizontal divider of size 20 drawn in colorTransparent, so it shows up only as
        // spacing between pictures.
        itemDecoration = new DividerDecoration(LinearLayout.HORIZONTAL)
                .setColor(context.getResources().getColor(R.color.colorTransparent))
                .setDividerSize(20.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImproveDetailListResult.DataBean.ListBean item) {
        ImproveDetailListResult.DataBean.ListBean bean = item;

        helper.setText(R.id.tvExplain, bean.Reply);

        RelativeLayout rlLength = helper.getView(R.id.layout_audio_length);
        LinearLayout llAnim = helper.getView(R.id.layout_audio_anim);
        View viewAnim = helper.getView(R.id.view_audio_anim);
        TextView tvRecordTime = helper.getView(R.id.tv_audio_time);
        // TextUtils.isEmpty treats a null Voice and an empty one alike, and both hide the clip.
        if (!TextUtils.isEmpty(bean.Voice)) {
            //显示录音
            rlLength.setVisibility(View.VISIBLE);
            // The duration is passed unchanged to setVoiceViewLength along with the animation
            // container. It is also written as plain digits, with no unit added here.
            int vlength = MediaPlayerManager.getVoiceDuration(bean.Voice);
            Log.i("语音", vlength + "语音长度");
            MediaPlayerManager.setVoiceViewLength(mContext, llAnim, vlength);
            tvRecordTime.setText(String.valueOf(vlength));
            // A new listener replaces the old one on each bind, so a recycled row plays this
            // bean's clip, which the anonymous class captures.
            rlLength.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MediaPlayerManager.playAudio(viewAnim, bean.Voice);
                }
            });
        } else {
            //隐藏录音
            rlLength.setVisibility(View.GONE);
        }

        int status = bean.Status;

        // Only a Status of 1 gives ic_shop; 0, 2 or any other value gives ic_supervisor.
        helper.setImageResource(R.id.iv_status, status == 1 ? R.mipmap.ic_shop : R.mipmap.ic_supervisor);
        helper.setText(R.id.tvDate, bean.Time);

        RecyclerView recycleImages = helper.getView(R.id.recycleImages);
        String pic = bean.Pic;
        if(TextUtils.isEmpty(pic)){
            recycleImages.setVisibility(View.GONE);
        }else{
            recycleImages.setVisibility(View.VISIBLE);
            // Splits at each comma, so "a.jpg,b.jpg" gives two items. A trailing comma adds no
            // item because String.split drops trailing empty strings. A Pic made only of commas
            // gives an empty array, and the branch below is skipped.
            String[] split = pic.split(",");
            if(split.length > 0){
                List<String> pictureList = Arrays.asList(split);
                // A layout manager and a new image adapter are set on every bind, replacing
                // whatever was left from the row this view showed before.
                recycleImages.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                recycleImages.setHasFixedSize(true);

                // The count check stops a recycled strip from gaining the shared decoration again
                // on each bind, which would stack the spacing.
                if(recycleImages.getItemDecorationCount() <= 0){
                    recycleImages.addItemDecoration(itemDecoration);
                }

                CommonAdapter<String> imageAdapter = new CommonAdapter<String>(mContext, R.layout.item_recheck_images, pictureList) {
                    @Override
                    protected void convert(ViewHolder holder, String s, final int position) {
                        ImageView ivImage = holder.getView(R.id.ivImage);
                        ImageView ivDelete = holder.getView(R.id.iv_delete);
                        // The item layout has a delete icon, but it stays hidden because pictures
                        // are only viewed here.
                        ivDelete.setVisibility(View.GONE);

                        Glide.with(mContext).load(s).into(ivImage);

                        ivImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The list is copied into an ArrayList because withStringArrayList
                                // takes an ArrayList, while Arrays.asList returns a different List
                                // type. position is the index of the tapped picture, for example 1
                                // for b.jpg in the example above.
                                ARouter.getInstance().build("/main/PreviewImageActivity")
                                        .withStringArrayList("preview", new ArrayList<>(pictureList))
                                        .withInt("index", position)
                                        .navigation();
                            }
                        });
                    }
                };
                recycleImages.setAdapter(imageAdapter);
            }
        }
    }
}
