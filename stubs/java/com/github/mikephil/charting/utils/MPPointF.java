// Stand-in for MPAndroidChart's MPPointF: a point (or anchor fraction) with float x and y.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
