/*
 * Binds each FileBean to a screenshot row showing its name, time and image, a select mark that is
 * visible only in select mode, and delete and share buttons. Each click on these three views goes
 * to a nested listener whose onClick builds a JoinPoint and a closure and passes both to
 * SingleClickAspect.aroundClick; if the closure runs, it calls back into a static method on that
 * listener. A select click flips the bean's isSelected flag, notifies the select listener and
 * redraws the whole list. Delete and share read a string tag from the clicked view and pass it to
 * the matching outer listener.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.base.util.image.GlideImageLoader;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;
import com.garbezo.sixarmscloud_app.view.CustomRoundImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public final class ScreenShotAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

    /**
     * Shared by every row and changed only through setSelectMode, which redraws all rows so that
     * each row's mark visibility follows this flag.
     */
    private boolean selectMode = false;
    /**
     * These outer callbacks are package-visible so the nested listeners can read them at click
     * time; any of them may still be null and is checked before use.
     */
    OnSelectListener selectListener;
    OnShareListener shareListener;
    OnDeleteListener deleteListener;

    /**
     * The layout must contain every view id that convert looks up, or getView returns no view and
     * binding fails.
     */
    public ScreenShotAdapter(int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called on each bind, possibly with a recycled holder, so every piece of view state set here
     * (texts, image, select icon, tags) must be reset for the new bean.
     */
    @Override
    protected final void convert(BaseViewHolder helper, FileBean bean) {
        helper.setText(R.id.tv_screen_shot_title, bean.fileName);
        helper.setText(R.id.tv_screen_shot_time, bean.createTime);

        CustomRoundImageView iv = helper.getView(R.id.iv_pic);
        GlideImageLoader.loadImage(mContext,
                bean.filePath,
                0,
                0,
                iv);

        // Visibility follows the adapter-wide flag while the icon follows the bean, so a bean
        // stays selected even while its mark is hidden because select mode is off.
        helper.setVisible(R.id.iv_screen_shot_select, selectMode);
        if (bean.isSelected) {
            helper.setImageResource(R.id.iv_screen_shot_select, R.mipmap.ic_selected);
        } else {
            helper.setImageResource(R.id.iv_screen_shot_select, R.mipmap.ic_select_def);
        }
        // A new SelectClickListener is set on every bind because it holds the bean itself; keeping
        // the old one on a recycled view would toggle the previous row's bean.
        helper.getView(R.id.iv_screen_shot_select).setOnClickListener(new SelectClickListener(this, bean));
        View delete = helper.getView(R.id.tv_delete);
        View share = helper.getView(R.id.tv_share);
        // Delete is tagged with the file name and share with the file path. Refreshing these tags
        // on every bind keeps the listeners, which are attached only once, pointing at the current
        // row.
        delete.setTag(bean.getFileName());
        share.setTag(bean.getFilePath());

        // Click listeners read the row's data from the view tag, so they are attached only once
        if (!delete.hasOnClickListeners())
            delete.setOnClickListener(new DeleteClickListener(this));
        if (!share.hasOnClickListeners())
            share.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Redraws every row because convert reads this flag for each row's mark visibility; no bean's
     * isSelected is cleared here.
     */
    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Carries no arguments, so the receiver has to read the beans' isSelected flags to learn which
     * rows are selected.
     */
    public interface OnSelectListener {
        void onSelect();
    }

    public final void setSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public final void setDeleteListener(ScreenShotAdapter.OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * onDelete receives the row's file name, taken from the delete view's tag, not its path.
     */
    public interface OnDeleteListener {
        void onDelete(String url);
    }

    public final void setShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * onShare receives the row's file path, taken from the share view's tag.
     */
    public interface OnShareListener {
        void onShare(String url);
    }

    /**
     * Select-mark click listener for one row; the click is routed through SingleClickAspect.aroundClick,
     * which decides whether toggleSelected runs.
     */
    static class SelectClickListener implements View.OnClickListener {
        /**
         * Built once per class; every click makes a fresh JoinPoint from it.
         */
        private static final JoinPoint.StaticPart onClickStaticPart;

        /**
         * Both fields are fixed at construction, so this listener always toggles the row it was
         * bound with.
         */
        final ScreenShotAdapter adapter;


        final FileBean bean;

        static {
            Factory factory = new Factory(
                    "ScreenShotAdapter.java", SelectClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter$SelectClickListener", "android.view.View", "v", "", "void"),
                    51);
        }


        SelectClickListener(ScreenShotAdapter screenShotAdapter,
                            FileBean fileBean) {
            super();
            adapter = screenShotAdapter;
            bean = fileBean;
        }

        /**
         * Flips the flag first so the select listener already sees the new state, then redraws all
         * rows, since the listener holds a bean rather than a position.
         */
        static final void toggleSelected(SelectClickListener listener) {
            listener.bean.isSelected = !listener.bean.isSelected;
            if (listener.adapter.selectListener != null) {
                listener.adapter.selectListener.onSelect();
            }
            listener.adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View view) {
            try {
                // The array order matters: the closures read index 0 as this listener and, for
                // delete and share, index 1 as the View.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                Object[] closureState = {this, view, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ScreenShotSelectClosure(closureState).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows whatever aroundClick throws without wrapping it, including checked
                // exceptions that onClick cannot declare.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Because the cast to T is erased, a checked Throwable is thrown without a throws clause;
         * the RuntimeException return type only lets callers write throw, and nothing is ever
         * returned.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static class DeleteClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;

        /**
         * Holds only the adapter, not a bean, because the row data comes from the clicked view's
         * tag; that is why one instance can stay on a recycled view.
         */
        final ScreenShotAdapter adapter;

        static {
            Factory factory = new Factory(
                    "ScreenShotAdapter.java", DeleteClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter$DeleteClickListener", "android.view.View", "v", "", "void"),
                    69);
        }


        DeleteClickListener(ScreenShotAdapter screenShotAdapter) {
            super();
            adapter = screenShotAdapter;
        }


        /**
         * Drops the click when no delete listener is set; otherwise the tag must be a String or
         * null, or the cast throws ClassCastException.
         */
        static final void dispatchDelete(DeleteClickListener listener, View view) {
            if (listener.adapter.deleteListener != null) {
                final String fileUrl = (String) view
                        .getTag();
                listener.adapter.deleteListener.onDelete(fileUrl);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // Routed the same way as the select click, with ScreenShotDeleteClosure calling
                // dispatchDelete.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                Object[] closureState = {this, view, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ScreenShotDeleteClosure(closureState).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static class ShareClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;

        /**
         * Apart from the adapter it keeps no state; the path comes from the tag that convert sets.
         */
        final ScreenShotAdapter adapter;

        static {
            Factory factory = new Factory(
                    "ScreenShotAdapter.java", ShareClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter$ShareClickListener", "android.view.View", "v", "", "void"),
                    80);
        }


        ShareClickListener(ScreenShotAdapter screenShotAdapter) {
            super();
            adapter = screenShotAdapter;
        }


        /**
         * Drops the click when no share listener is set; the tag read here is the file path set in
         * convert.
         */
        static final void dispatchShare(ShareClickListener listener, View view) {
            if (listener.adapter.shareListener != null) {
                final String fileUrl = (String) view
                        .getTag();
                listener.adapter.shareListener.onShare(fileUrl);
            }
        }


        @Override
        public void onClick(View view) {
            try {
                // ScreenShotShareClosure reads this array back and calls dispatchShare.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                Object[] closureState = {this, view, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ScreenShotShareClosure(closureState).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
