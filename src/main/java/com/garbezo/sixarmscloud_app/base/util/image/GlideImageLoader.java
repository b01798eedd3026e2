package com.garbezo.sixarmscloud_app.base.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class GlideImageLoader {

    /**
     * 直接加载图片
     *
     * @param context  上下文
     * @param url      图片地址
     * @param emptyRes 占位图
     * @param errorRes 错误占位图
     * @param imgView  目标图像
     */
    public static void loadImage(Context context, String url, int emptyRes, int errorRes, ImageView imgView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.placeholderOf(emptyRes))
                .apply(RequestOptions.errorOf(errorRes))
                .into(imgView);
    }

    /**
     * 加载圆角图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param cornorR 圆角半径
     * @param imgView 目标图像
     */
    public static void loadRoundedImage(Context context, String url, int cornorR, ImageView imgView) {
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(context)
                .load(url)
                .apply(requestOptions.transform(new RoundedCornersTransformation(cornorR)))
                .into(imgView);
    }

}
