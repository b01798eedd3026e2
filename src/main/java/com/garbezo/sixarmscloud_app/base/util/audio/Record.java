package com.garbezo.sixarmscloud_app.base.util.audio;

import java.io.Serializable;

/**
 * One finished voice recording: its length in seconds and the local file it was written to.
 */
public class Record implements Serializable {
    /**
     * Serializable so a Record can travel in an Intent or Bundle. time is in seconds, as reported
     * by onFinish.
     */
    private float time;
    private String filePath;

    public Record(float time, String filePath) {
        this.time = time;
        this.filePath = filePath;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
