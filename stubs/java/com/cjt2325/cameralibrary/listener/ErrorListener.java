/*
 * Stand-in for CameraView's com.cjt2325.cameralibrary.listener.ErrorListener: the camera could not
 * be opened, or audio could not be recorded (no microphone permission).
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
