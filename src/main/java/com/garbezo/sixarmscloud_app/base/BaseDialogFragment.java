/*
 * Base class for dialogs whose content comes from subclasses. onCreate asks the subclass for a
 * style, a full-screen choice and a layout, and falls back to the base dialog style when the style
 * is 0. onCreateView inflates that layout, wraps it in a ViewHolder and hands both to convertView
 * so the subclass can wire its views. The builder-style setters only store fields, and onStart
 * later copies them into the window's layout params, so they have to be called before the dialog
 * starts if they are to apply. showDialog adds the fragment only while it is not already added.
 */
package com.garbezo.sixarmscloud_app.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;

/**
 * 自定义dialog基类
 */

public abstract class BaseDialogFragment extends DialogFragment {
    protected int layoutRes;
    protected int styleRes;
    protected boolean fullScreen;        // 是否全屏,默认false
    private Context context;
    private float dimAmount = 0.5f;      // dialog背后遮罩透明度,0-1,0表示完全透明
    /**
     * Width and height stay 0 unless setSize is called; 0 keeps the window's own size, because
     * onStart writes only nonzero values.
     */
    private int width;                   // dialog宽度
    private int height;                  // dialog高度
    private int flags = 0;
    /**
     * 0 leaves the window's default animation in place.
     */
    private int animationStyle = 0;      // dialog动画
    private boolean atBottom;            // 是否底部展示;默认false,居中展示
    private boolean cancelable = true;   // 默认外部点击取消

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that returns 0 gets the shared base style, so setStyle always receives a real
        // style resource.
        styleRes = getStyleRes();
        if (styleRes == 0) {
            styleRes = R.style.baseDialogFragment;
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, styleRes);
        // Both values are cached here because onCreateView reads fullScreen and layoutRes rather
        // than calling the abstract methods again.
        fullScreen = isFullScreen();
        layoutRes = getLayoutRes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fullScreen) {
            Window window = getDialog().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Consuming the system window insets stops the decor view from padding the content
                // for the status and navigation bars.
                ViewCompat.setOnApplyWindowInsetsListener(window.getDecorView(), new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                        // The listener hands back the insets with the system window insets
                        // consumed rather than the ones passed in.
                        return insets.consumeSystemWindowInsets();
                    }
                });
            }
        }
        // attachToRoot is false because DialogFragment places the returned view in the dialog
        // itself.
        View view = inflater.inflate(layoutRes, container, false);
        ViewHolder viewHolder = ViewHolder.create(view);
        convertView(viewHolder, this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            if (atBottom) {
                lp.gravity = Gravity.BOTTOM;
            }
            // WRAP_CONTENT (-2) and MATCH_PARENT (-1) are nonzero, so setSize(dpToPx(ctx, 300),
            // WRAP_CONTENT) gives a 300dp wide dialog that wraps its height.
            if (width != 0) {
                lp.width = width;
            }
            if (height != 0) {
                lp.height = height;
            }
            //设置dialog进入动画
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
            window.setAttributes(lp);
            if (fullScreen) {
                // IMMERSIVE keeps the status and navigation bars hidden until the user swipes from
                // a screen edge.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
        // Applied on every start, so notCancelable turns off both the back key and outside taps
        // for this dialog.
        setCancelable(cancelable);
    }

    /**
     * 初始化dialog布局
     */
    public abstract int getLayoutRes();

    /**
     * 初始化dialog样式，也可以在onStart方法中自己设置，这里只是为了方便统一。
     */
    public abstract int getStyleRes();

    /**
     * 返回true为全屏dialog
     */
    public abstract boolean isFullScreen();

    public abstract void convertView(ViewHolder holder, final BaseDialogFragment dialogFragment);

    /**
     * dialog底部显示
     */
    public final BaseDialogFragment gravityBottom() {
        this.atBottom = true;
        return this;
    }

    /**
     * dialog宽高
     *
     * @param width
     * @param height
     */
    public final BaseDialogFragment setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * 点击window 外部和返回键是否可以取消dialog
     */
    public final BaseDialogFragment notCancelable() {
        this.cancelable = false;
        return this;
    }


    public final BaseDialogFragment showDialog(FragmentManager manager) {
        if (!isAdded()) {
            /**避免重复弹出dialog，在show之前先判断dialog是否在显示中*/
            super.show(manager, String.valueOf(System.currentTimeMillis()));
            // Runs the add at once, so a second quick call already sees isAdded() as true and does
            // not add a second copy; the time-based tag differs on each show.
            manager.executePendingTransactions();
        }
        return this;
    }

    public final BaseDialogFragment show(FragmentManager manager) {
        return showDialog(manager);
    }

    /**
     * Closes the dialog if it is showing; nothing happens when it was never added.
     */
    public final void dismissDialog() {
        if (isAdded()) {
            // Allowing state loss means a dismiss after the state is saved does not throw.
            dismissAllowingStateLoss();
        }
    }

    /**
     * dp to px
     *
     * @param context
     * @param dp
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5px.
        return (int) (dp * scale + 0.5f);
    }
}
