package com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.ui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuildWorkQuanActivity$2 implements View.OnClickListener {
    private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;
    final BuildWorkQuanActivity activity;

    static {
        Factory factory = new Factory("BuildWorkQuanActivity.java", BuildWorkQuanActivity$2.class);
        ON_CLICK_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.main.fragment.workquan.buildwq.BuildWorkQuanActivity$2", "android.view.View", "v", "", "void"), 165);
    }

    BuildWorkQuanActivity$2(BuildWorkQuanActivity activity) {
        this.activity = activity;
    }

    /**
     * Submit needs non-blank text and at least one real item besides the placeholder; a failed
     * check shows a toast and stops.
     */
    static final void onSubmitClick(BuildWorkQuanActivity$2 listener){
        //验证
        if (ObjectUtils.isEmpty(listener.activity.mCommentBWQ.getText().toString().trim())) {
            listener.activity.showToast(listener.activity.getString(R.string.inputEventDes));
            return;
        }
        // A size of 1 means only the placeholder is present, so nothing was chosen.
        if (listener.activity.imagePaths.size() <= 1) {
            listener.activity.showToast(listener.activity.getString(R.string.addImgOrVideo));
            return;
        }

        BuildWorkQuanActivity.submit(listener.activity);
    }

    /**
     * The click is wrapped by SingleClickAspect, which controls whether onSubmitClick runs.
     */
    @Override
    public void onClick(View view) {
        // 点击经切面处理后再执行 onSubmitClick
        try {
            JoinPoint joinPoint = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, view);
            Object[] args = {this, view, joinPoint};
            SingleClickAspect.aspectOf().aroundClick(new BuildWorkQuanInnerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
