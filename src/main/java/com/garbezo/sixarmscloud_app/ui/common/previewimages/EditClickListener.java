/*
 * Handles a tap on a preview page's edit button by passing it through SingleClickAspect's around
 * advice, which receives an EditImageClosure wrapping this listener. When that closure runs,
 * runEditClick records the page position on the activity and starts GraffitiActivity for that
 * image with request code 101. PreviewImageActivity.onActivityResult later matches that code and
 * reports the edited path together with the recorded position.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewimages;

import android.view.View;

import cn.hzw.graffiti.GraffitiActivity;
import cn.hzw.graffiti.GraffitiParams;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity.PreviewAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditClickListener implements View.OnClickListener {

    final PreviewAdapter adapter;

    final int position;

    /**
     * Static description of onClick's execution, built once per class and shared by every click;
     * each click pairs it with its own receiver and view.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("PreviewImageActivity.java", EditClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.previewimages.EditClickListener", "android.view.View", "view", "", "void"), 232);
    }

    EditClickListener(PreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void runEditClick(final EditClickListener listener) {
        final PreviewImageActivity activity = listener.adapter.getActivity();

        // Stored before launching because onActivityResult receives only the editor's result and
        // needs this to report which page was edited.
        activity.clickedPosition = listener.position;
        String path = listener.adapter.images.get(listener.position);
        GraffitiParams params = new GraffitiParams();
        //原图地址
        params.mImagePath = path;
        params.mSavePath = null;
        params.mPaintSize = 15f;
        params.mEraserImageIsResizeable = true;
        params.mAmplifierScale = 0;
        // 101 must match the request code checked in PreviewImageActivity.onActivityResult, or the
        // edited path is ignored.
        GraffitiActivity.startActivityForResult(activity, params, 101);
        activity.overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    @Override
    public void onClick(View view) {
        try {
            // the click runs through the aspect's around advice
            JoinPoint pjp = Factory.makeJP(joinPoint, this, this, view);
            // The closure's state is {listener, view, join point}, and its run reads only
            // state[0], so the edit starts only if the advice proceeds.
            SingleClickAspect.aspectOf().aroundClick(new EditImageClosure(new Object[]{this, view, pjp}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws t unchanged; the unchecked cast lets checked throwables from the advice leave
     * onClick, and the declared return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
