/*
 * Stand-in for ImagePicker's com.lzy.imagepicker.loader.ImageLoader: how the picker draws a local
 * image into an ImageView (grid cell / full-size preview). The app implements it with Glide.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView);

    void displayImagePreview(Activity activity, String path, ImageView imageView);
}
