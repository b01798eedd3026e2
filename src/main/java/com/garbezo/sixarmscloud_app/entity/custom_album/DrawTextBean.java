/*
 * Records one text label to draw: its content, position, Paint and colour string, exposed both as
 * public fields and through chainable getters and setters.
 */
package com.garbezo.sixarmscloud_app.entity.custom_album;

import android.graphics.Paint;

/**
 * description: 添加文字的相关Bean类
 */
public class DrawTextBean {
    public String drawText;//添加文字的内容
    public Paint paint;//设置的画笔
    public float x;//文字离左侧位置
    public float y;//文字离顶部位置
    public String paintColor;//设置画笔的颜色色值

    /**
     * Parameters arrive as text, x, y, paint, colour, which differs from the field order; values
     * are stored untouched, so a null text or colour stays null in the public field and only the
     * getters turn it into an empty string.
     */
    public DrawTextBean(String drawText, float x, float y, Paint paint, String paintColor) {
        this.drawText = drawText;
        this.paint = paint;
        this.x = x;
        this.y = y;
        this.paintColor = paintColor;
    }

    public String getDrawText() {
        return drawText == null ? "" : drawText;
    }

    public DrawTextBean setDrawText(String drawText) {
        this.drawText = drawText == null ? "" : drawText;
        return this;
    }

    /**
     * x and y are plain floats with no bounds check, so negative or oversized positions are kept
     * exactly as given.
     */
    public float getX() {
        return x;
    }

    public DrawTextBean setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public DrawTextBean setY(float y) {
        this.y = y;
        return this;
    }

    public Paint getPaint() {
        return paint;
    }

    public DrawTextBean setPaint(Paint paint) {
        this.paint = paint;
        return this;
    }

    public String getPaintColor() {
        return paintColor == null ? "" : paintColor;
    }

    public DrawTextBean setPaintColor(String paintColor) {
        this.paintColor = paintColor == null ? "" : paintColor;
        return this;
    }
}
