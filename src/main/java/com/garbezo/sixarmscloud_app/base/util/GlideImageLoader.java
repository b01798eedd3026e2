/*
 * Adapts the image picker's loader interface to Glide, loading each local path as a file Uri into
 * the view, bound to the activity's lifecycle.
 */
package com.garbezo.sixarmscloud_app.base.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public final class GlideImageLoader implements ImageLoader {

    @Override
    public final void displayImage(Activity activity, String path, ImageView imageView) {
        // Thumbnail and preview loads are identical, with no resizing or placeholder.
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }

    @Override
    public final void displayImagePreview(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(Uri.fromFile(new File(path))).into(imageView);
    }
}
