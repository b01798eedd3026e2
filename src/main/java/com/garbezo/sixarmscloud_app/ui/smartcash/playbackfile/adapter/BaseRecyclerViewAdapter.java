/*
 * Base for RecyclerView adapters that inflate one layout per row and hand each row's item to a
 * subclass's bindItem. Every row view uses this adapter as its click listener. onBindViewHolder
 * tags each row with its position, and a row click is routed through SingleClickAspect to
 * dispatchClick via BaseAdapterClickClosure.
 */
package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter implements
        View.OnClickListener {
    /**
     * May be null, which getItemCount treats as zero rows.
     */
    private List<T> data;
    private int layoutId;
    public Context context;
    private ItemListener listener;

    /**
     * Join point description shared by every row click of every instance.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("BaseRecyclerViewAdapter.java", BaseRecyclerViewAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.adapter.BaseRecyclerViewAdapter", "android.view.View", "v", "", "void"), 61);
    }

    /**
     * Subclasses fill the row's views here; holder.findView caches lookups by id.
     */
    protected abstract void bindItem(ItemViewHolder holder, T data, int position);

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;

    }

    /**
     * Replaces only the list reference; the RecyclerView shows the new rows after a notify call.
     */
    public final void setData(List<T> data) {
        this.data = data;

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    /**
     * Reached from BaseAdapterClickClosure when the aspect lets a row click proceed.
     */
    static final void dispatchClick(BaseRecyclerViewAdapter adapter, View v) {
        if (adapter.listener != null) {
            int position = (int) v.getTag();
        }
    }

    // The click is passed through the click aspect before it is dispatched.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // BaseAdapterClickClosure reads the adapter from state[0] and the view from state[1],
            // so the order matters.
            Object[] state = {this, v, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new BaseAdapterClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // This one adapter listens to every row, so the row's tag is what tells rows apart.
        itemView.setOnClickListener(this);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Tagged before bindItem so a later click reads this bind's position.
        viewHolder.itemView.setTag(position);
        T item = data.get(position);
        bindItem(viewHolder, item, position);


    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }


    public interface ItemListener {

    }
}
