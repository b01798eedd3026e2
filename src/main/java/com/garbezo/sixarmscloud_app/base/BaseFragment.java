/*
 * Base for fragments that pair a presenter and a model chosen by the class's two type arguments.
 * onAttach requires the host to be a BaseActivity that implements FragmentInteraction.
 * onCreateView binds ButterKnife, builds a new presenter and model through GenericUtil and
 * attaches them only for PresenterView fragments, then runs initView, initData and initListener in
 * that order. onDestroy releases the binding, the presenter's subscriptions and any loading dialog
 * that is showing. It also offers a full-screen loading dialog, a one-step guide overlay, and
 * toast and activity helpers.
 */
package com.garbezo.sixarmscloud_app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.GenericUtil;
import com.garbezo.sixarmscloud_app.base.util.ScreenUtils;
import com.garbezo.sixarmscloud_app.entity.inspection.AppraiseSubmitCommandNew;
import com.garbezo.sixarmscloud_app.entity.inspection.CommentBean;
import com.garbezo.sixarmscloud_app.view.guideview.GuideBuilder;
import com.garbezo.sixarmscloud_app.view.guideview.GuideComponent;
import com.garbezo.sixarmscloud_app.view.guideview.GuideHelper;

import java.util.List;
import java.util.Map;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected void initData() {
    }
    protected void initListener() {
    }
    private GuideHelper guideHelper;
    public E model;
    public T presenter;
    public Unbinder unbinder;
    public Dialog loadingDialog;
    public BaseActivity activity;
    public FragmentInteraction interaction;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws a ClassCastException for a host that is not a BaseActivity, before the
        // FragmentInteraction check is reached.
        activity = (BaseActivity) context;
        if (activity instanceof FragmentInteraction) {
            interaction = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance can go through onCreateView more than once, for example after
        // rotation. This is why the old binding and subscriptions are cleared before new ones are
        // made.
        setRetainInstance(true);//配置变化时保留Fragment实例
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //添加findViewBy(view),setOnClickListener
        View view = inflater.inflate(getLayoutId(), container, false);
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.rxManager.unsubscribeAll();
        }
        unbinder = ButterKnife.bind(this, view);
        // Index 0 and index 1 follow the order of the type arguments T and E.
        presenter = (T) GenericUtil.getInstance(this, 0);
        model = (E) GenericUtil.getInstance(this, 1);
        // Without PresenterView the presenter keeps a null view and model, and onAttached never
        // runs.
        if (this instanceof PresenterView) {
            presenter.attach(this, model);
        }
        // The hooks run after binding and attaching, so views and the presenter are ready inside
        // them.
        initView();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.rxManager.unsubscribeAll();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (interaction != null)
            interaction = null;
    }

    @Override
    public void startActivity(android.content.Intent intent) {
        super.startActivity(intent);
        // Every launch through this fragment, startActivityAnimated included, plays the shared
        // enter and exit animation.
        activity.overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    public final void startActivityAnimated(Class<? extends Activity> activity) {
        startActivity(new Intent(this.activity, activity));
        this.activity.overridePendingTransition(R.anim.activity_in_enter, R.anim.activity_in_exit);
    }

    /**
     * 文字非空时显示toast提示
     */
    public static void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            ToastUtils.showShort(text);
        }
    }

    /**
     * 线圈加载
     */
    public final void showLoading3(String text) {
        /**获取界面布局*/
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);//得到加载view
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        /**提示文字*/
        tipTextView.setText(text);// 设置加载信息
        // The dialog is reused only if it was made for the current activity; a retained fragment
        // may now sit on a newer activity after a configuration change.
        if (loadingDialog == null || ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != activity) {// 创建自定义样式dialog
            loadingDialog = new Dialog(activity, R.style.LoadingDialogStyle);
        }
        loadingDialog.setCancelable(false);// 不可以用"返回键"取消
        loadingDialog.setCanceledOnTouchOutside(false);
        // The content view is replaced on each call, so calling again while the dialog is shown
        // just updates the tip text.
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        /**获取当前Activity所在的窗体*/
        Window dialogWindow = loadingDialog.getWindow();
        /**获得窗体的属性*/
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏
        // The height is the screen height minus the status bar, so the clear dialog covers
        // everything below the status bar.
        lp.height = ScreenUtils.getScreenHeight(activity) - ScreenUtils.getStatusBarHeight(activity);//设置窗口高度
        dialogWindow.setGravity(Gravity.CENTER);//提示框居中显示
        /**将属性设置给窗体*/
        dialogWindow.setAttributes(lp);
        dialogWindow.setDimAmount(0f);/**清除灰色，去掉对话框背景阴影*/
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 取消加载
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                Context context = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    // The dismiss is skipped when the dialog's activity is finishing or destroyed.
                    // The reference is still cleared below, so the next showLoading3 builds a new
                    // dialog.
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = null;
        }
    }

    /**
     * 显示新手指引
     */
    public final void showGuide(View views, String text) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(views).setDefaultAlpha().setHighlightCorner().setHighlightPadding().disableOverlayTarget().disableOutsideTouch();
        builder.setGuideListener(new GuideBuilder.GuideListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss(View view) {
            }
        });
        GuideComponent component = new GuideComponent();
        component.setAnchor(2);
        component.setFitPosition(32);
        component.setTipText(text);
        // Tapping the tip closes the guide through the guideHelper stored above.
        component.setOnTipClickListener(this::dismissGuide);
        builder.addComponent(component);
        guideHelper = builder.createGuide();
        guideHelper.prepare();
        guideHelper.show(getActivity());
    }

    private void dismissGuide(View guideView) {
        guideHelper.dismiss();
    }

    /**
     * 添加意见评价点击回调
     */
    public interface FragmentInteraction {
        /**
         * The host activity receives the submitted appraise items, the comments keyed by string,
         * and the file lists.
         */
        void onAppraiseSubmit(Map<String, AppraiseSubmitCommandNew.ItemListBean> map, Map<String, CommentBean> commentBeanMap, List<AppraiseSubmitCommandNew.AppraiseItemFileMapListBean> list);
    }
}
