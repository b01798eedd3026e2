// Stand-in for MPAndroidChart's ValueFormatter: turns a value (axis label or drawn value) into text;
// subclasses override getFormattedValue(float).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter implements IAxisValueFormatter {
    private static final DecimalFormat DEFAULT = new DecimalFormat("###,###,##0.#");

    public String getFormattedValue(float value) {
        // MPAndroidChart returns String.valueOf(value) here instead.
        return DEFAULT.format(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getAxisLabel(value, axis);
    }
}
