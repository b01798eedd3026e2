/*
 * Binds each FileBean of a video list into a row and forwards the row's events to three optional
 * listeners set from outside. Each row shows the device name, the creation time and a Glide
 * thumbnail, plus a selection checkbox, a row click target and a delete button. Every bind
 * attaches fresh listener objects that capture the adapter and the bean, and for row clicks and
 * checks also the position. Row and delete clicks go through SingleClickAspect.aroundClick with a
 * closure; when the aspect proceeds, the closure calls a static notify method, which reads the
 * adapter's listener field at that moment rather than at bind time.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;
import com.garbezo.sixarmscloud_app.ui.smartcash.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public final class VideotapeAdapter extends BaseRecyclerViewAdapter {
     /**
      * Target of row clicks; while null, notifyItemClick skips the call, so row clicks do nothing.
      */
     OnItemClickListener itemClickListener;
     /**
      * Target of delete clicks, given the bean and the tag position; while null, notifyDelete does
      * nothing.
      */
     OnDeleteClickListener deleteListener;
     /**
      * Read by CheckChangeListener on every checked change of a row's checkbox.
      */
     OnSelectChangeListener selectListener;

    /**
     * Hands the file list and the row layout item_videotape to BaseRecyclerViewAdapter.
     */
    public VideotapeAdapter(Context context, List<FileBean> files) {
        super(context, files, R.layout.item_videotape);
    }

    @Override
    protected final void bindItem(ItemViewHolder holder, Object data, int position) {
        // The item is cast to FileBean, so an element of any other type throws ClassCastException
        // here.
        final FileBean bean = (FileBean) data;
        final View deleteView = holder.findView(R.id.tvVideoDelete);
        // The delete listener reads the row index from this tag, so the tag must be refreshed on
        // every bind.
        deleteView.setTag(Integer.valueOf(position));

        TextView devNameTextView = (TextView) holder.findView(R.id.tvVideoTitle);
        devNameTextView.setText(bean.deviceName);
        TextView timeTextView = (TextView) holder.findView(R.id.tvVideoTime);
        timeTextView.setText(bean.createTime);
        // The thumbnail comes from filePath; default_picture shows while it loads, when loading
        // fails, and as the fallback when the path is null.
        com.bumptech.glide.Glide.with(this.context).load(bean.filePath)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.mipmap.default_picture).placeholder(R.mipmap.default_picture)
                .fallback(R.mipmap.default_picture)).into((ImageView) holder.findView(R.id.ivVideoPic));
        CheckBox checkBox = (CheckBox) holder.findView(R.id.cbVideoSelected);
        // Detaching the old listener first matters on a recycled row: without it, setChecked below
        // would fire the previous bind's CheckChangeListener. That would report a change for the
        // previous bean even though the user changed nothing.
        checkBox.setOnCheckedChangeListener(null);
        if (bean.isSelected) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // Attached only after the state is set, so only user toggles reach the select listener.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, checkBox, bean, position));
        ((RelativeLayout) holder.findView(R.id.rl)).setOnClickListener(new ItemClickListener(this, bean, position));
        // The delete listener is attached on every bind, so it holds this row's bean; the
        // position is read from the tag.
        deleteView.setOnClickListener(new DeleteClickListener(this, bean));
    }

    /**
     * The three setters can be called before or after binding, because clicks read the field when
     * they happen.
     */
    public final void setSelectListener(OnSelectChangeListener onSelectChangeListener) {
        this.selectListener = onSelectChangeListener;
    }

    public final void setDeleteListener(OnDeleteClickListener onDeleteClickListener) {
        this.deleteListener = onDeleteClickListener;
    }

    public final void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }


    public interface OnDeleteClickListener {
        void onDelete(FileBean bean, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(View checkBox, FileBean bean);
    }

    /**
     * Captures one bind's checkbox and bean; the select listener gets the checkbox view itself
     * rather than the new boolean, and reads the state from that view.
     */
    static final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        final VideotapeAdapter adapter;
        final CheckBox checkBox;
        final FileBean bean;
        final int position;

        CheckChangeListener(VideotapeAdapter adapter, CheckBox checkBox, FileBean bean, int position) {
            this.adapter = adapter;
            this.checkBox = checkBox;
            this.bean = bean;
            this.position = position;
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.i("删除", "666");
            // No null check on selectListener here, unlike the two click paths.
            this.adapter.selectListener.onSelectChanged(this.checkBox, this.bean);
        }
    }

    static class ItemClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart clickJoinPoint;


        final VideotapeAdapter adapter;
        final FileBean bean;
        final int position;

        static {
            // Builds the static join point for onClick(View) once per class; every click then
            // wraps it in a JoinPoint for the aspect.
            Factory factory = new Factory("VideotapeAdapter.java", ItemClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.VideotapeAdapter$ItemClickListener", "android.view.View", "view", "", "void"), 61);
        }

        ItemClickListener(VideotapeAdapter adapter, FileBean bean, int position) {
            this.adapter = adapter;
            this.bean = bean;
            this.position = position;
        }

        /**
         * Run from VideotapeItemClickClosure; reports the position captured at bind time, not the
         * view's current adapter position.
         */
        static final void notifyItemClick(ItemClickListener itemClick) {
            if (itemClick.adapter.itemClickListener != null) {
                itemClick.adapter.itemClickListener.onItemClick(itemClick.position);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // The click runs through the click aspect, which invokes the closure.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                // The closure state holds this listener, the view and the join point in that
                // order. No listener is notified unless the aspect proceeds.
                SingleClickAspect.aspectOf().aroundClick(new VideotapeItemClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Rethrows whatever the aspect threw, unchanged; onClick cannot declare Throwable.
                throw rethrow(throwable);
            }
        }

        /**
         * Because the cast to T is erased, this throws any Throwable, checked ones included,
         * without wrapping it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

    static class DeleteClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart clickJoinPoint;


        final VideotapeAdapter adapter;
        final FileBean bean;

        static {
            Factory factory = new Factory("VideotapeAdapter.java", DeleteClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.VideotapeAdapter$DeleteClickListener", "android.view.View", "v", "", "void"), 70);
        }

        DeleteClickListener(VideotapeAdapter adapter, FileBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        /**
         * The row index comes from the delete view's Integer tag set in bindItem. The bean comes
         * from this bind, so both refer to the same row only while the tag and the listener are
         * refreshed together.
         */
        static final void notifyDelete(DeleteClickListener deleteClick, View deleteView) {
            if (deleteClick.adapter.deleteListener != null) {
                VideotapeAdapter adapter = deleteClick.adapter;
                adapter.deleteListener.onDelete(deleteClick.bean, ((Integer) deleteView.getTag()).intValue());
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // The click runs through the click aspect, which invokes the closure.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
                // State order is listener, view, join point; VideotapeDeleteClosure reads the
                // first two.
                SingleClickAspect.aspectOf().aroundClick(new VideotapeDeleteClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
