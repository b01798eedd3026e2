package com.garbezo.sixarmscloud_app.ui.common.aboutus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.ui.R;
import com.garbezo.sixarmscloud_app.ui.common.previewfile.PreviewFileActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * <pre>
 *     desc   : 关于我们
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class AboutUsActivity extends BaseActivity {

    /**
     * Used as the log tag by the click listeners.
     */
    static final String className = AboutUsActivity.class.getName();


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
     * Sets up the title bar, the dial listeners, the download QR code and the document links.
     */
    @Override
    public void initView() {
        //标题栏设置
        setShowTitleBar(true, true);
        setTitleBarText(true, getString(R.string.aboutUs), -1, 0, 0, 0);

        // The dial listeners are separate classes that send each click through an aspect before it
        // runs.
        tvPhone.setOnClickListener(new AboutUsActivity$2(this));

        tvTelephone.setOnClickListener(new AboutUsActivity$3(this));

        String code = "https://downloads.example/android/app.apk";

        // The app icon is passed in as the logo drawn inside the QR code.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

        // 生成下载地址二维码，图标作为 logo (400 x 400 px)
        Bitmap mBitmap = CodeUtils.createImage(code, 400, 400, bitmap);


        mDownLoadEDT.setImageBitmap(mBitmap);
        // The extra imgflg=1 tells QrCodeActivity to show the app download code, and 2 selects the
        // public account code.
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


        tvServiceContract.setOnClickListener(view -> {
            // The URL string is passed through unchanged to PreviewFileActivity under the key
            // "url".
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

        // Repeated taps toggle the debug flag; see toggleDebugMode.
        tvIsDebug.setOnClickListener(new AboutUsActivity$1(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }


}
