/*
 * Records one graffiti stroke as its Path, the Paint used to draw it and that paint's colour as a
 * string, with chainable setters.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

import android.graphics.Paint;
import android.graphics.Path;

public class DrawGraffitiBean {
    /**
     * Fields are public and hold references, so later edits to the same Path or Paint object
     * change this stroke too; reading paintColor directly can still give null, whereas
     * getPaintColor returns an empty string.
     */
    public  Path path;//涂鸦的path
    public  Paint paint;//设置的画笔
    public String paintColor;//设置画笔的颜色色值

    public DrawGraffitiBean(Path path, Paint paint, String paintColor) {
        this.path = path;
        this.paint = paint;
        this.paintColor = paintColor;
    }

    public Path getPath() {
        return path;
    }

    public DrawGraffitiBean setPath(Path path) {
        this.path = path;
        return this;
    }

    public Paint getPaint() {
        return paint;
    }

    public DrawGraffitiBean setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }

    public String getPaintColor() {
        return paintColor == null ? "" : paintColor;
    }

    public DrawGraffitiBean setPaintColor(String paintColor) {
        this.paintColor = paintColor == null ? "" : paintColor;
        return this;
    }
}
