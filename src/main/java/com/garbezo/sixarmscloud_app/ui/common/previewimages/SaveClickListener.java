/*
 * Handles a tap on a page's upload icon by passing it through SingleClickAspect's around advice
 * with a SaveImageClosure. When that closure runs, runSaveClick calls the activity's
 * downloadAndSave for the image at this listener's position. The static join point and the rethrow
 * helper work as in EditClickListener.
 */
package com.garbezo.sixarmscloud_app.ui.common.previewimages;

import android.view.View;

import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.ui.common.previewimages.PreviewImageActivity.PreviewAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SaveClickListener implements View.OnClickListener {

    final PreviewAdapter adapter;

    final int position;

    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory factory = new Factory("PreviewImageActivity.java", SaveClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.previewimages.SaveClickListener", "android.view.View", "view", "", "void"), 240);
    }

    SaveClickListener(PreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void runSaveClick(final SaveClickListener listener) {
        // Reads the path from the adapter's list at click time, so position must still index that
        // list.
        listener.adapter.getActivity().downloadAndSave(listener.adapter.images.get(listener.position));
    }

    @Override
    public void onClick(View view) {
        try {
            // the click runs through the aspect's around advice
            JoinPoint pjp = Factory.makeJP(joinPoint, this, this, view);
            SingleClickAspect.aspectOf().aroundClick(new SaveImageClosure(new Object[]{this, view, pjp}).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Rethrows t unchanged, letting checked throwables escape onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
