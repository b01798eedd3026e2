package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideImageLoader implements com.lzy.imagepicker.b.a_2 {

    @Override
    public final void a(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    @Override
    public final void b(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }
}
