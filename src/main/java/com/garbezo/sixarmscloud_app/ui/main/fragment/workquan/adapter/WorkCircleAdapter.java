/*
 * Binds each work-circle entry (an EventListResultNew.DataBean.ListBean) into a row. The row shows
 * shop, time, person, improvement status, description, an optional voice clip, a horizontal strip
 * of pictures or videos, and replies limited to the first two until a footer is tapped. bindItem
 * builds fresh nested adapters and click listeners on every bind. Location, status and show-more
 * taps pass through SingleClickAspect.aroundClick via the closure classes, which call back into
 * each listener's static handleClick. Audio state in playingView and animationDrawable is shared
 * by all rows, so starting a clip resets the previous row, and stopAudio clears that state.
 * Callers plug in behaviour through three setter-registered listeners.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.entity.main.ReplyMsgEvent;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity;
import com.garbezo.sixarmscloud_app.ui.common.record.PlayVideoActivity;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;
import com.garbezo.sixarmscloud_app.view.DividerDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class WorkCircleAdapter extends BaseRecyclerAdapter {

    /**
     * Used for resources, strings, inflation and layout managers in every bind, so it must be
     * non-null from construction on.
     */
    private Context context;
    /**
     * Built once in the constructor and added to each picture strip at most once, so every row's
     * strip shares this one instance.
     */
    private final DividerDecoration dividerDecoration;
    /**
     * Recorder animation view of the row whose clip was last started, or null. It is shared across
     * all rows, so starting a clip in one row resets the icon in another.
     */
    private View playingView;
    /**
     * Background of playingView, taken in toggleAudio. It is stopped and cleared before another
     * clip starts and in stopAudio.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Package-private so the nested listeners' handleClick methods can read them through their
     * adapter field. Each stays null until its setter runs and is null-checked before use.
     */
    LocationClickListener locationListener;
    ImproveClickListener improveListener;
    MediaOpenListener mediaOpenListener;

    public WorkCircleAdapter(Context context, FragmentWorkQuan fragment) {
        Log.w("WorkCircleAdapter", "WorkCircleAdapter: ");
        this.context = context;
        this.fragment = fragment;
        dividerDecoration = new DividerDecoration(0)
                .setColor(context.getResources().getColor(R.color.white))
                .setDividerSize(30.0F);
    }

    /**
     * Passed to each ReplyAdapter built in bindItem. It is assigned in the constructor even though
     * it is declared after it.
     */
    private FragmentWorkQuan fragment;

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself. Every
     * content row uses this one layout and WorkCircleViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        return new WorkCircleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_circle_list, parent, false));
    }

    /**
     * Expects o to be an EventListResultNew.DataBean.ListBean; any other type fails the cast on
     * the first line. Only WorkCircleViewHolder holders are filled. Both nested adapters and all
     * listeners are rebuilt on each bind, so a recycled row keeps nothing from its previous item
     * except view state that a branch below leaves untouched.
     */
    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    @Override
    public final void bindItem(final RecyclerView.ViewHolder holder, int position, Object o) {
        final EventListResultNew.DataBean.ListBean bean = (EventListResultNew.DataBean.ListBean) o;
        Resources resources = context.getResources();
        if (holder instanceof WorkCircleViewHolder) {
            WorkCircleViewHolder viewHolder = (WorkCircleViewHolder) holder;
            /*商户名称*/
            viewHolder.shopNameView.setText(bean.getOrgName() + "(" + bean.getShopId() + ")");
            /*时间*/
            String time = bean.getOperateTime().substring(5);
            // Keeps operateTime minus its first 5 and last 3 characters. For a 19-character value,
            // substring(5) leaves 14 characters and the second cut keeps the first 11. operateTime
            // must be non-null and at least 8 characters long for both cuts to succeed.
            viewHolder.startTimeView.setText(time.substring(0, time.length() - 3));
            /*人员*/
            viewHolder.personView.setText(context.getString(R.string.taskMaker) + (TextUtils.isEmpty(bean.getUserName()) ? bean.getUserAccount() : bean.getUserName()));
            /*状态*/
            viewHolder.statusView.setText(bean.getOperateStatus() == 0 ? R.string.work_circle_unimproved : R.string.work_circle_improved);
            // operateStatus 0 selects the unimproved text, color and background. Any other value,
            // not only 1, gets the improved set.
            viewHolder.statusView.setTextColor(resources.getColor(bean.getOperateStatus() == 0 ? R.color.color_unimproved : R.color.color_improved));
            viewHolder.statusView.setBackgroundResource(bean.getOperateStatus() == 0 ? R.mipmap.ic_work_circle_unimproved : R.mipmap.ic_work_circle_improved);
            /*问题描述*/
            viewHolder.problemView.setText(context.getString(R.string.event_content) + bean.getContent());
            /*长度*/
            viewHolder.recorderTimeView.setText(bean.getAudioLen() == 0 ? "" : bean.getAudioLen() + "\"");
            /*语音播放*/
            RelativeLayout recorderLayout = viewHolder.recorderLayout;
            View backgroundView = viewHolder.backgroundView;
            View recorderAnimView = viewHolder.recorderAnimView;
            /*图片*/
            RecyclerView fileRecyclerView = viewHolder.fileRecyclerView;
            // When getPic() is null nothing in this block runs, so the picture views keep the
            // visibility and adapter from this holder's previous bind.
            ImageView picImageView = viewHolder.picImageView;
            if (bean.getPic() != null) {
                if (bean.getPic().size() > 0) {
                    bean.getPic().get(0).getUrl();
                    // The cover image is hidden in both branches. The strip is shown only when at
                    // least one entry exists.
                    picImageView.setVisibility(View.GONE);
                    fileRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    picImageView.setVisibility(View.GONE);
                    fileRecyclerView.setVisibility(View.GONE);
                }
                // The layout manager and adapter are replaced on every bind because the holder may
                // be recycled for a different bean.
                fileRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                fileRecyclerView.setHasFixedSize(true);
                // Decorations persist on a recycled RecyclerView, so this count check stops the
                // shared divider from being added again on each bind.
                if (fileRecyclerView.getItemDecorationCount() <= 0) {
                    fileRecyclerView.addItemDecoration(dividerDecoration);
                }
                fileRecyclerView.setAdapter(new CommonAdapter<EventListResultNew.DataBean.ListBean.PicBean>(context, R.layout.item_work_circle_pic, bean.getPic()) {
                    @Override
                    protected void convert(ViewHolder viewHolder2, final EventListResultNew.DataBean.ListBean.PicBean item, final int position2) {
                        ImageView imageView = (ImageView) viewHolder2.getView(R.id.iv_pic);
                        GlideImageLoader.loadRoundedImage(mContext, item.getUrl(), 5, imageView);
                        // position2 is the tapped entry's index in bean.getPic(), because the
                        // adapter was given that list directly.
                        imageView.setOnClickListener(v -> openPreview(bean, position2, item, v));
                    }

                    /*私有的预览*/
                    private void openPreview(EventListResultNew.DataBean.ListBean bean, int position2, EventListResultNew.DataBean.ListBean.PicBean item, View v) {
                        // Type 2 opens PlayVideoActivity with that entry's URL, and type 1 opens
                        // PreviewImageActivity at index position2. Any other type starts nothing.
                        if (ObjectUtils.isNotEmpty(bean.getPic())) {
                            EventListResultNew.DataBean.ListBean.PicBean bean2 = bean.getPic().get(position2);
                            if (bean2.getType() == 2) {
                                //视频预览
                                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                                intent.putExtra("url", bean2.getUrl());
                                mContext.startActivity(intent);
                            } else if (bean2.getType() == 1) {
                                // Every entry's URL is collected, whatever its type, so the index
                                // passed below still points at the tapped entry. With entries
                                // image, video, image and the last one tapped, index 2 selects the
                                // third URL.
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < bean.getPic().size(); i++) {
                                    list.add(bean.getPic().get(i).getUrl());
                                }
                                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                                intent.putExtra("uploadTime", bean.getOperateTime());
                                intent.putExtra("index", position2);
                                intent.putStringArrayListExtra("preview", list);
                                mContext.startActivity(intent);
                            }
                        }
                        // Runs after every picture tap, even when no activity was started, so the
                        // listener is also told about types other than 1 and 2 and about empty
                        // lists.
                        if (mediaOpenListener != null) mediaOpenListener.onMediaOpened();
                    }
                });
            }
            // Tapping the replies text reports this row's position, its bean and the text's screen
            // location to locationListener, going through SingleClickAspect first.
            viewHolder.repliesTextView.setOnClickListener(new LocationViewClickListener(this, holder, position, bean));
            // Tapping the status badge reaches improveListener only while operateStatus is 0; see
            // ImproveViewClickListener.handleClick.
            viewHolder.statusView.setOnClickListener(new ImproveViewClickListener(this, bean, position));
            // The voice row is shown only for a non-empty audio URL. The click listener below is
            // set either way.
            if (!TextUtils.isEmpty(bean.getAudioUrl())) {
                recorderLayout.setVisibility(View.VISIBLE);
            } else {
                recorderLayout.setVisibility(View.GONE);
            }
            // Each row passes its own recorderAnimView, which toggleAudio compares with
            // playingView to decide between stopping and starting.
            backgroundView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleAudio(recorderAnimView, bean, v);
                }
            });
            /*回复列表*/
            RecyclerView replyListView = viewHolder.replyListView;
            // Same guard as the picture strip, but here a new DividerDecoration is created the
            // first time each reply list is bound.
            if (replyListView.getItemDecorationCount() <= 0) {
                replyListView.addItemDecoration(new DividerDecoration(1).withMargin().setColor(context.getResources().getColor(R.color.colorLGray)));
            }
            replyListView.setLayoutManager(new LinearLayoutManager(context));
            // result is the reply adapter's starting list. Either the first two replies or all of
            // them are added to it before replaceData.
            List<EventListResultNew.DataBean.ListBean.RepliesBean> result = new ArrayList<>();
            // A new ReplyAdapter per bind drops any footer or expanded replies left over from the
            // previous bean.
            ReplyAdapter adapter = new ReplyAdapter(R.layout.item_reply_event, fragment, result);
            replyListView.setAdapter(adapter);
            // ObjectUtils.isNotEmpty is false for both null and an empty list, so either one hides
            // the reply list.
            if (ObjectUtils.isNotEmpty(bean.getReplies())) {/*有回复*/
                replyListView.setVisibility(View.VISIBLE);
                final List<EventListResultNew.DataBean.ListBean.RepliesBean> replies = bean.getReplies();
                // With more than two replies, the first two are shown plus a footer stating the
                // total. With 5 replies, indexes 0 and 1 show. Two or fewer replies are all shown,
                // with no footer.
                if (replies.size() > 2) {
                    result.add(replies.get(0));
                    result.add(replies.get(1));
                    @SuppressLint("InflateParams") final View footView = View.inflate(context, R.layout.item_reply_footer_layout, null);
                    final TextView textView = footView.findViewById(R.id.tv_footer);
                    // Uses replies.size(), the total count, not the number still hidden; with 5
                    // replies the text is formatted with 5.
                    textView.setText(String.format(context.getString(R.string.work_circle_reply_footer), replies.size()));
                    adapter.addFooterView(footView);
                    // The listener gets the full replies list so its handleClick can append
                    // indexes 2 onward.
                    textView.setOnClickListener(new ShowMoreClickListener(this, adapter, footView, replies));
                } else {
                    result.addAll(replies);
                }
                adapter.replaceData(result);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                        // Displayed rows are always a prefix of getReplies() in the same order
                        // (the first two, then the rest appended), so itemPosition indexes
                        // getReplies() directly.
                        EventListResultNew.DataBean.ListBean.RepliesBean repliesBean = bean.getReplies().get(itemPosition);
                        int[] locationOnScreen = new int[2];/*[0]-x   [1]-y*/
                        // Only the y value is sent. It is the screen position of this row's
                        // uploadTime view at the moment of the tap.
                        holder.itemView.findViewById(R.id.uploadTime).getLocationOnScreen(locationOnScreen);
                        // Taps on the logged-in user's own replies post nothing, and fromUserId
                        // must be non-null for equals. Other taps post a ReplyMsgEvent carrying
                        // the outer row's position, not the reply's.
                        if (!repliesBean.getFromUserId().equals(AppPreferences.getLoginResult().mLoginResultData.mUserID)) {
                            EventBus.getDefault().post(new ReplyMsgEvent(position, repliesBean.getFromUserId(), repliesBean.getFromUser(), repliesBean.getFromUserAccount(), locationOnScreen[1]));
                        }
                        Log.w("commonAdapter", "onItemClick: 回复列表");
                    }
                });
            } else {/*无回复*/
                replyListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A tap on the row that is already playing stops it. Any other tap stops the previous
     * animation, resets the previous icon and starts this bean's clip with this row's animation.
     */
    private void toggleAudio(View recorderAnimView, EventListResultNew.DataBean.ListBean bean, View v) {
        // Stops only when the tapped row's view is the one last started and MediaPlayerManager
        // still reports playback. Otherwise the tap falls through and starts this row's clip.
        if (playingView != null && playingView == recorderAnimView && MediaPlayerManager.isPlaying()) {
            //当点击view和播放的view是同一个，并且正在播放
            MediaPlayerManager.release();
            playingView.setBackgroundResource(R.drawable.sound_icon);
            playingView = null;
            return;
        }
        // Stopping and clearing here keeps the previous row's animation from running alongside the
        // new one.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        // Restores the static icon on the previous row before playingView is pointed at this row.
        if (playingView != null) {
            playingView.setBackgroundResource(R.drawable.sound_icon);
            playingView = null;
        }
        playingView = recorderAnimView;
        playingView.setBackgroundResource(R.drawable.play_anim_reverse);
        // The completion callback reads the playingView field as it is when playback ends, not the
        // view captured here, and it does not clear that field.
        MediaPlayerManager.playSound(bean.getAudioUrl(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {//播放结束后
                MediaPlayerManager.release();
                playingView.setBackgroundResource(R.drawable.sound_icon);
            }
        });
        // The cast requires play_anim_reverse to be an animation drawable. It must come after
        // setBackgroundResource so getBackground returns that drawable.
        animationDrawable = (AnimationDrawable) playingView.getBackground();
        animationDrawable.start();
    }

    /**
     * Clicks go through SingleClickAspect.aroundClick, which decides whether the real handler runs;
     * handleClick is that handler, reached through LocationClickClosure.
     */
    static class LocationViewClickListener implements View.OnClickListener {
        //        方法织入
        private static final JoinPoint.StaticPart signature;
        /**
         * Set in bindItem, which installs a new listener on each bind, so these match the bean
         * last bound to that holder.
         */
        final WorkCircleAdapter adapter;
        final RecyclerView.ViewHolder holder;
        final int position;
        final EventListResultNew.DataBean.ListBean bean;

        static {
            // Builds the static join point for onClick(View) once per class. The strings give the
            // declaring type, parameter type, parameter name and return type that the JoinPoint
            // reports to the aspect.
            Factory factory = new Factory("WorkCircleAdapter.java", LocationViewClickListener.class);
            signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.WorkCircleAdapter$LocationViewClickListener", "android.view.View", "v", "", "void"), 152);
        }

        LocationViewClickListener(WorkCircleAdapter adapter, RecyclerView.ViewHolder holder, int position, EventListResultNew.DataBean.ListBean bean) {
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
            this.bean = bean;
        }

        /**
         * Reads the replies text's screen position when the click runs, not at bind time. The cast
         * holds because bindItem installs this listener only on WorkCircleViewHolder rows.
         */
        static final void handleClick(LocationViewClickListener locationViewClickListener) {
            int[] locationOnScreen = new int[2];/*[0]-x   [1]-y*/
            ((WorkCircleViewHolder) locationViewClickListener.holder).repliesTextView.getLocationOnScreen(locationOnScreen);
            if (locationViewClickListener.adapter.locationListener != null) {
                locationViewClickListener.adapter.locationListener.onLocationClick(locationViewClickListener.position, locationViewClickListener.bean, locationOnScreen);
            }
        }

        /**
         * state[0] must be this listener, because LocationClickClosure.run casts it back and calls
         * handleClick. v and the runtime join point follow it in the state array.
         */
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
                Object[] state = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new LocationClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // sneakyThrow always throws, so this throw is never reached; it only gives the
                // catch block a throw statement.
                throw sneakyThrow(throwable);
            }
        }

        // rethrows whatever the advice throws without wrapping it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call, so checked Throwables leave onClick
            // without a throws clause. The cast is erased and cannot fail.
            throw (T) thrown;
        }
    }

    /**
     * Replaces any earlier listener; passing null makes location taps do nothing.
     */
    public final void setLocationListener(LocationClickListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * locationOnScreen holds the replies text's x at [0] and y at [1].
     */
    public interface LocationClickListener {
        void onLocationClick(int position, EventListResultNew.DataBean.ListBean bean, int[] locationOnScreen);
    }

    /**
     * Same routing as LocationViewClickListener but through ImproveClickClosure, and no holder is
     * needed because no view position is read.
     */
    static class ImproveViewClickListener implements View.OnClickListener {
        /*方法织入*/
        private static final JoinPoint.StaticPart signature;
        final WorkCircleAdapter adapter;
        final EventListResultNew.DataBean.ListBean bean;
        final int position;

        static {
            Factory factory = new Factory("WorkCircleAdapter.java", ImproveViewClickListener.class);
            signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.WorkCircleAdapter$ImproveViewClickListener", "android.view.View", "v", "", "void"), 164);
        }

        ImproveViewClickListener(WorkCircleAdapter adapter, EventListResultNew.DataBean.ListBean bean, int position) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
        }

        /**
         * Forwards only for unimproved beans (operateStatus 0) with a listener set, so taps on
         * improved rows are ignored.
         */
        static final void handleClick(ImproveViewClickListener improveViewClickListener) {
            if (improveViewClickListener.bean.getOperateStatus() == 0 && improveViewClickListener.adapter.improveListener != null) {
                improveViewClickListener.adapter.improveListener.onImproveClick(improveViewClickListener.bean);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // As in LocationViewClickListener.onClick, state[0] must be this listener for
                // ImproveClickClosure.run.
                JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
                Object[] state = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ImproveClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // rethrows whatever the advice throws without wrapping it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Replaces any earlier listener; null makes status taps do nothing.
     */
    public final void setClickListener(ImproveClickListener clickListener) {
        this.improveListener = clickListener;
    }

    public interface ImproveClickListener {
        void onImproveClick(EventListResultNew.DataBean.ListBean item);
    }

    /**
     * Pauses and releases the player, then undoes the visible state set by toggleAudio. With
     * nothing playing, the null checks skip the view work. Afterwards playingView is null, so the
     * next toggleAudio starts a clip instead of stopping one.
     */
    public final void stopAudio() {
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable = null;
        }
        if (playingView != null) {
            playingView.setBackgroundResource(R.drawable.sound_icon);
            playingView = null;
        }
    }

    /**
     * Called after each picture tap in any row; null turns this off.
     */
    public final void setMediaOpenListener(MediaOpenListener mediaOpenListener) {
        this.mediaOpenListener = mediaOpenListener;
    }

    public interface MediaOpenListener {

        void onMediaOpened();
    }

    /**
     * An inner, non-static holder whose constructor looks up every child view once, so bindItem
     * reuses these references each time the row is recycled.
     */
    final class WorkCircleViewHolder extends HeaderHolder {
        TextView shopNameView;/*商户名称*/
        TextView startTimeView;/*起始时间*/
        TextView personView;/*人员*/
        TextView stateView;/*状态*/
        TextView problemView;/*问题描述*/
        TextView replyView;/*回复*/
        TextView statusView;/*已处理 - 未整改*/
        RecyclerView replyListView;/*回复消息*/
        RelativeLayout recorderLayout;/*录音文件*/
        TextView recorderTimeView;/*录音文件时长*/
        View backgroundView;/*按钮点击事件的监听*/
        View recorderAnimView;/*语音播放动画*/
        RecyclerView fileRecyclerView;/*文件预览*/
        ImageView picImageView;/*封面图片预览*/
        ImageView statusImageView;/*处理图片预览*/
        TextView repliesTextView;/*回复-点击显示 组件*/

        WorkCircleViewHolder(View itemView) {
            super(itemView);
            shopNameView = itemView.findViewById(R.id.shopName);
            statusView = itemView.findViewById(R.id.tv_status);
            startTimeView = itemView.findViewById(R.id.taskStartTime);
            personView = itemView.findViewById(R.id.taskPerson);
            stateView = itemView.findViewById(R.id.taskState);
            problemView = itemView.findViewById(R.id.problemDes);
            replyView = itemView.findViewById(R.id.reply);
            recorderTimeView = itemView.findViewById(R.id.id_recorder_time);
            recorderLayout = itemView.findViewById(R.id.id_recorder_length);
            backgroundView = itemView.findViewById(R.id.view_bg);
            recorderAnimView = itemView.findViewById(R.id.id_recorder_anim);
            replyListView = itemView.findViewById(R.id.lv_replyList);
            fileRecyclerView = itemView.findViewById(R.id.fileRecycler);
            picImageView = itemView.findViewById(R.id.iv_work_circle_pic);
            statusImageView = itemView.findViewById(R.id.iv_work_circle_status);
            repliesTextView = itemView.findViewById(R.id.tv_replies);
        }
    }

    /**
     * Routes through ShowMoreRepliesClosure like the other listeners. replies is a raw List whose
     * elements handleClick casts to RepliesBean.
     */
    static class ShowMoreClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart signature;
        final WorkCircleAdapter adapter;
        final ReplyAdapter replyAdapter;
        final View footerView;
        final List replies;

        static {
            Factory factory = new Factory("WorkCircleAdapter.java", ShowMoreClickListener.class);
            signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.WorkCircleAdapter$ShowMoreClickListener", "android.view.View", "v", "", "void"), 236);
        }

        ShowMoreClickListener(WorkCircleAdapter adapter, ReplyAdapter replyAdapter, View footerView, List replies) {
            this.adapter = adapter;
            this.replyAdapter = replyAdapter;
            this.footerView = footerView;
            this.replies = replies;
        }

        /**
         * Removes the footer first so it cannot be tapped again, then appends every reply from
         * index 2 on, the part bindItem left out. With 5 replies, indexes 2, 3 and 4 are added
         * after the two already shown.
         */
        static final void handleClick(ShowMoreClickListener showMoreClickListener) {
            showMoreClickListener.replyAdapter.removeFooterView(showMoreClickListener.footerView);
            List<EventListResultNew.DataBean.ListBean.RepliesBean> list = new ArrayList<>();
            for (int i = 0; i < showMoreClickListener.replies.size(); i++) {
                if (i > 1) {
                    list.add((EventListResultNew.DataBean.ListBean.RepliesBean) showMoreClickListener.replies.get(i));
                }
            }
            showMoreClickListener.replyAdapter.addData(list);
        }

        @Override
        public void onClick(View v) {
            try {
                // As in the other listeners, state[0] must be this listener for
                // ShowMoreRepliesClosure.run.
                JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
                Object[] state = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ShowMoreRepliesClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        // rethrows whatever the advice throws without wrapping it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
