package com.garbezo.sixarmscloud_app.base.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g.e;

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
        c_2.b(context)
                .a(url)
                .a(e.a(emptyRes))
                .a(e.b(errorRes))
                .a(imgView);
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
        e requestOptions = new e();
        c_2.b(context)
                .a(url)
                .a(requestOptions.a(new RoundedCornersTransformation(cornorR)))
                .a(imgView);
    }

}
