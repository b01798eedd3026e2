package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import android.view.View;

import com.garbezo.sixarmscloud_app.ui.R;

class FragmentWorkQuan$10$1 implements View.OnClickListener {
    final FragmentWorkQuan$10 outer;

    FragmentWorkQuan$10$1(FragmentWorkQuan$10 outer) {
        this.outer = outer;
    }

    /**
     * Confirm action: close the dialog, show the loading indicator and ask the presenter to update
     * this event's status.
     */
    static final void changeStatus(FragmentWorkQuan$10$1 listener) {
        listener.outer.dialog.dismissDialog();
        listener.outer.quan.showLoading(listener.outer.quan.getString(R.string.loading));
        ((QuanPresenter) listener.outer.quan.presenter).updateEvent(listener.outer.bean.getEventId(), listener.outer.bean.getSubmitter());
    }

    @Override
    public final void onClick(View view) {
        changeStatus(this);
    }
}
