/*
 * Shows a bottom sheet with two share targets for a local image file and hands the file to the
 * chosen platform SDK. showShareDialog wires the sheet's two rows to doShareWX and doShareQQ. Each
 * row starts its share and then closes the sheet. Results arrive later through WeixinShareListener
 * and QqShareListener, which are bound to the same activity.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.garbezo.sixarmscloud_app.R;
import com.garbezo.sixarmscloud_app.base.BaseActivity;
import com.garbezo.sixarmscloud_app.base.BaseDialogFragment;
import com.garbezo.sixarmscloud_app.base.ConvertViewListener;
import com.garbezo.sixarmscloud_app.base.util.helper.ViewHolder;
import com.garbezo.sixarmscloud_app.view.CommonDialog;
import com.tencent.tauth.Tencent;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialApi;
import com.tsy.sdk.social.share_media.ShareImageMedia;

public class MediaOpenUtils {

    private static final String TAG = "com.garbezo.sixarmscloud_app.base.util.w";

    /**
     * 分享
     *
     * @param filePath 文件地址
     */
    public static void showShareDialog(final String filePath, final BaseActivity activity) {
        final CommonDialog dialog = CommonDialog.newInstance();
        dialog.gravityBottom();
        dialog.setViewType(R.layout.dialog_screenshot_share);
        // The rows are looked up and given click handlers inside onConvertView, which receives the
        // holder for the dialog_screenshot_share layout set just above.
        dialog.setConvertListener(new ConvertViewListener() {
            public final void onConvertView(ViewHolder holder, BaseDialogFragment baseDialogFragment) {
                final LinearLayout layout_share_wechat = (LinearLayout) holder.getView(R.id.layout_share_wechat);
                final LinearLayout layout_share_qq = (LinearLayout) holder.getView(R.id.layout_share_qq);
                layout_share_wechat.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // The sheet closes as soon as the share starts, whatever its outcome,
                        // which is reported later by the listener.
                        doShareWX(filePath,activity);
                        dialog.dismissDialog();
                    }
                });
                layout_share_qq.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        doShareQQ(filePath,activity);
                        dialog.dismissDialog();
                    }
                });
            }
        });
        dialog.showDialog(activity.getSupportFragmentManager());
    }


   /**
     * 分享到微信
     */
    private static void doShareWX(String path, Activity activity) {
        SocialApi api = SocialApi.get(activity);
        ShareImageMedia shareImageMedia = new ShareImageMedia();
        // Requests a collection before the screenshot is decoded into memory.
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();

        //开启此模式，可以使当前Bitmap在内存不足时被回收，等到用户再次使用到此Bitmap时，会再次创建
        options.inPurgeable = true;

        //options.inSampleSize此属性使Bitmap按比列缩小，inSampleSize值越大，图片被缩小的比例越大。
        // 例如当inSampleSize = 2时，此时的宽高都缩小为原来的1/2，占用内存则缩小为原来的1/4。
        options.inSampleSize = 2;
        // Decodes at half width and height, so a 1920x1080 capture becomes 960x540, a quarter of
        // the pixels. decodeFile returns null when the path cannot be decoded, and that null is
        // passed on to setImage.
        Bitmap image = BitmapFactory.decodeFile(path, options);
        shareImageMedia.setImage(image);
        api.doShare(activity, PlatformType.WEIXIN, shareImageMedia, new WeixinShareListener(activity));
    }
    /**
     * 分享到qq
     */
    private static void doShareQQ(final String filePath, final Activity activity) {
        String appId = "YOUR_QQ_APP_ID";
        Log.w(TAG, "doShareQQ: filePath=="+filePath);
        Tencent mTencent = Tencent.createInstance(appId, activity);
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", filePath); // 图片的本地路径
        bundle.putString("appName", "返回");  // 应用名称
        bundle.putInt("req_type", 5);    // 类型
        bundle.putInt("cflag", 2);       // 转发类型
        // The image is handed over by its local path rather than decoded, so no sampling applies
        // on this route.
        mTencent.shareToQQ(activity, bundle, new QqShareListener(activity));
    }
}
