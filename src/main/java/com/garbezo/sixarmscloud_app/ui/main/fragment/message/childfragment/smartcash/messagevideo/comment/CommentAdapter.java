/*
 * Binds the rows of a multi-type RecyclerView comment list: text, up to three pictures, voice
 * clips, system status-change notices and withdrawn messages. convert picks the binding by view
 * type, and text, picture and voice rows share bindUserInfo for avatar, name and time. Picture and
 * voice taps go through nested listeners that hand an AspectJ join point and an around-closure to
 * SingleClickAspect. If the aspect proceeds, the closure calls the listener's static handler.
 * Voice playback state (the playing view and its AnimationDrawable) lives in adapter fields shared
 * by all rows, so starting a clip first resets the previous row, and stopAudio resets that state
 * from outside.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.App;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.AppPreferences;
import com.garbezo.sixarmscloud_app.base.util.audio.MediaPlayerManager;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgContent;
import com.garbezo.sixarmscloud_app.entity.main.CommentMsgReply;
import com.garbezo.sixarmscloud_app.ui.R;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 评论适配器
 */
public class CommentAdapter extends BaseMultiItemQuickAdapter {

    private static final String TAG = "b";
    /**
     * Used as the context for every Glide load and every string lookup in this adapter.
     */
    private AppCompatActivity activity;

    private int lastPosition = -1;
    /**
     * Animation of the voice row now playing. All rows share this field; it is replaced when
     * another clip starts and cleared by stopAudio.
     */
    AnimationDrawable animationDrawable;
    /**
     * View whose background carries the playing animation. handleAudioClick compares it by
     * identity to tell a repeat tap on the same row from a tap on another row.
     */
    View playingView;

    /**
     * Picture taps do nothing while this is null; it is set through setPictureClickListener.
     */
    OnImageClickListener pictureClickListener;
    /**
     * This field and the two after it hold the views of the most recently bound voice row; each
     * bind of a voice row overwrites them.
     */
    private LinearLayout audioAnimLayout;
    private TextView audioTimeView;
    private RelativeLayout audioLengthLayout;
    /**
     * Overwritten on every convert call, so it refers to whichever row was bound last.
     */
    private BaseViewHolder currentHolder;

    /**
     * Receives the whole URL array of the row and the tapped index, which is 0, 1 or 2.
     */
    public interface OnImageClickListener {
        void onPictureClick(String[] picArray, int position);
    }

    /**
     * Registers one layout per item view type. Types 4 and 5 share the withdraw layout and are
     * told apart inside convert.
     */
    public CommentAdapter(AppCompatActivity activity, List<CommentMsgReply.DataBean.ListBean> list) {
        super(list);
        addItemType(5, R.layout.item_type_withdraw);
        addItemType(1, R.layout.item_type_text);
        addItemType(2, R.layout.item_type_picture);
        addItemType(3, R.layout.item_type_voice);
        addItemType(4, R.layout.item_type_withdraw);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object obj) {
        // Every item must be a ListBean, or this cast throws ClassCastException.
        CommentMsgReply.DataBean.ListBean data = (CommentMsgReply.DataBean.ListBean) obj;
        currentHolder = holder;
        // The view type the base adapter reports for this item selects the binding; any type not
        // listed here binds nothing.
        switch (holder.getItemViewType()) {
            default:
                break;
            case 1:
                bindUserInfo(holder, data);
                ((TextView) holder.getView(R.id.tv_comment_content)).setText((data).getContent());
                break;
            case 2:
                bindUserInfo(holder, data);

                ImageView ivPictureOne = holder.getView(R.id.iv_comment_picture_one);
                ImageView ivPictureTwo = holder.getView(R.id.iv_comment_picture_two);
                ImageView ivPictureThree = holder.getView(R.id.iv_comment_picture_three);
                // Content holds comma-separated picture URLs. split always returns at least one
                // element, so empty content gives one empty URL and the length check always
                // passes. For example, "a,b" gives size 2: two images are shown and the third is
                // hidden.
                final String[] picArray = (data).getContent().split(",");
                if (picArray.length > 0) {
                    int size = picArray.length;
                    switch (Math.min(size, 3)) {
                        case 3:
                            GlideImageLoader.loadImage(activity, picArray[0], R.mipmap.ic_load_def, R.mipmap.ic_load_def, ivPictureOne);
                            GlideImageLoader.loadImage(activity, picArray[1], R.mipmap.ic_load_def, R.mipmap.ic_load_def, ivPictureTwo);
                            GlideImageLoader.loadImage(activity, picArray[2], R.mipmap.ic_load_def, R.mipmap.ic_load_def, ivPictureThree);

                            ivPictureOne.setVisibility(View.VISIBLE);
                            ivPictureTwo.setVisibility(View.VISIBLE);
                            ivPictureThree.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            GlideImageLoader.loadImage(activity, picArray[0], R.mipmap.ic_load_def, R.mipmap.ic_load_def, ivPictureOne);
                            GlideImageLoader.loadImage(activity, picArray[1], R.mipmap.ic_load_def, R.mipmap.ic_load_def, ivPictureTwo);

                            ivPictureOne.setVisibility(View.VISIBLE);
                            ivPictureTwo.setVisibility(View.VISIBLE);
                            // Rows are recycled, so images not used by this item must be hidden
                            // explicitly; otherwise they keep the visibility of a previously bound
                            // row.
                            ivPictureThree.setVisibility(View.GONE);
                            break;
                        case 1:
                            GlideImageLoader.loadImage(activity, picArray[0], R.mipmap.ic_load_def, R.mipmap.ic_load_def, ivPictureOne);

                            ivPictureOne.setVisibility(View.VISIBLE);
                            ivPictureTwo.setVisibility(View.GONE);
                            ivPictureThree.setVisibility(View.GONE);
                            break;
                        // Four or more URLs are handled as three above, so only the first three
                        // entries are shown.
                        default:
                            break;
                    }

                    // All three listeners get the same array and each reports its own fixed index.
                    // A GONE image receives no clicks, so the listeners on hidden images stay
                    // idle.
                    ivPictureOne.setOnClickListener(new FirstPictureClickListener(this, picArray));
                    ivPictureTwo.setOnClickListener(new SecondPictureClickListener(this, picArray));
                    ivPictureThree.setOnClickListener(new ThirdPictureClickListener(this, picArray));
                }
                break;

            case 3:
                bindUserInfo(holder, data);

                int position = holder.getAdapterPosition();
                // Stores the adapter position as a tag keyed by the animation view's id.
                holder.setTag(R.id.view_audio_anim, position);

                audioLengthLayout = holder.getView(R.id.layout_audio_length);
                audioAnimLayout = holder.getView(R.id.layout_audio_anim);

                // The animation view is captured for the listener because the click lands on
                // audioAnimLayout, not on this view.
                final View view = holder.getView(R.id.view_audio_anim);
                audioTimeView = holder.getView(R.id.tv_audio_time);

                audioLengthLayout.setVisibility(View.VISIBLE);
                // Appending an empty string turns the duration into text.
                audioTimeView.setText((data).getDuration()+"");

                //点击播放动画
                audioAnimLayout.setOnClickListener(new AudioClickListener(this, view, data));

                break;

            case 4:
            case 5:
                // Type 4 (system status change) and type 5 (withdrawn message) share one layout
                // and differ only in how the tvWithdraw text is built.
                TextView tvCommentTime = holder.getView(R.id.tv_comment_time);
                TextView tvWithdraw = holder.getView(R.id.tv_comment_withdraw);

                String userId = (data).getUserId();
                String userName = (data).getUserName();

                // When the item belongs to the logged-in user, the display name becomes the
                // localized "you" string. Only the type 5 text uses this substituted name.
                if (userId.equals(AppPreferences.getLoginResult().mLoginResultData.mUserID)) {
                    userName = activity.getString(R.string.comment_fragment_you);
                }
                tvCommentTime.setText((data).getReplyTime());
                if (holder.getItemViewType() == 4) {
                    String systemTipsFormat = activity.getString(R.string.comment_fragment_system_message_tips);
                    String status = (data).getContent();
                    // For type 4 the content is JSON, parsed with the app-wide Gson into old and
                    // new status values.
                    CommentMsgContent msgContent = App.getGson().fromJson(status, CommentMsgContent.class);

                    String oldStatus = getStatusText(msgContent.getOldStatus());
                    String newStatus = getStatusText(msgContent.getNewStatus());
                    // Format arguments in order: user name, user account, old status text, new
                    // status text.
                    tvWithdraw.setText(String.format(systemTipsFormat,
                            (data).getUserName(),
                            (data).getUserAccount(),
                            oldStatus,
                            newStatus));

                } else {
                    // The display name is followed by the localized withdraw message, so the
                    // user's own item reads as the "you" string plus that message.
                    tvWithdraw.setText(userName+activity.getString(R.string.comment_fragment_withdraw_message));
                }
                break;
        }
    }

    /**
     * Maps the three Chinese status labels to localized strings. Any other value gives an empty
     * string, which is then formatted into the tip unchanged.
     */
    private String getStatusText(String status) {
        String text = "";
        switch (status) {
            case "已处理":
                text = activity.getString(R.string.comment_fragment_message_processed);
                break;

            case "处理中":
                text = activity.getString(R.string.comment_fragment_message_processing);
                break;

            case "未处理":
                text = activity.getString(R.string.comment_fragment_message_unprocessed);
                break;
            default:
                break;
        }
        return text;
    }

    /**
     * 绑定用户信息
     */
    private void bindUserInfo(final BaseViewHolder holder, CommentMsgReply.DataBean.ListBean msg) {
        ImageView ivHeader = holder.getView(R.id.iv_header_img);
        TextView tvName = holder.getView(R.id.tv_comment_name);
        TextView tvTime = holder.getView(R.id.tv_comment_time);

        int userType = msg.getUserType();

        int defaultImg;
        // User type 1 gets the administration avatar and every other value gets the staff avatar.
        // The chosen image serves as both placeholder and error image for the Glide load.
        if (userType == 1) {
            defaultImg = R.mipmap.ic_administration;
        } else {
            defaultImg = R.mipmap.ic_staff;
        }
        GlideImageLoader.loadImage(activity, msg.getUserPic(), defaultImg, defaultImg, ivHeader);
        tvName.setText(msg.getUserName());
        tvTime.setText((msg).getReplyTime());
    }

    /**
     * Pauses and then releases the shared player, and stops the animation only if it is still
     * running. It then restores the sound icon on the last playing row and leaves both shared
     * fields null, so the next tap starts playback from a clean state.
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

    public final void setPictureClickListener(OnImageClickListener listener) {
        this.pictureClickListener = listener;
    }

    /**
     * Reports a tap on the first picture. onClick does not call the handler directly; it routes
     * the call through the aspect.
     */
    static class FirstPictureClickListener implements View.OnClickListener {
        /**
         * Static description of this class's onClick(View) signature. It is built once in the
         * static block below and reused for every click's join point.
         */
        private static final JoinPoint.StaticPart JOIN_POINT;
        final CommentAdapter adapter;
        final String[] pictures;

        static {
            Factory factory = new Factory("CommentAdapter.java", FirstPictureClickListener.class);
            JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$FirstPictureClickListener", "android.view.View", "v", "", "void"), 195);
        }

        FirstPictureClickListener(CommentAdapter adapter, String[] pictures) {
            this.adapter = adapter;
            this.pictures = pictures;
        }

        @Override
        public void onClick(View view) {
            try {
                // Closure state is {listener, clicked view, join point}. The invoker's run reads
                // state[0] and calls notifyPictureClicked.
                FirstPictureClickInvoker closure = new FirstPictureClickInvoker(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
                // aroundClick receives the closure linked to its join point, and the handler runs
                // only if the aspect proceeds.
                SingleClickAspect.aspectOf().aroundClick(closure.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // aroundClick declares Throwable. Rethrowing the same object lets checked
                // exceptions leave onClick without wrapping, even though onClick declares none.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Forwards the full URL array with index 0; without a registered listener nothing happens.
         */
        static final void notifyPictureClicked(FirstPictureClickListener listener) {
            if (listener.adapter.pictureClickListener != null) {
                listener.adapter.pictureClickListener.onPictureClick(listener.pictures, 0);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same routing as FirstPictureClickListener, but for the second picture, so it reports index
     * 1.
     */
    static class SecondPictureClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart JOIN_POINT;
        final CommentAdapter adapter;
        final String[] pictures;

        static {
            Factory factory = new Factory("CommentAdapter.java", SecondPictureClickListener.class);
            JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$SecondPictureClickListener", "android.view.View", "v", "", "void"), 204);
        }

        SecondPictureClickListener(CommentAdapter adapter, String[] pictures) {
            this.adapter = adapter;
            this.pictures = pictures;
        }

        @Override
        public void onClick(View view) {
            try {
                SecondPictureClickInvoker closure = new SecondPictureClickInvoker(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
                SingleClickAspect.aspectOf().aroundClick(closure.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void notifyPictureClicked(SecondPictureClickListener listener) {
            if (listener.adapter.pictureClickListener != null) {
                listener.adapter.pictureClickListener.onPictureClick(listener.pictures, 1);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Same routing as FirstPictureClickListener, but for the third picture, so it reports index 2.
     */
    static class ThirdPictureClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart JOIN_POINT;
        final CommentAdapter adapter;
        final String[] pictures;

        static {
            Factory factory = new Factory("CommentAdapter.java", ThirdPictureClickListener.class);
            JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$ThirdPictureClickListener", "android.view.View", "v", "", "void"), 213);
        }

        ThirdPictureClickListener(CommentAdapter adapter, String[] pictures) {
            this.adapter = adapter;
            this.pictures = pictures;
        }

        @Override
        public void onClick(View view) {
            try {
                ThirdPictureClickInvoker closure = new ThirdPictureClickInvoker(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
                SingleClickAspect.aspectOf().aroundClick(closure.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void notifyPictureClicked(ThirdPictureClickListener listener) {
            if (listener.adapter.pictureClickListener != null) {
                listener.adapter.pictureClickListener.onPictureClick(listener.pictures, 2);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles a tap on a voice row. It toggles playback of the row's clip and swaps the animation
     * view's background between the static sound icon and the playing animation.
     */
    static class AudioClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart JOIN_POINT;
        final CommentAdapter adapter;
        final CommentMsgReply.DataBean.ListBean bean;
        /**
         * The animation view captured at bind time, which is a different view from the clicked
         * layout that onClick receives.
         */
        final View view;

        static {
            Factory factory = new Factory("CommentAdapter.java", AudioClickListener.class);
            JOIN_POINT = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.message.childfragment.smartcash.messagevideo.comment.CommentAdapter$AudioClickListener", "android.view.View", "v", "", "void"), 248);
        }

        AudioClickListener(CommentAdapter adapter, View view, CommentMsgReply.DataBean.ListBean bean) {
            this.adapter = adapter;
            this.view = view;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            try {
                // Same around-closure routing as the picture listeners; AudioClickInvoker's run
                // calls handleAudioClick.
                AudioClickInvoker closure = new AudioClickInvoker(new Object[]{this, view, Factory.makeJP(JOIN_POINT, this, this, view)});
                SingleClickAspect.aspectOf().aroundClick(closure.linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static final void handleAudioClick(AudioClickListener listener) {
            // Starts a clip when nothing is marked as playing, when a different row was tapped, or
            // when the player reports it is not playing. Otherwise the tap was on the playing row
            // and stops it. For example, tapping row A while A plays goes to the release below;
            // tapping B while A plays resets A and starts B.
            if (listener.adapter.playingView == null || listener.adapter.playingView != listener.view || !MediaPlayerManager.isPlaying()) {
                // The fields are shared, so the previous row's animation and icon are reset first;
                // without this the old row would keep animating.
                if (listener.adapter.animationDrawable != null && listener.adapter.animationDrawable.isRunning()) {
                    listener.adapter.animationDrawable.stop();
                    listener.adapter.animationDrawable = null;
                }
                if (listener.adapter.playingView != null) {
                    listener.adapter.playingView.setBackgroundResource(R.drawable.sound_icon);
                    listener.adapter.playingView = null;
                }
                listener.adapter.playingView = listener.view;
                // The background must be set before getBackground below, whose cast requires this
                // drawable to be an AnimationDrawable.
                listener.adapter.playingView.setBackgroundResource(R.drawable.play_anim_reverse);
                // The item's content is handed to the player as the clip source, and the end of
                // playback is reported to AudioCompletionListener.
                MediaPlayerManager.playSound(listener.bean.getContent(), new AudioCompletionListener(listener));
                listener.adapter.animationDrawable = (AnimationDrawable) listener.adapter.playingView.getBackground();
                listener.adapter.animationDrawable.start();
                return;
            }
            // Repeat tap on the row that is playing: the player is released, the icon restored and
            // playingView cleared, so the next tap on any row starts playback.
            MediaPlayerManager.release();
            listener.adapter.playingView.setBackgroundResource(R.drawable.sound_icon);
            listener.adapter.playingView = null;
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The player calls this when a clip ends. It releases the player and restores the sound icon
     * on whatever view playingView holds at that moment, leaving playingView and animationDrawable
     * as they are.
     */
    static final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
        final AudioClickListener outer;

        AudioCompletionListener(AudioClickListener listener) {
            this.outer = listener;
        }

        @Override
        public final void onCompletion(MediaPlayer mp) {
            MediaPlayerManager.release();
            this.outer.adapter.playingView.setBackgroundResource(R.drawable.sound_icon);
        }
    }

}
