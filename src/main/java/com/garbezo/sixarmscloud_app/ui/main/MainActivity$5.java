package com.garbezo.sixarmscloud_app.ui.main;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.FunctionFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage;
import com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;

// BottomNavigationBar
final class MainActivity$5 extends BottomNavigationBar.b_2 {
    final MainActivity activity;

    MainActivity$5(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void a(int position) {
        // A new transaction is started for each tab change and committed once at the end. Even an
        // unknown position commits an empty transaction.
        activity.fragmentTransaction = activity.fragmentManager.a();
        switch (position) {
            case 0: // 消息
                // Each fragment is created and added only once, on first selection, and later
                // switches reuse it. access$10700 is called before show, so with the fragment
                // switching all four tabs follow the pattern of hiding the current fragment before
                // showing the next.
                if (activity.messageFragment == null) {
                    activity.messageFragment = new FragmentMessage();
                    activity.fragmentTransaction.a(R.id.container_Main, activity.messageFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.c(activity.messageFragment);
                break;
            case 1:
                if (activity.workQuanFragment == null) {
                    activity.workQuanFragment = new FragmentWorkQuan();
                    activity.fragmentTransaction.a(R.id.container_Main, activity.workQuanFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.c(activity.workQuanFragment);
                break;

            case 2:
                if (activity.functionFragment == null) {
                    activity.functionFragment = new FunctionFragment();
                    activity.fragmentTransaction.a(R.id.container_Main, activity.functionFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.c(activity.functionFragment);
                break;
            case 3:
                if (activity.personalFragment == null) {
                    activity.personalFragment = new FragmentPersonal();  // 个人中心
                    activity.fragmentTransaction.a(R.id.container_Main, activity.personalFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.c(activity.personalFragment);
                break;
            default:
                break;
        }
        activity.fragmentTransaction.b();
        // The work-circle adapter is reset on every tab switch, not only when that tab is chosen.
        if (activity.workQuanFragment != null) {
            activity.workQuanFragment.resetAdapter();
        }
    }
}
