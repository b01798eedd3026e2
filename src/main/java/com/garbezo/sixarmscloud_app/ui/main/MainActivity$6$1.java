package com.garbezo.sixarmscloud_app.ui.main;

final class MainActivity$6$1 implements Runnable {
    final MainActivity$6 listener;

    MainActivity$6$1(MainActivity$6 mainactivity$6) {
        this.listener = mainactivity$6;
    }

    @Override
    public final void run() {
        listener.activity.mBottomNavigationBar.setVisibility(0);
    }
}
