package com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot;

import android.view.View;


import com.garbezo.sixarmscloud_app.entity.smartcash.FileBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;

/**
 * Select-mark click listener for one row; the click is routed through SingleClickAspect.aroundClick,
 * which decides whether toggleSelected runs.
 */
class ScreenShotAdapter$1 implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;

    final ScreenShotAdapter adapter;


    final FileBean bean;

    static {
        Factory factory = new Factory(
                "ScreenShotAdapter.java", ScreenShotAdapter$1.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.garbezo.sixarmscloud_app.ui.smartcash.playbackfile.screenshot.ScreenShotAdapter$1", "android.view.View", "v", "", "void"),
                51);
    }


    ScreenShotAdapter$1(ScreenShotAdapter screenShotAdapter,
                        FileBean fileBean) {
        super();
        adapter = screenShotAdapter;
        bean = fileBean;
    }

    /**
     * Flips the row's selection, tells the select listener if one is set, then redraws every row
     * so the mark images update.
     */
    static final void toggleSelected(ScreenShotAdapter$1 listener) {
        listener.bean.isSelected = !listener.bean.isSelected;
        if (listener.adapter.selectListener != null) {
            listener.adapter.selectListener.onSelect();
        }
        listener.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] closureState = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new ScreenShotSelectClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked ones included, unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
