/*
 * Binds screenshot file rows (title, time, image and a selection checkbox) and routes row actions
 * to listeners the caller sets. bindItem tags the delete and share views with the row position and
 * installs fresh per-row listeners. Picture, delete and share clicks each pass through
 * SingleClickAspect with a closure whose state holds the listener, the view and the join point.
 * The dispatch methods call the matching listener only when one is set. Checkbox changes call
 * checkListener directly.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

public final class ScreenshotAdapter extends BaseRecyclerViewAdapter<FileBean> {

    /**
     * Called on every checkbox change in any row, including the change made while binding.
     */
    CheckListener checkListener;
    /**
     * Receives the bind-time position of a clicked picture; null means picture clicks do nothing.
     */
    PicClickListener picClickListener;
    /**
     * Receives the row's bean and the position read from the delete view's tag.
     */
    DeleteListener deleteListener;
    /**
     * Receives only the row's bean when share is clicked.
     */
    ShareListener shareListener;


    public ScreenshotAdapter(Context context, List<FileBean> mData) {
        super(context, mData, R.layout.item_screenshot);

    }

    public interface CheckListener {
        void onCheck(View view, FileBean bean);
    }

    public final void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface PicClickListener {
        void onPicClick(int position);
    }

    public final void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public interface DeleteListener {
        void onDelete(FileBean bean, int position);
    }

    public final void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface ShareListener {
        void onShare(FileBean bean);
    }

    public final void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, FileBean bean, int position) {

        // Cached per holder, so recycled rows reuse the same views and have their tags overwritten
        // on each bind.
        View tvDelete = holder.findView(R.id.tv_delete);
        View tvShare = holder.findView(R.id.tv_share);
        // The delete and share buttons carry the current position, which their listeners read
        // when clicked.
        tvDelete.setTag(position);
        tvShare.setTag(position);

        TextView tvTitle = (TextView) holder.findView(R.id.tvTitle);
        tvTitle.setText(bean.fileName);
        TextView tvTime = (TextView) holder.findView(R.id.tvTime);
        tvTime.setText(bean.createTime);
        ImageView ivPic = (ImageView) holder.findView(R.id.ivPic);
        // Loads the image from bean.filePath with the adapter's context.
        Glide.with(context).load(bean.filePath).into(ivPic);

        CheckBox cbSelected = (CheckBox) holder.findView(R.id.cbSelected);
        // The listener is set before setChecked, so restoring the state below reports the change
        // for this row's bean. The listener must be set, or a user toggle throws.
        cbSelected.setOnCheckedChangeListener((view, b) -> {
            checkListener.onCheck(cbSelected, bean);
        });
        // Restored on every bind, because a recycled checkbox would otherwise keep the previous
        // row's state.
        if (bean.isSelected) {
            cbSelected.setChecked(true);
        } else {
            cbSelected.setChecked(false);
        }
        RelativeLayout picRl = (RelativeLayout) holder.findView(R.id.picRl);
        // A new listener per bind, fixing this row's bean and position at bind time.
        picRl.setOnClickListener(new PicOnClickListener(bean, position));
        //设置删除
        tvDelete.setOnClickListener(new DeleteOnClickListener(bean));
        //设置分享
        tvShare.setOnClickListener(new ShareOnClickListener(bean));

    }

    /**
     * Picture click handler for one row; holds the bean and position it was bound with.
     */
    class PicOnClickListener implements View.OnClickListener {

        private FileBean bean;
        private int position;

        public PicOnClickListener(FileBean bean, int position) {
            this.bean = bean;
            this.position = position;
        }

        // The click is passed through the click aspect before it is dispatched.
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                Object[] state = {this, v, joinPoint};
                // PicClickClosure reads this listener from state[0]; dispatchPicClick runs only if
                // the aspect proceeds with the closure.
                SingleClickAspect.aspectOf().aroundClick(new PicClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows whatever the aspect throws unchanged, checked throwables included.
                throw rethrow(throwable);
            }
        }

        private static final JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("ScreenshotAdapter.java", PicOnClickListener.class);
            // Describes the intercepted onClick(View) signature that each picture click reports to
            // the aspect.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.ScreenshotAdapter$PicOnClickListener", "android.view.View", "v", "", "void"), 54);
        }

        /**
         * Called from PicClickClosure; it passes the stored bind-time position, not a tag.
         */
        static final void dispatchPicClick(PicOnClickListener
                listener
        ) {
            if (listener.outerAdapter().picClickListener != null) {
                listener.outerAdapter().picClickListener.onPicClick(listener.position);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private ScreenshotAdapter outerAdapter() {
            return ScreenshotAdapter.this;
        }
    }


    /**
     * Delete click handler for one row; holds the bean it was bound with.
     */
    class DeleteOnClickListener implements View.OnClickListener {

        private FileBean bean;

        public DeleteOnClickListener(FileBean bean) {
            this.bean = bean;
        }

        // The click is passed through the click aspect before it is dispatched.
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                Object[] state = {this, v, joinPoint};
                // The closure receives the listener, the clicked view and the join point in that
                // order.
                SingleClickAspect.aspectOf().aroundClick(new ScreenshotDeleteClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private static final JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("ScreenshotAdapter.java", DeleteOnClickListener.class);
            // Describes the intercepted onClick(View) signature that each delete click reports to
            // the aspect.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.ScreenshotAdapter$DeleteOnClickListener", "android.view.View", "v", "", "void"), 64);
        }

        static final void dispatchDelete(DeleteOnClickListener
                                                 listener
                , View view) {
            if (listener.outerAdapter().deleteListener != null) {
                // The position comes from the Integer tag that bindItem set on tv_delete. For
                // example, a row bound at position 3 reports onDelete(bean, 3).
                listener.outerAdapter().deleteListener.onDelete(listener.bean, (int) view.getTag());
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private ScreenshotAdapter outerAdapter() {
            return ScreenshotAdapter.this;
        }
    }


    /**
     * Share click handler for one row; holds the bean it was bound with.
     */
    class ShareOnClickListener implements View.OnClickListener {

        private FileBean bean;

        public ShareOnClickListener(FileBean bean) {
            this.bean = bean;
        }

        // The click is passed through the click aspect before it is dispatched.
        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                Object[] state = {this, v, joinPoint};
                // The closure receives the listener, the clicked view and the join point in that
                // order.
                SingleClickAspect.aspectOf().aroundClick(new ScreenshotShareClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private static final JoinPoint.StaticPart onClickStaticPart;

        static {
            Factory factory = new Factory("ScreenshotAdapter.java", ShareOnClickListener.class);
            // Describes the intercepted onClick(View) signature that each share click reports to
            // the aspect.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.ScreenshotAdapter$ShareOnClickListener", "android.view.View", "v", "", "void"), 75);
        }

        /**
         * Passes only the stored bean to shareListener, and only when one is set.
         */
        static final void dispatchShare(ShareOnClickListener
                listener
                , View view) {
            if (listener.outerAdapter().shareListener != null) {
                ((Integer) view.getTag()).intValue();
                listener.outerAdapter().shareListener.onShare(listener.bean);
            }

        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private ScreenshotAdapter outerAdapter() {
            // Lets the static dispatch method reach the enclosing adapter's listeners.
            return ScreenshotAdapter.this;
        }
    }


}
