package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan;

import android.view.View;

class FragmentWorkQuan$10$2 implements View.OnClickListener {
    final FragmentWorkQuan$10 outer;

    FragmentWorkQuan$10$2(FragmentWorkQuan$10 outer) {
        this.outer = outer;
    }

    /**
     * Cancel action: only closes the dialog, so the event status stays as it was.
     */
    static final void dismissDialog(FragmentWorkQuan$10$2 listener) {
        listener.outer.dialog.dismissDialog();
    }

    @Override
    public final void onClick(View view) {
        dismissDialog(this);
    }
}
