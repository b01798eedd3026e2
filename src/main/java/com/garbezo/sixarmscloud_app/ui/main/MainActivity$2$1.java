package com.garbezo.sixarmscloud_app.ui.main;

import android.view.View;

import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.main.fragment.personal.FragmentPersonal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

class MainActivity$2$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    final MainActivity$2 listener;

    MainActivity$2$1(MainActivity$2 mainactivity$2) {
        this.listener = mainactivity$2;
    }

    /**
     * This holds the real confirm-click logic and is reached through the click aspect's closure.
     * It always dismisses the dialog first.
     */
    static final void onClickBody(MainActivity$2$1 instance) {
        instance.listener.dialog.dismissDialog();
        // With actionType 1, the dialog's confirm runs the other action and never switches
        // fragments.
        if (instance.listener.actionType == 1) {
            MainActivity.access$10600(instance.listener.activity);
            return;
        }
        // Otherwise it mirrors bottom-bar position 3. It adds the personal fragment once, hides
        // the current one via access$10700 before showing it, commits, and then resets the
        // work-circle adapter.
        instance.listener.activity.fragmentTransaction = instance.listener.activity.fragmentManager.beginTransaction();
        if (instance.listener.activity.personalFragment == null) {
            instance.listener.activity.personalFragment = new FragmentPersonal();
            instance.listener.activity.fragmentTransaction.add(R.id.container_Main, instance.listener.activity.personalFragment);
        }
        MainActivity.access$10700(instance.listener.activity);
        instance.listener.activity.fragmentTransaction.show(instance.listener.activity.personalFragment).commit();
        if (instance.listener.activity.workQuanFragment != null) {
            instance.listener.activity.workQuanFragment.resetAdapter();
        }
        instance.listener.activity.mBottomNavigationBar.selectTab(3, false);
    }

    @Override
    public void onClick(View view) {
        try {
            // The click is routed through ClickAspect.aroundClick, which decides whether
            // onClickBody runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            Object[] args = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This rethrows any Throwable without wrapping it, including checked ones, by using an
     * unchecked generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Factory factory = new Factory("MainActivity.java", MainActivity$2$1.class);
        // The static part records the onClick signature for the join point. The trailing number is
        // the source line reported by the aspect.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.MainActivity$2$1", "android.view.View", "view", "", "void"), 347);
    }
}
