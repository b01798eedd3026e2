/*
 * Shows the about-us screen and wires up its clicks. initView sets the title and renders a QR code
 * for a download link with the icon as its logo. It also opens QrCodeActivity or
 * PreviewFileActivity from the images and texts, and attaches listener classes to the two phone
 * texts and the debug text. Each of those listeners builds an AspectJ join point in onClick and
 * routes the click through SingleClickAspect.aroundClick; the action itself sits in a static
 * helper that takes the listener. The debug helper changes static flags in AppConstants, so its
 * state outlives this screen.
 */
package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.AppConstants;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.aspect.SingleClickAspect;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.previewfile.PreviewFileActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <pre>
 *     desc   : 关于我们
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class AboutUsActivity extends BaseActivity {

    /**
     * Log tag for the debug counter messages; it is static so the static toggle helper can reach
     * it without an activity instance.
     */
    static final String className = AboutUsActivity.class.getName();


    /**
     * Each bound field is filled by AboutUsActivity_ViewBinding from the id in its annotation and
     * set back to null on unbind, so use these fields only between bind and unbind.
     */
    @BindView(R.id.url)
    LinearLayout mUrl;
    @BindView(R.id.phone)
    LinearLayout mPhone;
    @BindView(R.id.wxgzh)
    ImageView mWeiXinPubNum;
    @BindView(R.id.xzedt)
    ImageView mDownLoadEDT;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv_Telephone)
    TextView tvTelephone;
    @BindView(R.id.tvIsDebug)
    TextView tvIsDebug;

    @BindView(R.id.tvServiceContract)
    TextView tvServiceContract;

    @BindView(R.id.tvExplain)
    TextView tvExplain;

    /**
     * Dereferences the bound views directly, so it must run after binding has filled them.
     */
    @Override
    public void initView() {
        //标题栏设置
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.aboutUs), -1, 0, 0, 0);

        // The phone texts and the debug text use listener classes whose onClick passes through
        // SingleClickAspect; the lambda handlers further down do not.
        tvPhone.setOnClickListener(new PhoneClickListener(this));

        tvTelephone.setOnClickListener(new TelephoneClickListener(this));

        // The string encoded in the generated QR code; the click handler below does not pass it on
        // to QrCodeActivity.
        String code = "https://downloads.example/android/app.apk";

        // Decodes the icon mipmap to overlay as the QR logo; this happens on every initView call.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

        // 生成下载地址二维码，图标作为 logo (400 x 400 px)
        Bitmap mBitmap = CodeUtils.createImage(code, 400, 400, bitmap);


        mDownLoadEDT.setImageBitmap(mBitmap);
        // Both QR images open QrCodeActivity and differ only in the imgflg extra (1 here, 2 for
        // the public-account image) and in the title string passed as name.
        mDownLoadEDT.setOnClickListener(view -> {

            Intent intent = new Intent(this, QrCodeActivity.class);
            intent.putExtra("imgflg", 1);
            intent.putExtra("name", getString(R.string.strAppQrcode));

            startActivity(intent);

        });
        mWeiXinPubNum.setOnClickListener(view -> {
            Intent intent = new Intent(this, QrCodeActivity.class);
            intent.putExtra("imgflg", 2);
            intent.putExtra("name", getString(R.string.strPubNum));

            startActivity(intent);
        });


        // The service contract and explanation texts both open PreviewFileActivity with a fixed
        // url extra; only the url value differs between them.
        tvServiceContract.setOnClickListener(view -> {
            String fileUrl = "url1";

            Intent it = new Intent(AboutUsActivity.this, PreviewFileActivity.class);
            it.putExtra("url", fileUrl);

            startActivity(it);
        });

        tvExplain.setOnClickListener(view -> {
            String fileUrl = "url2";

            Intent it = new Intent(AboutUsActivity.this, PreviewFileActivity.class);
            it.putExtra("url", fileUrl);

            startActivity(it);

        });

        tvIsDebug.setOnClickListener(new DebugToggleClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }


    /**
     * Click listener for the debug text; it holds the activity so the static toggle can show
     * toasts through it.
     */
    static final class DebugToggleClickListener implements View.OnClickListener {
        /**
         * Describes the method-execution join point for onClick. It is built once in the static
         * initializer, so each click only creates the per-call JoinPoint.
         */
        private static final JoinPoint.StaticPart onClickStaticPart;
        final AboutUsActivity activity;

        static {
            Factory factory = new Factory("AboutUsActivity.java", DebugToggleClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity$DebugToggleClickListener",
                            "android.view.View", "view", "", "void"), 95);
        }

        DebugToggleClickListener(AboutUsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            try {
                // The JoinPoint uses this listener as both this and target, with the clicked view
                // as its argument. A closure over {listener, view, joinPoint} is then handed to
                // the aspect's around advice.
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                Object[] args = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new DebugToggleClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // 连续点击切换 Debug 模式
        static final void toggleDebugMode(DebugToggleClickListener listener) {
            // While debug mode is off, each click adds one, and the mode switches on once the
            // count exceeds 10. Starting from 0, clicks 1 to 10 only log; the 11th makes the count
            // 11, sets isDebug and shows a toast. The counter and the flag are static in
            // AppConstants, so progress survives leaving this screen.
            if (!AppConstants.isDebug) {
                AppConstants.debugCount += 1;
                Log.i(AboutUsActivity.className, "打印==" + AppConstants.debugCount);
                if (AppConstants.debugCount > 10) {
                    AppConstants.isDebug = true;
                    listener.activity.showToast("您已处于Debug模式");
                    return;
                }
                return;
            }
            // While debug mode is on, each click subtracts one, and the mode switches off only
            // when the count reaches exactly 0; from 11 that takes eleven more clicks.
            AppConstants.debugCount -= 1;
            Log.i(AboutUsActivity.className, "打印==" + AppConstants.debugCount);
            if (AppConstants.debugCount == 0) {
                AppConstants.isDebug = false;
                listener.activity.showToast("您已处于正常模式");
            }
        }

        /**
         * The cast to an unchecked type parameter lets a checked Throwable escape onClick, which
         * declares none. The RuntimeException return type only lets callers write throw
         * rethrow(t); the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Listener for tvPhone, routed through the aspect in the same way as the debug listener, with
     * dialPhone as its action.
     */
    static final class PhoneClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;
        final  AboutUsActivity activity;

        static {
            Factory factory = new Factory("AboutUsActivity.java", PhoneClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity$PhoneClickListener",
                            "android.view.View", "view", "", "void"), 119);
        }

        PhoneClickListener(AboutUsActivity activity) {
            this.activity = activity;
        }



        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                Object[] args = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new DialPhoneClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
         * permission is needed.
         */
        static final void dialPhone(PhoneClickListener listener) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + "02100001234"));
            listener.activity.startActivity(intent);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Listener for tvTelephone, built the same way as PhoneClickListener, with dialTelephone as
     * its action.
     */
    static final class TelephoneClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;
        final AboutUsActivity activity;

        static {
            Factory factory = new Factory("AboutUsActivity.java", TelephoneClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.garbezo.sixarmscloud_app.ui.common.aboutus.AboutUsActivity$TelephoneClickListener",
                            "android.view.View", "view", "", "void"), 129);
        }

        TelephoneClickListener(AboutUsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
                Object[] args = {this, v, joinPoint};
                SingleClickAspect.aspectOf().aroundClick(new DialTelephoneClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Builds and starts the DIAL intent in the same way as dialPhone.
         */
        static final void dialTelephone(TelephoneClickListener listener) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.DIAL");
            intent.setData(Uri.parse("tel:" + "02100001234"));
            listener.activity.startActivity(intent);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
