/*
 * Binds album items to RecyclerView rows: each row shows an image, a duration label for videos,
 * and a select icon. The first row may show a drawable resource instead of a file. A tap on the
 * select icon goes through SelectClickListener, which hands the call to SingleClickAspect as
 * around advice. When the advice proceeds, SelectClickClosure runs onClickBody, which reports the
 * row's position and the item's current selected flag to the listener set through
 * setOnSelectClickListener.
 */
package com.garbezo.sixarmscloud_app.edit_image;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.custom_album.R;
import com.garbezo.sixarmscloud_app.entity.custom_album.AlbumBean;
import com.tencent.mars.xlog.Log;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class CustomAlbumAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {
    /**
     * Null until setOnSelectClickListener is called; taps on the select icon do nothing while it
     * is null.
     */
    OnSelectClickListener mOnSelectClickListener;
    public CustomAlbumAdapter(int layoutResId, List<AlbumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        // Captured at bind time, so a click reports the position from the row's last bind.
        final int position = helper.getLayoutPosition();
        // Only row 0 with a positive resource id shows a drawable; every other row loads the
        // item's file path through Glide.
        if(position == 0 && item.getImageRes() > 0){
            helper.setImageResource(R.id.iv_photo, item.getImageRes());
        }else {
            GlideImageLoader.loadImage(mContext, item.getFilePath(), 0, 0, (ImageView) helper.getView(R.id.iv_photo));
        }
        helper.setVisible(R.id.tv_duration, item.isVideo());
        // The text is set even when the label is hidden for non-video items.
        helper.setText(R.id.tv_duration, item.getFileDuration());
        Log.w("CustomAlbumAdapter", "isVideo = " + item.isVideo() + ", duration = " + item.getFileDuration());
        helper.setVisible(R.id.iv_photo_select, item.isShowSelect());
        if(item.isSelect()) {
            helper.setImageResource(R.id.iv_photo_select, R.mipmap.ic_photo_select);
        }else{
            helper.setImageResource(R.id.iv_photo_select, R.mipmap.ic_photo_def);
        }
        // A new listener is attached on each bind and replaces the previous one.
        helper.getView(R.id.iv_photo_select).setOnClickListener(new SelectClickListener(this, position, item));
    }

    public interface OnSelectClickListener{
        void onSelectClick(int position, boolean isSelect);
    }

    public void setOnSelectClickListener(OnSelectClickListener listener){
        mOnSelectClickListener = listener;
    }

    static final class SelectClickListener implements View.OnClickListener {
        /**
         * Built once in the static initializer and shared by every listener instance.
         */
        private static JoinPoint.StaticPart onClickStaticPart;
        final CustomAlbumAdapter adapter;
        final AlbumBean albumBean;
        final int position;

        static {
            initStaticParts();
        }

        SelectClickListener(CustomAlbumAdapter adapter, int position, AlbumBean albumBean) {
            this.adapter = adapter;
            this.position = position;
            this.albumBean = albumBean;
        }

        /**
         * Passes isSelect as it is now without toggling it, so the registered listener decides the
         * new state.
         */
        static final void onClickBody(SelectClickListener clickListener, View view, JoinPoint joinPoint) {
            if (clickListener.adapter.mOnSelectClickListener != null) {
                clickListener.adapter.mOnSelectClickListener.onSelectClick(clickListener.position, clickListener.albumBean.isSelect());
            }
        }

        private static void initStaticParts() {
            Factory factory = new Factory("CustomAlbumAdapter.java", SelectClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.edit_image.CustomAlbumAdapter$SelectClickListener", "android.view.View", "v", "", "void"), 55);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            try {
                // The join point records this listener as both this and target, and the clicked
                // view as its argument.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, (Object) this, view);
                Object[] args = {this, view, joinPoint};
                // The advice gets a closure over {listener, view, joinPoint}; onClickBody runs
                // only if the advice proceeds.
                SingleClickAspect.aspectOf().aroundClick(new SelectClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * The generic cast is erased, so any Throwable, checked or not, is rethrown unchanged; the
         * RuntimeException return type lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class SelectClickClosure extends AroundClosure {
        public SelectClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            // state holds the array passed to the constructor, in the order listener, view, join
            // point.
            Object[] state = this.state;
            SelectClickListener.onClickBody((SelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
