package com.garbezo.sixarmscloud_app.ui.main;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garbezo.sixarmscloud_app.ui.R;

final class MainActivity$1 implements DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainActivity$1(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    /**
     * The adapter is built lazily on the first slide callback, and the null check stops it being
     * rebuilt on later slides. Anything that clears drawerAdapter will cause a fresh adapter and
     * listener next time.
     */
    @Override
    public final void onDrawerSlide(View drawerView, float f) {
        if (activity.drawerAdapter == null) {
            activity.drawerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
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
    public final void onDrawerClosed(View drawerView) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(activity.systemUiFlags);
        window.setStatusBarColor(activity.statusBarColor);
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
