package com.garbezo.sixarmscloud_app.base.util.barchart;

import android.content.Context;
import android.widget.TextView;

import com.garbezo.sixarmscloud_app.R;
import com.github.mikephil.charting.c.d;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.i.e;

import java.text.DecimalFormat;

public class XYMarkerView extends MarkerView {

    private TextView contentView;
    private d formatter;
    private DecimalFormat decimalFormat;

    public XYMarkerView(Context context, d formatter) {
        super(context, R.layout.custom_marker_view);

        this.formatter = formatter;

        contentView = (TextView) findViewById(R.id.tvContent);
        decimalFormat = new DecimalFormat("###.0");
    }

    @Override
    public final void a(Entry e, com.github.mikephil.charting.d.d highlight) {

        contentView.setText("");

        // this will perform necessary layouting
        super.a(e, highlight);
    }

    // 控制提示框居中显示在上方
    @Override
    public e getOffset() {
        return new e(-(getWidth() / 2), -getHeight());
    }
}
