/*
 * Stand-in for CameraView's com.cjt2325.cameralibrary.listener.ClickListener: the left/right
 * buttons beside the shutter.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
