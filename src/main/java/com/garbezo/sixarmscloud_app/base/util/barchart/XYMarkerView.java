/*
 * Supplies the marker popup for a bar chart: it inflates the marker layout, clears its text view
 * on each refresh, and positions itself relative to the highlighted point.
 */
package com.garbezo.sixarmscloud_app.base.util.barchart;

import android.content.Context;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class XYMarkerView extends MarkerView {

    private TextView contentView;
    private IAxisValueFormatter formatter;
    private DecimalFormat decimalFormat;

    public XYMarkerView(Context context, IAxisValueFormatter formatter) {
        super(context, R.layout.custom_marker_view);

        this.formatter = formatter;

        contentView = (TextView) findViewById(R.id.tvContent);
        decimalFormat = new DecimalFormat("###.0");
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {

        // Text is cleared before super.refreshContent, which measures and lays out the marker with
        // that content.
        contentView.setText("");

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }

    // 控制提示框居中显示在上方
    @Override
    public MPPointF getOffset() {
        // Shifts left by half the marker's width and up by its full height, so it sits centered
        // above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
