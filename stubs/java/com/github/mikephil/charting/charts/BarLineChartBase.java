// Stand-in for MPAndroidChart's BarLineChartBase: a chart with x axis and left/right y axes; computes
// the axis ranges from the data, maps values to pixels through one transformer per y axis, draws the
// x axis through its XAxisRenderer and the values as text over the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Both y axes share one range, padded 10% above and reaching down to at least zero, and the
 * margins are fixed. Only the data, the x axis and the values are drawn, so y axes, grid and
 * legend never appear, while MPAndroidChart draws them.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDrawGridBackground = false;
    protected int mMaxVisibleCount = 100;
    protected float mXChartMin;
    protected float mXChartMax;
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    /**
     * The drag, scale and pinch flags are only stored, since this stub has no touch handling;
     * MPAndroidChart pans and zooms with them.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Values are written over the points only while the chart shows fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    /** x range of the data; bar charts widen it by half a bar on each side. */
    protected float xMinPadding() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        mXChartMin = mData.getXMin() - xMinPadding();
        mXChartMax = mData.getXMax() + xMinPadding();
        // Both axes take the y range of all data sets, whereas MPAndroidChart gives each axis only
        // the sets bound to it.
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        float space = (yMax - yMin) * 0.1f;
        mAxisLeft.calculate(yMin, yMax + space);
        mAxisRight.calculate(yMin, yMax + space);
        mXAxis.calculate(mXChartMin, mXChartMax);
        if (mXAxisRenderer != null) {
            mXAxisRenderer.computeAxis(mXChartMin, mXChartMax, false);
        }
    }

    protected void prepareTransformers() {
        // Fixed 15 dp margins stand in for MPAndroidChart's offsets, which it sizes from the axis
        // labels and legend.
        float left = 15f * mDensity;
        float top = 15f * mDensity;
        float labelHeight = (mXAxisRenderer.getXAxis().getTextSize() + 8f) * mDensity;
        float bottom = labelHeight + mExtraBottomOffset * mDensity;
        mViewPortHandler.restrainViewPort(left, top, left, bottom);
        float xRange = mXChartMax - mXChartMin;
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, xRange,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, xRange,
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());
    }

    @Override
    protected void drawChart(Canvas canvas) {
        calcMinMax();
        prepareTransformers();
        drawData(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawValues(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    protected void drawValues(Canvas c) {
        if (mData.getEntryCount() >= mMaxVisibleCount) {
            return;
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            mValuePaint.setTextSize(Math.min(set.getValueTextSize(), 24f) * mDensity);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointF p = trans.getPixelForValues(e.getX(), e.getY() * mPhaseY);
                mValuePaint.setColor(set.getColor(i));
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), p.x, p.y - 4f * mDensity, mValuePaint);
            }
        }
    }
}
