/*
 * Stand-in for CameraView's com.cjt2325.cameralibrary.JCameraView (with the app's fork additions
 * setRecordShortTip, setMinDuration, static setSaveVideoPath(dir, name)). A plain camera view on
 * android.hardware.Camera: a preview surface, a tip line, a shutter button (tap = photo, hold =
 * video, as the features allow) and left/right buttons. onResume opens the camera and reports
 * ErrorListener.onError() when there is none; onPause releases it.
 */
package com.cjt2325.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.IOException;

public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {
    private static final String TAG = "JCameraView";

    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    public static final int MEDIA_QUALITY_HIGH = 20 * 100000;
    public static final int MEDIA_QUALITY_MIDDLE = 16 * 100000;
    public static final int MEDIA_QUALITY_LOW = 12 * 100000;

    private static String saveVideoDir;
    private static String saveVideoName;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SurfaceView surfaceView;
    private final TextView tipView;
    private final Button shutterButton;
    private final Button leftButton;
    private final Button rightButton;

    private int features = BUTTON_STATE_BOTH;
    private String tip = "";
    private String recordShortTip = "";
    private int duration = 10 * 1000;
    private int minDuration = 1500;
    private int mediaQuality = MEDIA_QUALITY_MIDDLE;

    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    private Camera camera;
    private boolean surfaceReady;
    private MediaRecorder recorder;
    private File recordFile;
    private long recordStart;
    private final Runnable stopAtMaxDuration = () -> stopRecording();

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        // Only a preview, a tip line, a shutter and two side buttons are built here, while the
        // library's view also has a camera switch button, a flash toggle and tap-to-focus.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = dp(150);
        addView(tipView, tipParams);

        shutterButton = new Button(context);
        shutterButton.setText("\u25CF");
        LayoutParams shutterParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = dp(48);
        addView(shutterButton, shutterParams);
        // A tap sends the photo straight to captureSuccess in this stub, while the library's view
        // first shows the shot with cancel and confirm buttons and reports it only on confirm, and
        // it handles a finished video the same way before recordSuccess.
        shutterButton.setOnClickListener(v -> {
            if (features != BUTTON_STATE_ONLY_RECORDER) {
                takePicture();
            }
        });
        shutterButton.setOnLongClickListener(v -> {
            if (features != BUTTON_STATE_ONLY_CAPTURE) {
                startRecording();
                return true;
            }
            return false;
        });
        shutterButton.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && recorder != null) {
                stopRecording();
            }
            return false;
        });

        leftButton = new Button(context);
        leftButton.setText("\u2190");
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START);
        leftParams.bottomMargin = dp(60);
        leftParams.leftMargin = dp(32);
        addView(leftButton, leftParams);
        leftButton.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });

        rightButton = new Button(context);
        rightButton.setText("\u2026");
        rightButton.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        rightParams.bottomMargin = dp(60);
        rightParams.rightMargin = dp(32);
        addView(rightButton, rightParams);
        rightButton.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick();
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Where recorded videos go: dir/fileName (the app's fork: a static setting for every view). */
    public static void setSaveVideoPath(String dir, String fileName) {
        saveVideoDir = dir;
        saveVideoName = fileName;
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setTip(String tip) {
        this.tip = tip == null ? "" : tip;
        tipView.setText(this.tip);
    }

    public void setRecordShortTip(String tip) {
        recordShortTip = tip == null ? "" : tip;
    }

    /** Longest recording in milliseconds. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Shortest recording in milliseconds; a shorter one is dropped with the record-short tip. */
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    /** Video bit rate, e.g. MEDIA_QUALITY_MIDDLE. */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
        rightButton.setVisibility(listener == null ? GONE : VISIBLE);
    }

    /** Opens the camera (the host calls this from its onResume). */
    public void onResume() {
        if (camera != null) {
            return;
        }
        try {
            if (Camera.getNumberOfCameras() == 0) {
                throw new RuntimeException("no camera");
            }
            // Camera id 0 is opened whichever way it faces, while the library looks up the
            // back-facing camera by its CameraInfo.
            camera = Camera.open(0);
            if (camera == null) {
                throw new RuntimeException("camera did not open");
            }
        } catch (RuntimeException e) {
            Log.i(TAG, "open camera error: " + e.getMessage());
            camera = null;
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        startPreview();
    }

    /** Stops any recording and releases the camera (the host calls this from its onPause). */
    public void onPause() {
        if (recorder != null) {
            stopRecording();
        }
        releaseCamera();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "preview failed", e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) {
                // not previewing
            }
            camera.release();
            camera = null;
        }
    }

    private void takePicture() {
        if (camera == null) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> {
                // The JPEG is decoded exactly as the camera gave it, while the library's capture
                // rotates the bitmap by the sensor angle and mirrors a front-camera shot.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    if (errorListener != null) {
                        errorListener.onError();
                    }
                } else if (jCameraListener != null) {
                    jCameraListener.captureSuccess(bitmap);
                }
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "takePicture failed", e);
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    private void startRecording() {
        if (camera == null) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        if (getContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            if (errorListener != null) {
                errorListener.AudioPermissionError();
            }
            return;
        }
        File dir = saveVideoDir != null ? new File(saveVideoDir)
                : new File(Environment.getExternalStorageDirectory(), "JCamera");
        String name = saveVideoName != null ? saveVideoName : "video_" + System.currentTimeMillis() + ".mp4";
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return;
        }
        recordFile = new File(dir, name);
        // No video size or orientation hint is set here, so the recorder's defaults apply, while
        // the library sets a size matched to the preview and rotates by the device angle.
        MediaRecorder r = new MediaRecorder();
        try {
            camera.unlock();
            r.setCamera(camera);
            r.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            r.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setVideoEncodingBitRate(mediaQuality);
            r.setOutputFile(recordFile.getAbsolutePath());
            r.setPreviewDisplay(surfaceView.getHolder().getSurface());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "recording failed to start", e);
            r.release();
            relockCamera();
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        recorder = r;
        recordStart = SystemClock.elapsedRealtime();
        handler.postDelayed(stopAtMaxDuration, duration);
    }

    private void stopRecording() {
        handler.removeCallbacks(stopAtMaxDuration);
        MediaRecorder r = recorder;
        if (r == null) {
            return;
        }
        recorder = null;
        long length = SystemClock.elapsedRealtime() - recordStart;
        boolean stopped = true;
        try {
            r.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        r.release();
        relockCamera();
        if (!stopped || length < minDuration) {
            if (recordFile != null) {
                recordFile.delete();
            }
            tipView.setText(recordShortTip);
            handler.postDelayed(() -> tipView.setText(tip), 2000);
            return;
        }
        if (jCameraListener != null) {
            jCameraListener.recordSuccess(recordFile.getAbsolutePath(), firstFrame(recordFile));
        }
    }

    private void relockCamera() {
        if (camera != null) {
            try {
                camera.lock();
                camera.startPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "camera relock failed", e);
            }
        }
    }

    private static Bitmap firstFrame(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getAbsolutePath());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to free
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
