/*
 * Backs a RecyclerView list of T items, with an optional leading header row as view type 0 and
 * content rows as type 1. Subclasses build and bind content rows through createContentHolder and
 * bindItem, which receive indexes into items rather than adapter positions. When an
 * OnItemClickListener is set, each bound row gets a RowClickListener. Its click passes through
 * SingleClickAspect.aroundClick, and the closure that advice runs calls dispatchClick, which
 * notifies the listener and opens ReplyWorkQuanActivity for a work-circle post.
 */
package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.entity.main.EventListResultNew;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.reply.ReplyWorkQuanActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so dispatchClick can call it. It is read at bind time, so rows bound before
     * it is set get no click handler until they are rebound.
     */
    OnItemClickListener clickListener;
    /**
     * The adapter owns this list; setItems and addItems copy elements into it and never keep the
     * caller's list.
     */
    private ArrayList<T> items = new ArrayList<>();
    /**
     * When non-null, it takes adapter position 0 and moves every content row down by one.
     */
    private View headerView;

    public final void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void setItems(ArrayList<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final void addItems(ArrayList<T> items) {
        // Taken before the append and counted with the header, so it is an adapter position: with
        // a header and 3 items, adding 2 notifies positions 4 and 5.
        int positionStart = getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items == null ? 0 : items.size());
    }

    public final ArrayList<T> getItems() {
        // Returns the live list, so changes made through it are not announced to the RecyclerView.
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        } else if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 0) {
            return new HeaderHolder(headerView);
        }
        return createContentHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        }
        // Maps the adapter position back to an items index: with a header, adapter position 3
        // reads items[2].
        int contentPosition = headerView == null ? holder.getAdapterPosition() : holder.getAdapterPosition() - 1;
        T item = items.get(contentPosition);
        bindItem(holder, contentPosition, item);
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new RowClickListener(this, contentPosition, item));
        }
    }

    public abstract RecyclerView.ViewHolder createContentHolder(ViewGroup parent);

    public abstract void bindItem(RecyclerView.ViewHolder holder, int contentPosition, T item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header row fills every column of the grid, for example 3 of 3 spans,
                    // while a content row takes one.
                    return getItemViewType(position) == 0 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only staggered-grid params carry a full-span flag, so other layouts return early.
        // Holders are reused, so the one at adapter position 0 is made full width and any other
        // holder is reset.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp == null || !(lp instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }
        ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(holder.getAdapterPosition() == 0);
    }

    @Override
    public int getItemCount() {
        if (headerView == null) {
            return items.size();
        }
        return items.size() + 1;
    }

    public interface OnItemClickListener<T> {
        /**
         * Takes no arguments, so the listener learns neither the position nor the item that was
         * clicked.
         */
        void onItemClick();
    }


    public class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View v) {
            super(v);
        }
    }

    static class RowClickListener implements View.OnClickListener {
        /**
         * Describes the execution of onClick(View). It is built once in the static block and
         * reused for every click's join point.
         */
        private static final JoinPoint.StaticPart joinPoint;

        final BaseRecyclerAdapter adapter;
        final Object item;
        final int position;
        /**
         * Set at the start of each onClick so that dispatchClick can take the Context from the
         * tapped view.
         */
        View clickedView;

        static {
            Factory builder =
                    new Factory("BaseRecyclerAdapter.java", RowClickListener.class);
            joinPoint = builder.makeSJP
                    ("method-execution", builder.makeMethodSig("1","onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter.BaseRecyclerAdapter$RowClickListener", "android.view.View", "v", "", "void"), 101);
        }

        RowClickListener(BaseRecyclerAdapter adapter, int position, Object item) {
            this.adapter = adapter;
            this.position = position;
            this.item = item;
        }


        /**
         * Runs from ClickClosure.run once the advice proceeds, and the listener callback always
         * comes before any activity start.
         */
        static final void dispatchClick(RowClickListener listener) {

            ((BaseRecyclerAdapter) listener.adapter).clickListener.onItemClick();
            // A work-circle post opens its detail, where it can be answered.
            if (listener.item instanceof EventListResultNew.DataBean.ListBean) {
                listener.clickedView.getContext().startActivity(new Intent(listener.clickedView.getContext(), ReplyWorkQuanActivity.class)
                        .putExtra("keyEventListResult", (EventListResultNew.DataBean.ListBean) listener.item));
            }


        }

        @Override
        public void onClick(View v) {
            // Must be set before the advice runs, because dispatchClick reads it.
            clickedView = v;
            try {
                JoinPoint clickJoinPoint;
                clickJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                // ClickClosure reads state[0] as this listener, so the order of this array must
                // stay as it is.
                Object state[] = {this, v, clickJoinPoint};
                SingleClickAspect.aspectOf().aroundClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // rethrow never returns normally; the throw only marks this path as ending for
                // Java's flow rules.
                throw rethrow(throwable);
            }

        }

        // Rethrows any Throwable from the advice without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
