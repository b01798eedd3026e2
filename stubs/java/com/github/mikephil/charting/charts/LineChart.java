// Stand-in for MPAndroidChart's LineChart: draws each LineDataSet as a polyline with circles at the
// points and, when enabled, the area under it filled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

public class LineChart extends BarLineChartBase<LineData> {
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            Path line = new Path();
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                // Only straight segments are drawn here, while the library's LineChart renderer
                // also draws the cubic, horizontal-bezier and stepped modes a set can choose.
                MPPointF p = trans.getPixelForValues(e.getX(), e.getY() * mPhaseY);
                xs[i] = p.x;
                ys[i] = p.y;
                if (i == 0) {
                    line.moveTo(p.x, p.y);
                } else {
                    line.lineTo(p.x, p.y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                drawFill(canvas, set, line, xs[0], xs[count - 1]);
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mLinePaint.setColor(set.getColor(0));
            canvas.drawPath(line, mLinePaint);
            mLinePaint.setStyle(Paint.Style.FILL);
            // Circles are drawn for every entry here, while the library draws them only when the
            // data set has circles enabled.
            for (int i = 0; i < count; i++) {
                mLinePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius() * mDensity, mLinePaint);
            }
        }
    }

    private void drawFill(Canvas canvas, ILineDataSet set, Path line, float firstX, float lastX) {
        Path fill = new Path(line);
        float bottom = mViewPortHandler.contentBottom();
        fill.lineTo(lastX, bottom);
        fill.lineTo(firstX, bottom);
        fill.close();
        Drawable drawable = set instanceof LineDataSet ? ((LineDataSet) set).getFillDrawable() : null;
        if (drawable != null) {
            int save = canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) bottom);
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            mLinePaint.setStyle(Paint.Style.FILL);
            // The fill reaches the content bottom with a fixed alpha here, while the library fills
            // to its fill formatter's line and uses the set's fill alpha.
            mLinePaint.setColor((set.getFillColor() & 0x00ffffff) | 0x55000000);
            canvas.drawPath(fill, mLinePaint);
        }
    }
}
