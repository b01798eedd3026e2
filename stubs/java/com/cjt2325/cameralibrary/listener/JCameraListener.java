/*
 * Stand-in for CameraView's com.cjt2325.cameralibrary.listener.JCameraListener: a photo was taken
 * or a video recorded (captureEdit is the app's fork addition: edit a taken photo).
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);

    void captureEdit(Bitmap bitmap);
}
