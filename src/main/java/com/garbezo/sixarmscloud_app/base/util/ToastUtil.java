/*
 * Shows a short toast with the custom_toast layout, reusing one static Toast for every message.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garbezo.sixarmscloud_app.R;

/**
 * desc : 消息提示框工具类，复用同一个Toast实例
 */
public final class ToastUtil {

    private static Toast toast = null;

    public static void showToast(Context context, CharSequence text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            Context cstmContext = context.getApplicationContext();
            View view = LayoutInflater.from(cstmContext).inflate(R.layout.custom_toast, null);
            TextView textToast = (TextView) view.findViewById(R.id.text_toast);

            // textToast comes from the layout inflated just above. So this compares text with the
            // layout's initial text, not with the message shown last.
            if (null == toast || !textToast.getText().equals(text)) {
                if (toast == null) {
                    // Built from the application context because the static field outlives any
                    // activity that calls in.
                    toast = new Toast(context.getApplicationContext());
                }
                textToast.setText(text);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

}
