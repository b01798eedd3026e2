package com.garbezo.sixarmscloud_app.base.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.util.UUID;

/**
 * Records the microphone into a new .amr file of the given folder with MediaRecorder. One
 * recording at a time: prepareAudio starts it, release keeps the file, cancel deletes it.
 */
public class AudioRecordManager {

    /**
     * Told when the recorder has started, or could not start.
     */
    public interface AudioStateListener {
        void wellPrepared();

        void prepareFailed(Exception e);
    }

    private final File dir;
    private MediaRecorder mediaRecorder;
    private String currentFilePath;
    private boolean prepared;
    private AudioStateListener listener;

    public AudioRecordManager(File dir) {
        this.dir = dir;
    }

    /**
     * The folder is the app's external "audio" folder, or its cache folder when there is no
     * external storage.
     */
    public static AudioRecordManager forContext(Context context) {
        File base = context.getExternalFilesDir("audio");
        if (base == null) {
            base = new File(context.getCacheDir(), "audio");
        }
        return new AudioRecordManager(base);
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        this.listener = listener;
    }

    public void prepareAudio() {
        try {
            // Cleared first so that a failed start leaves isPrepared false.
            prepared = false;
            if (!dir.exists()) {
                // If the folder cannot be created, prepare() fails and the catch reports it.
                dir.mkdirs();
            }
            // A random name, so a recording never overwrites an earlier one.
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            currentFilePath = file.getAbsolutePath();
            mediaRecorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, encoder, output file,
            // prepare, start. Calling them out of order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(currentFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            prepared = true;
            if (listener != null) {
                // Runs on the caller's thread, before prepareAudio returns.
                listener.wellPrepared();
            }
        } catch (Exception e) {
            Log.e("AudioRecordManager", "prepareAudio failed", e);
            // The partly written file is deleted, so a failed start leaves no file behind.
            releaseRecorder();
            deleteCurrentFile();
            if (listener != null) {
                listener.prepareFailed(e);
            }
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Loudness from 1 to maxLevel.
     */
    public int getVoiceLevel(int maxLevel) {
        // Returns the lowest level when not recording.
        if (prepared && mediaRecorder != null) {
            try {
                // getMaxAmplitude is the peak since the last call, 0..32767. The multiplication
                // comes before the integer division so precision is kept. With maxLevel 7, an
                // amplitude of 16384 gives 7*16384/32768+1 = 4, and 32767 gives 7.
                return maxLevel * mediaRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception ignored) {
            }
        }
        return 1;
    }

    /**
     * Stops recording and keeps the file.
     */
    public void release() {
        // currentFilePath is kept so the caller can still read it.
        releaseRecorder();
    }

    /**
     * Stops recording and deletes the file.
     */
    public void cancel() {
        releaseRecorder();
        deleteCurrentFile();
        currentFilePath = null;
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    private void releaseRecorder() {
        prepared = false;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception ignored) {
                // stop() throws when nothing was recorded
            }
            // release runs even when stop threw, so the recorder is always freed.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void deleteCurrentFile() {
        if (currentFilePath != null) {
            File file = new File(currentFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
