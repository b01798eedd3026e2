/*
 * Detects the soft keyboard opening and closing by watching the height of the visible part of an
 * activity's window after each layout pass. addSoftKeyboardListener registers a global layout
 * listener on the decor view's tree. That listener compares each new visible height with the last
 * one it recorded and calls SoftKeyboardListener to match.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.mars.xlog.Log;

/**
 * <pre>
 *     desc   : 软键盘的显示隐藏监听工具类
 * </pre>
 */
public final class SoftKeyboardUtil {

    /**
     * 监听软键盘的显示隐藏
     *
     * @param activity Activity
     */
    public static void addSoftKeyboardListener(Activity activity, final SoftKeyboardListener listener) {
        // The decor view spans the whole window, so its visible frame shrinks when the keyboard
        // covers part of it.
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        // Runs on the UI thread on every layout pass of this window, including passes where
        // nothing changed size.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Each registered listener keeps its own height to compare against.
            private int lastVisibleHeight = 0;

            @Override
            public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前界面可视部分
            decorView.getWindowVisibleDisplayFrame(r);
            // Height in pixels of the part of the window not covered by system UI such as the
            // keyboard.
            int visibleHeight = r.height();

            // The first pass only records a baseline and reports nothing.
            if (lastVisibleHeight == 0) {
                Log.i("SoftKeyBoardUtil", "rootViewVisibleHeight1 = " + lastVisibleHeight);
                lastVisibleHeight = visibleHeight;
                Log.i("SoftKeyBoardUtil", "visibleHeight1 = " + visibleHeight);
                return;
            }
            //界面无改变
            if (lastVisibleHeight == visibleHeight) {
                Log.i("SoftKeyBoardUtil", "rootViewVisibleHeight2 = " + lastVisibleHeight);
                Log.i("SoftKeyBoardUtil", "visibleHeight2 = " + visibleHeight);
                return;
            }

            // A drop of more than 400 pixels counts as the keyboard opening, as in 1920 to 1100, a
            // drop of 820. Any other change, whether a growth back to 1920 or a small drop such as
            // 1920 to 1700, reaches onKeyboardHidden.
            if (lastVisibleHeight - visibleHeight > 400) {
                //软键盘弹出
                listener.onKeyboardShown();
                Log.i("SoftKeyBoardUtil", "rootViewVisibleHeight3 = " + lastVisibleHeight);
                lastVisibleHeight = visibleHeight;
                Log.i("SoftKeyBoardUtil", "visibleHeight3 = " + visibleHeight);
                return;
            }

            //软键盘隐藏
            listener.onKeyboardHidden();
            Log.i("SoftKeyBoardUtil", "rootViewVisibleHeight4 = " + lastVisibleHeight);
            // Storing the new height makes the next comparison relative to this layout rather than
            // the first one.
            lastVisibleHeight = visibleHeight;
            Log.i("SoftKeyBoardUtil", "visibleHeight4 = " + visibleHeight);
            }
        });
    }

    /**
     * Both callbacks are invoked from onGlobalLayout, so they run on the UI thread.
     */
    public interface SoftKeyboardListener {

        /**
         * 软键盘显示
         */
        void onKeyboardShown();

        /**
         * 软键盘隐藏
         */
        void onKeyboardHidden();
    }
}
