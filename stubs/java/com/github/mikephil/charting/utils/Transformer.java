// Stand-in for MPAndroidChart's Transformer: maps data values (x, y) to pixels in the content
// rectangle of a ViewPortHandler, for the value range set by prepareMatrixValuePx.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;
    private boolean horizontal;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the visible value range: x from xChartMin over deltaX, y from yChartMin over deltaY. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        // A zero range counts as 1 here; MPAndroidChart's scale becomes 0.
        xRange = deltaX == 0 ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0 ? 1f : deltaY;
    }

    /** With horizontal set, x values run down the content and y values to the right (bar charts lying down). */
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /** Turns pairs of values {x0, y0, x1, y1, ...} into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler vp = mViewPortHandler;
        // No zoom or pan is applied, unlike MPAndroidChart.
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - xMin) / xRange;
            float fy = (pts[i + 1] - yMin) / yRange;
            if (horizontal) {
                pts[i] = vp.contentLeft() + fy * vp.contentWidth();
                pts[i + 1] = vp.contentTop() + fx * vp.contentHeight();
            } else {
                pts[i] = vp.contentLeft() + fx * vp.contentWidth();
                pts[i + 1] = vp.contentBottom() - fy * vp.contentHeight();
            }
        }
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return new MPPointF(pts[0], pts[1]);
    }
}
