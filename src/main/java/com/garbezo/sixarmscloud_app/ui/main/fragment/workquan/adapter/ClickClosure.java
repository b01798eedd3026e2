package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.adapter;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure whose run calls the click dispatch; state[0] must be the
 * BaseRecyclerAdapter.RowClickListener instance.
 */
public final class ClickClosure  extends AroundClosure {

    public ClickClosure(Object[] obj) {
        super(obj);
    }

    @Override
    public final Object run(Object[] array) {
        BaseRecyclerAdapter.RowClickListener.dispatchClick((BaseRecyclerAdapter.RowClickListener) state[0]);
        return null;
    }

}
