// Stand-in for MPAndroidChart's XAxisRendererHorizontalBarChart: x labels down the left edge.
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize() * Resources.getSystem().getDisplayMetrics().density);
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF anchor = new MPPointF(0f, 0.5f);
        for (float value : mXAxis.mEntries) {
            float y = mTrans.getPixelForValues(value, 0f).y;
            String label = mXAxis.getValueFormatter().getAxisLabel(value, mXAxis);
            // Labels always sit just inside the left edge, whatever the axis position, and are not
            // skipped when outside the content, unlike MPAndroidChart.
            drawLabel(c, label, mViewPortHandler.contentLeft() + 2f, y, anchor, mXAxis.getLabelRotationAngle());
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            // The paint's colour and width are not set here, and the line is only drawn on the
            // left edge.
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }
}
