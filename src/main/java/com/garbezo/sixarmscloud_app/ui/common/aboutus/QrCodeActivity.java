/*
 * Shows one of two bundled images, chosen by an intent extra. A title-bar icon opens a bottom
 * dialog that can save that image to the device gallery, share it through the SocialApi library to
 * PlatformType.WEIXIN or PlatformType.QQ, or close the screen. Each dialog action captures a
 * bitmap of what ivQrCode currently displays, so the image picked in initView is the one saved or
 * shared. The title-bar click passes through SingleClickAspect before reaching showQrDialog, which
 * builds the dialog lazily and then reuses it. Share results return through onActivityResult,
 * which forwards them to socialApi, and both share listeners only write them to the log.
 */
package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bilibili.magicasakura.widgets.TintButton;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.R2;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareImageMedia;

import java.io.File;
import java.io.FileOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class QrCodeActivity extends BaseActivity
{
    private static final String TAG = QrCodeActivity.class.getName();

    @BindView(R2.id.ivQrCode)
    ImageView ivQrCode;

    private SocialApi socialApi;
    private String sharePath = "/lby/share/";
    /**
     * Save name used when imgFlag is anything other than 1, that is, when the qrcode image is
     * shown; the next field is used when imgFlag is 1.
     */
    private String wechatQrFileName = "lby_wxgzh.JPEG";
    private String downloadQrFileName = "lby_download_code.JPEG";

    /**
     * 二维码图片标识
     */
    private int imgFlag = 1;

    /**
     * 页面标题
     */
    private String pageTitle = "";

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView()
    {
        // Obtained with the application context; the same instance serves both share calls and
        // onActivityResult.
        socialApi = SocialApi.get(getApplicationContext());

        Intent intent = getIntent();
        // A missing imgflg extra falls back to 1, which shows the download image; any other value,
        // such as 2, shows the qrcode image. A missing name extra leaves pageTitle null.
        imgFlag = intent.getIntExtra("imgflg", 1);
        pageTitle = intent.getStringExtra("name");

        setShowTitleBar(true, true);
        setTitleBarText(true, pageTitle, Color.WHITE, 0, 0, 0);
        setTitleBarRightImg(true, R.mipmap.list_icon);
        // Tapping the right-hand title image is the only path to the share dialog.
        getTitleBarRightImageView().setOnClickListener(new QrDialogClickListener(this));

        if (imgFlag == 1)
            ivQrCode.setImageResource(R.mipmap.download);
        else
            ivQrCode.setImageResource(R.mipmap.qrcode);
    }

    /**
     * Null until the first showQrDialog call; the button handlers that dismiss it are attached
     * only to views inside it, so they never run before it exists.
     */
    private AlertDialog dialog;

    /**
     * The dialog is built once and kept, and shown on every tap.
     */
    public final void showQrDialog()
    {
        if (dialog == null)
        {
            View mView = LayoutInflater.from(this).inflate(R.layout.qrcode_dialog_layout, null);

            TintButton btnSaveLocal = mView.findViewById(R.id.btnSaveLocal);
            TintButton btnShareWx = mView.findViewById(R.id.btnShareWx);
            TintButton btnShareQq = mView.findViewById(R.id.btnShareQq);
            TintButton btnCancel = mView.findViewById(R.id.btnCancel);

            btnSaveLocal.setOnClickListener(this::saveQrLocal);
            btnShareWx.setOnClickListener(this::shareToWeixin);
            btnShareQq.setOnClickListener(this::shareToQq);
            btnCancel.setOnClickListener(this::closeDialogAndFinish);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setView(mView);
            // Order matters: setCanceledOnTouchOutside(true), called after this, turns cancelable
            // back on, so the finished dialog closes on an outside touch or on the back key.
            builder.setCancelable(false);
            dialog = builder.create();

            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            // A transparent window background lets only the inflated layout's own background show,
            // and bottom gravity places the dialog along the lower screen edge.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            dialogWindow.setGravity(Gravity.BOTTOM);

            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The width is set to the full display width and the attributes are written back,
            // which stretches the dialog from edge to edge.
            lp.width = d.getWidth(); // 宽度为屏幕宽度
            dialogWindow.setAttributes(lp);
        }
        dialog.show();
    }

    private void saveQrLocal(View view)
    {
        // getDrawingCache builds a bitmap only while caching is enabled, so caching is switched on
        // around the capture and off again afterwards; the result is what the view currently
        // draws.
        ivQrCode.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(ivQrCode.getDrawingCache());
        ivQrCode.setDrawingCacheEnabled(false);

        // imgFlag picks the file name to match the image chosen in initView: 1 saves as
        // lby_download_code.JPEG, and any other value saves as lby_wxgzh.JPEG.
        if (imgFlag == 1)
            saveBitmap(bitmap, downloadQrFileName);
        else
            saveBitmap(bitmap, wechatQrFileName);

        // The dialog is dismissed after the save attempt, but the activity stays open.
        dialog.dismiss();
    }

    private void shareToWeixin(View view)
    {
        // Same capture as saveQrLocal; the bitmap is then wrapped in a ShareImageMedia for the
        // share library.
        ivQrCode.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(ivQrCode.getDrawingCache());
        ivQrCode.setDrawingCacheEnabled(false);

        ShareImageMedia shareImageMedia = new ShareImageMedia();
        shareImageMedia.setImage(bitmap);

        // WechatShareLogListener only writes the outcome to the log, so the user sees no message
        // here on failure or cancel.
        socialApi.doShare(this, PlatformType.WEIXIN, shareImageMedia, new WechatShareLogListener(this));

        dialog.dismiss();
    }

    private void shareToQq(View view)
    {
        ivQrCode.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(ivQrCode.getDrawingCache());
        ivQrCode.setDrawingCacheEnabled(false);

        ShareImageMedia shareImageMedia = new ShareImageMedia();
        shareImageMedia.setImage(bitmap);

        // Same flow as shareToWeixin, but it targets PlatformType.QQ with its own logging
        // listener.
        socialApi.doShare(this, PlatformType.QQ, shareImageMedia, new QqShareLogListener(this));

        dialog.dismiss();
    }

    private void closeDialogAndFinish(View view)
    {
        // Cancel both dismisses the dialog and finishes the activity, unlike the other three
        // buttons, which leave the screen open.
        dialog.dismiss();
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so the base class still sees the result; every result is then handed to
        // socialApi, letting the share library finish flows it started elsewhere.
        socialApi.onActivityResult(requestCode, resultCode, data);
    }

    private void saveBitmap(Bitmap bitmap, String name)
    {
        String savePath = "";

        // Build.BRAND is matched exactly against the single brand string here. Matching devices
        // save under DCIM/Camera, and all others save directly under DCIM. For example,
        // lby_wxgzh.JPEG on any other brand ends up at the external storage path plus
        // /DCIM/lby_wxgzh.JPEG.
        if (Build.BRAND.equals("Xiaomi"))
        { // 小米手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        }
        else
        {  // 其他手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name;
        }

        File f = new File(savePath);

        // An existing file with the same name is removed first, so repeated saves replace the
        // earlier image.
        if (f.exists())
            f.delete();

        try
        {
            FileOutputStream fos = new FileOutputStream(f);
            // The image is written as JPEG at quality 90. Only when compress reports success is
            // the stream flushed and closed, and the file registered with MediaStore so it appears
            // in the gallery with the file name as its title.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos))
            {
                fos.flush();
                fos.close();

                MediaStore.Images.Media.insertImage(getContentResolver(), f.getAbsolutePath(), name, null);
            }
        }
        catch (Exception e)
        {
            // Any exception while opening, writing or registering the file shows saveFailure and
            // returns before the success toast.
            showToast(getString(R.string.saveFailure));
            return;
        }

        showToast(getString(R.string.saveSuccess));
    }

    /**
     * Title bar click listener. The click goes through SingleClickAspect.aroundClick, which decides
     * whether showQrDialog runs via QrCodeClosure.
     */
    static final class QrDialogClickListener
            implements View.OnClickListener
    {
        /**
         * Built once in the static block below and shared by every instance, so each click only
         * needs a dynamic join point.
         */
        private static final JoinPoint.StaticPart onClickStaticPart;
        final QrCodeActivity activity;

        QrDialogClickListener(QrCodeActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Static bridge that QrCodeClosure.run calls; it forwards to the owning activity's
         * showQrDialog.
         */
        static final void showQrDialog(QrDialogClickListener listener)
        {
            listener.activity.showQrDialog();
        }

        @Override
        public void onClick(View view)
        {
            try
            {
                // The join point records this listener as both this and target, with the clicked
                // view as its single argument. args packs the listener, the view and the join
                // point in that order for the closure.
                JoinPoint clickJoinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                Object args[] = new Object[3];
                args[0] = this;
                args[1] = view;
                args[2] = clickJoinPoint;
                // args[0] must be this listener, because QrCodeClosure casts state[0] back to
                // QrDialogClickListener.
                SingleClickAspect.aspectOf().aroundClick((new QrCodeClosure(args)).linkClosureAndJoinPoint(69648));
                return;
            }
            catch (Throwable throwable)
            {
                // Throwables from the aspect or the closure, checked ones included, leave onClick
                // unchanged through rethrow.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // The cast to T is unchecked, so nothing is converted at run time and the throwable
            // keeps its own type; the return type exists only so callers can write throw
            // rethrow(...).
            throw (T) thrown;
        }

        static
        {
            Factory factory = new Factory("QrCodeActivity.java", QrDialogClickListener.class);
            // Describes a method-execution of onClick(android.view.View v) returning void on
            // QrDialogClickListener; every click's join point reuses this static part.
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.QrCodeActivity$QrDialogClickListener", "android.view.View", "v", "", "void"), 89);
        }
    }

    /**
     * Callback for the QQ share. Each outcome is only written to the log under tag tsy, and on
     * failure the error message is appended.
     */
    static final class QqShareLogListener
            implements ShareListener
    {
        final QrCodeActivity activity;

        QqShareLogListener(QrCodeActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public final void onComplete(PlatformType platform)
        {
            Log.w("tsy", "share onComplete");
        }

        @Override
        public final void onError(PlatformType platform, String errorMessage)
        {
            Log.w("tsy", (new StringBuilder("share onError:")).append(errorMessage).toString());
        }

        @Override
        public final void onCancel(PlatformType platform)
        {
            Log.w("tsy", "share onCancel");
        }
    }

    /**
     * Callback for the WEIXIN share; it logs the same three outcomes, in the same way as
     * QqShareLogListener.
     */
    static final class WechatShareLogListener
            implements ShareListener
    {

        final QrCodeActivity activity;

        WechatShareLogListener(QrCodeActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public final void onComplete(PlatformType platform)
        {
            Log.w("tsy", "share onComplete");
        }

        @Override
        public final void onError(PlatformType platform, String errorMessage)
        {
            Log.w("tsy", (new StringBuilder("share onError:")).append(errorMessage).toString());
        }

        @Override
        public final void onCancel(PlatformType platform)
        {
            Log.w("tsy", "share onCancel");
        }
    }
}
