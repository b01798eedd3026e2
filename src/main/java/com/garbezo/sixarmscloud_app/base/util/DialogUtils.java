/*
 * Builds and shows the app's modal dialogs: a full-screen loading indicator, a privacy-policy
 * prompt with clickable links, and several custom-layout alerts with one or two buttons. Each
 * alert inflates its layout, fills in the texts and wires its buttons to the caller's
 * OnDialogButtonListener or OnConfirmListener. It then builds an AlertDialog whose window
 * background is transparent, so the layout's own background shows. The newest alert goes into the
 * static currentDialog slot and the loading dialog into loadingDialog. The confirm button of the
 * latest confirm dialog goes into confirmText, which setConfirmText later edits. All methods
 * create views, so they must run on the UI thread with a live Activity.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.garbezo.sixarmscloud_app.R;
import com.tencent.mars.xlog.Log;

/**
 * Description：弹框组件工具类
 */
public final class DialogUtils {

    /**
     * One slot is shared by every dialog type here; each button handler dismisses the dialog it
     * belongs to, not whatever is current at click time.
     */
    private static AlertDialog currentDialog;
    /**
     * Holds only the most recent loading dialog. Nothing in this class dismisses it, and the
     * returned instance is the handle for doing so.
     */
    private static Dialog loadingDialog;
    /**
     * The button text view of the last dialog built by showConfirmDialog. It is null until that
     * method has run once.
     */
    private static TextView confirmText;

    /**
     * 设置确认对话框的确认按钮文字
     */
    public static void setConfirmText(String confirmTV) {
        // Precondition: showConfirmDialog must have run first, otherwise confirmText is null and
        // this throws NullPointerException. It relabels the button of the most recently created
        // confirm dialog, even if that dialog is already dismissed.
        confirmText.setText(confirmTV);
    }

    /**
     * 显示加载对话框
     *
     * @param ctx     上下文
     * @param msgtext 提示文字
     */
    public static Dialog showLoadingDialog(Activity ctx, String msgtext) {
        // Inflating with a null parent drops the root's layout params, which is why setContentView
        // below passes MATCH_PARENT params explicitly.
        View v = LayoutInflater.from(ctx).inflate(R.layout.dialog_loading, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        TextView tipView = v.findViewById(R.id.tipTextView);
        tipView.setText(msgtext);
        loadingDialog = new Dialog(ctx, R.style.LoadingDialogStyle);
        // Neither the back key nor an outside tap closes it, so it stays until code dismisses it.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        Window window = loadingDialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // The window itself is stretched to the full screen, centred, and given the fade-in
        // animation style before show().
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PopWindowAnimStyleAlphaIn);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 显示隐私政策内容，消息中的链接点击后回调给onLinkClickListener
     */
    public static void showPrivacyPolicyDialog(Activity mContext, String title, String message, String leftText, String rightText, OnDialogButtonListener dialogButtonListener, OnLinkClickListener onLinkClickListener, DialogInterface.OnKeyListener keyListener) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.privacy_policy_dialog, null);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView messageTextView = view.findViewById(R.id.message);
        Button leftButton = view.findViewById(R.id.tvConsent);
        TextView rightButton = view.findViewById(R.id.tvNoConsent);

        titleTextView.setText(title);
        // The message is HTML, and its links arrive as URLSpan objects.
        Spanned spanned = Html.fromHtml(message);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        // Each URLSpan is swapped for a ClickableSpan over the same start, end and flags. A tap
        // then hands the link's URL to onLinkClickListener instead of running the URLSpan's own
        // click handling. When there are no links the loop does nothing.
        for (URLSpan span : urlSpans) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = span.getURL();
                    onLinkClickListener.onLinkClick(url);
                }
            };
            int start = spannableStringBuilder.getSpanStart(span);
            int end = spannableStringBuilder.getSpanEnd(span);
            int flags = spannableStringBuilder.getSpanFlags(span);
            spannableStringBuilder.removeSpan(span);
            spannableStringBuilder.setSpan(clickableSpan, start, end, flags);
        }

        messageTextView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        // A one-slot array lets the click lambdas, which are created before the dialog exists,
        // reach it. It is filled before show(), so any click finds the dialog.
        final AlertDialog[] dialogRef = new AlertDialog[1];
        // Consent runs onPositive and then dismisses. The refuse button below does the reverse: it
        // dismisses and then calls onNegative.
        leftButton.setOnClickListener((v) -> {
            dialogButtonListener.onPositive();
            dialogRef[0].dismiss();
        });

        rightButton.setOnClickListener((v) -> {
            dialogRef[0].dismiss();
            dialogButtonListener.onNegative();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        // The dialog is not cancelable and ignores outside touches, so it closes only through a
        // button or whatever the supplied key listener does.
        builder.setOnKeyListener(keyListener);
        builder.setCancelable(false);
        currentDialog = builder.create();
        dialogRef[0] = currentDialog;
        Window window = currentDialog.getWindow();
        // A transparent window background lets the inflated layout's own background replace the
        // default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();

    }

    /**
     * 链接点击事件
     */
    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    /**
     * 自定义简单Dialog对话框
     *
     * @param imageId        左上角图标id
     * @param leftText       左侧按钮显示文字
     * @param rightText      右侧按钮显示文字
     * @param iconVisibility 为true时隐藏图标，否则显示图标并隐藏标题和右侧按钮
     */

    public static void showCustomDialog(Activity context, int imageId, String title, String msg, String leftText,
                                        String rightText, boolean cancelable,
                                        OnDialogButtonListener dialogListener, boolean iconVisibility) {

        // Logs the passed activity and the top activity of ActivityStack side by side.
        Log.w("DialogUtil", "activity1 = " + context.getClass().getSimpleName());
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_layout, null);
        Log.w("DialogUtil", "activity2 = " + ActivityStack.getInstance().getTopActivity().getClass().getSimpleName());
        ImageView iconImageView = view.findViewById(R.id.icon);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView messageTextView = view.findViewById(R.id.message);
        Button leftButton = view.findViewById(R.id.positiveButton);
        Button rightButton = view.findViewById(R.id.negativeButton);

        // With iconVisibility true there is no icon, and the title and both buttons are shown.
        // With false the icon shows with only the message and the left button, so onNegative
        // cannot be reached.
        if (iconVisibility) {
            iconImageView.setVisibility(View.GONE);
        } else {
            iconImageView.setImageResource(imageId);
            rightButton.setVisibility(View.GONE);
            titleTextView.setVisibility(View.GONE);
        }
        titleTextView.setText(title);
        messageTextView.setText(msg);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        final AlertDialog[] dialogRef = new AlertDialog[1];
        leftButton.setOnClickListener((v) -> {
            // Both buttons dismiss first and then call the listener.
            dialogRef[0].dismiss();
            dialogListener.onPositive();
        });
        rightButton.setOnClickListener((v) -> {
            dialogRef[0].dismiss();
            dialogListener.onNegative();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);
        currentDialog = builder.create();
        dialogRef[0] = currentDialog;
        Window window = currentDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // cancelable governs only outside taps. The back key is always blocked by
        // setCancelable(false).
        currentDialog.setCanceledOnTouchOutside(cancelable);
        currentDialog.show();
    }



    /**
     * 自定义顶部有左上角X号 中部提示文字 下部左侧取消 右侧确认的提示对话框
     *
     * @param msg                 文字内容
     * @param cancelable          点击对话框之外是否可以关闭 可以true
     */

    public static AlertDialog showHintDialog(Activity context, String title, String msg, String leftText,
                                             String rightText, boolean cancelable,
                                             OnDialogButtonListener dialogButtonListener) {

        View view = LayoutInflater.from(context).inflate(R.layout.gloab_custom_dialog_hint_layout, null);
        ImageView closeImageView = view.findViewById(R.id.ivClose);
        TextView titleTextView = view.findViewById(R.id.tvTitle);
        TextView messageTextView = view.findViewById(R.id.message);
        TextView leftButton = view.findViewById(R.id.tvCancel);
        TextView rightButton = view.findViewById(R.id.tvConfirm);
        titleTextView.setText(title);
        messageTextView.setText(msg);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        final AlertDialog[] dialogRef = new AlertDialog[1];
        // The corner close icon only dismisses, and no listener method runs.
        closeImageView.setOnClickListener((v) -> {
            dialogRef[0].dismiss();
        });
        // The left view (tvCancel) calls onPositive and the right view (tvConfirm) calls
        // onNegative, each before dismissing.
        leftButton.setOnClickListener((v) -> {
            dialogButtonListener.onPositive();
            dialogRef[0].dismiss();
        });
        rightButton.setOnClickListener((v) -> {
            dialogButtonListener.onNegative();
            dialogRef[0].dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);
        currentDialog = builder.create();
        dialogRef[0] = currentDialog;
        Window window = currentDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        currentDialog.setCanceledOnTouchOutside(cancelable);
        currentDialog.show();
        // Returns the shown dialog so the caller can also dismiss it directly.
        return currentDialog;
    }

    /**
     * 自定义无图标简单对话框
     *
     * @param title                标题
     * @param msg                  内容
     * @param leftText             左侧按钮显示文字
     * @param rightText            右侧按钮显示文字
     * @param dialogButtonListener 按钮监听
     */
    public static void showSimpleDialog(Activity context, String title, String msg, String leftText,
                                        String rightText, OnDialogButtonListener dialogButtonListener) {

        // Same two-button flow as showHintDialog, but without a close icon and with outside taps
        // always disabled.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_simple_dialog_layout, null);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView messageTextView = view.findViewById(R.id.message);
        TextView leftButton = view.findViewById(R.id.tvCancel);
        TextView rightButton = view.findViewById(R.id.tvConfirm);
        titleTextView.setText(title);
        messageTextView.setText(msg);
        leftButton.setText(leftText);
        rightButton.setText(rightText);

        final AlertDialog[] dialogRef = new AlertDialog[1];
        leftButton.setOnClickListener((v) -> {
            dialogButtonListener.onPositive();
            dialogRef[0].dismiss();
        });
        rightButton.setOnClickListener((v) -> {
            dialogButtonListener.onNegative();
            dialogRef[0].dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);
        currentDialog = builder.create();
        dialogRef[0] = currentDialog;
        Window window = currentDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();

    }

    /**
     * 自定义确认对话框
     *
     * @param title               标题
     * @param msg                 内容
     * @param confirmTV           确认按钮显示文字
     * @param onConfirmListener   确认按钮监听
     */
    public static AlertDialog showConfirmDialog(Activity context, String title, String msg, String confirmTV, OnConfirmListener onConfirmListener) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog2_layout, null);
        TextView titleTextView = view.findViewById(R.id.title);
        TextView messageTextView = view.findViewById(R.id.message);
        // Overwrites the shared confirmText, so setConfirmText from now on targets this dialog's
        // button.
        confirmText = view.findViewById(R.id.tvConfirm);
        titleTextView.setText(title);
        messageTextView.setText(msg);
        confirmText.setText(confirmTV);
        final AlertDialog[] dialogRef = new AlertDialog[1];
        // Tapping confirm is the only way to close this dialog from the UI, because the back key
        // and outside taps are both disabled.
        confirmText.setOnClickListener((v) -> {
            onConfirmListener.onConfirm();
            dialogRef[0].dismiss();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        builder.setCancelable(false);
        currentDialog = builder.create();
        dialogRef[0] = currentDialog;
        Window window = currentDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.show();
        return currentDialog;
    }





    /**
     * Description：确认按钮事件监听接口
     */
    public interface OnConfirmListener {
        /**
         * Called on each tap of the confirm button, before the dialog closes.
         */
        void onConfirm();
    }

    /**
     * Description：对话框的肯定否定标准事件集合
     */
    public interface OnDialogButtonListener {
        /**
         * Which button maps to onPositive and which to onNegative differs between the show methods
         * above.
         */
        void onPositive();

        void onNegative();
    }


}
