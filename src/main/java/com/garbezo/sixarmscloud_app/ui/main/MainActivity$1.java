package com.garbezo.sixarmscloud_app.ui.main;

import android.view.Window;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garbezo.sixarmscloud_app.ui.R;

final class MainActivity$1 implements DrawerLayout.c_2 {
    final MainActivity activity;

    MainActivity$1(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void a() {
    }

    /**
     * The adapter is built lazily on the first slide callback, and the null check stops it being
     * rebuilt on later slides. Anything that clears drawerAdapter will cause a fresh adapter and
     * listener next time.
     */
    @Override
    public final void a(float f) {
        if (activity.drawerAdapter == null) {
            activity.drawerRecyclerView.setLayoutManager(new LinearLayoutManager());
            activity.drawerAdapter = new RightDrawerAdapter(activity, R.layout.item_right_drawer, activity.conditionList);
            activity.drawerRecyclerView.setAdapter(activity.drawerAdapter);
            activity.drawerAdapter.setItemClickListener(new MainActivity$1$1(this));
        }
    }

    /**
     * This restores the saved system UI flags and status bar color when the callback fires, then
     * applies mode 1 to the end-gravity drawer (8388613 is Gravity.END).
     */
    @Override
    public final void b() {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(activity.systemUiFlags);
        window.setStatusBarColor(activity.statusBarColor);
        activity.drawerLayout.a(1, 8388613);
    }
}
