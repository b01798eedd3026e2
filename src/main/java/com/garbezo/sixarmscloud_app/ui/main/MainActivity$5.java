package com.garbezo.sixarmscloud_app.ui.main;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.fragment.function.FunctionFragment;
import com.garbezo.sixarmscloud_app.ui.main.fragment.message.FragmentMessage;
import com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal;
import com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.FragmentWorkQuan;

// BottomNavigationBar
final class MainActivity$5 extends BottomNavigationBar.SimpleOnTabSelectedListener {
    final MainActivity activity;

    MainActivity$5(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onTabSelected(int position) {
        // A new transaction is started for each tab change and committed once at the end. Even an
        // unknown position commits an empty transaction.
        activity.fragmentTransaction = activity.fragmentManager.beginTransaction();
        switch (position) {
            case 0: // 消息
                // Each fragment is created and added only once, on first selection, and later
                // switches reuse it. access$10700 is called before show, so with the fragment
                // switching all four tabs follow the pattern of hiding the current fragment before
                // showing the next.
                if (activity.messageFragment == null) {
                    activity.messageFragment = new FragmentMessage();
                    activity.fragmentTransaction.add(R.id.container_Main, activity.messageFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.show(activity.messageFragment);
                break;
            case 1:
                if (activity.workQuanFragment == null) {
                    activity.workQuanFragment = new FragmentWorkQuan();
                    activity.fragmentTransaction.add(R.id.container_Main, activity.workQuanFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.show(activity.workQuanFragment);
                break;

            case 2:
                if (activity.functionFragment == null) {
                    activity.functionFragment = new FunctionFragment();
                    activity.fragmentTransaction.add(R.id.container_Main, activity.functionFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.show(activity.functionFragment);
                break;
            case 3:
                if (activity.personalFragment == null) {
                    activity.personalFragment = new FragmentPersonal();  // 个人中心
                    activity.fragmentTransaction.add(R.id.container_Main, activity.personalFragment);
                }
                MainActivity.access$10700(activity);
                activity.fragmentTransaction.show(activity.personalFragment);
                break;
            default:
                break;
        }
        activity.fragmentTransaction.commit();
        // The work-circle adapter is reset on every tab switch, not only when that tab is chosen.
        if (activity.workQuanFragment != null) {
            activity.workQuanFragment.resetAdapter();
        }
    }
}
