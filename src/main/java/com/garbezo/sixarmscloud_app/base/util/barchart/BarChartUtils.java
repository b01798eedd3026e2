/*
 * Configures an MPAndroidChart BarChart from a list of values and a matching array of X labels,
 * and computes rounded Y-axis maxima. setupBarChart stores the chart in a static field, styles
 * both axes, and installs LabelFormatter. LabelFormatter turns each X position into a label and
 * passes it through wrapLabel, which breaks it into lines of five characters. WrappedXAxisRenderer
 * then draws those lines stacked below each bar. setAxisMaximum rounds the largest value up to the
 * next multiple of 5. setIrregularAxisMaximum adds extra headroom scaled to the number's digit
 * count.
 */
package com.garbezo.sixarmscloud_app.base.util.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;

import com.garbezo.sixarmscloud_app.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc:图表工具类
 */

public final class BarChartUtils {
    /** 定义自定义颜色 */
    public static final int[] barColors = {
            ColorTemplate.rgb("#FF9742"), ColorTemplate.rgb("#4A90E2"),
            ColorTemplate.rgb("#50C878"), ColorTemplate.rgb("#F5A623"),
            ColorTemplate.rgb("#9B59B6")
    };

    public static final int[] singleColor = {
        ColorTemplate.rgb("#FF9742")
    };

    public static final int[] pairColor = {
        ColorTemplate.rgb("#4A90E2")
    };

    public static final int[] gradientColors = {
        ColorTemplate.rgb("#FF9742"), ColorTemplate.rgb("#FFC899")
    };

    public static final int[] noColors = {
    };

    public static final int[] fourColors = {
        ColorTemplate.rgb("#FF9742"), ColorTemplate.rgb("#4A90E2"),
        ColorTemplate.rgb("#50C878"), ColorTemplate.rgb("#F5A623")
    };

    public static final int[] stackColors = {
            ColorTemplate.rgb("#FF9742"), ColorTemplate.rgb("#4A90E2"),
            ColorTemplate.rgb("#50C878"), ColorTemplate.rgb("#F5A623"),
            ColorTemplate.rgb("#9B59B6")
    };

    /** 定义柱形图句柄 */
    protected static BarChart chart;

    /**
     * 绘制柱状图
     *
     * @param barChart
     */
    public static void setupBarChart(Context context, final BarChart barChart, List<Float> barDataSet, final String[] X_axis_values) {

        // The static field is overwritten on every call, so it always refers to the most recently
        // configured chart.
        chart = barChart;

        // 是否显示阴影
        chart.setDrawBarShadow(false);
        // 设置是否在上方显示值
        chart.setDrawValueAboveBar(true);
        // 隐藏图表具体内容描述 表头描述
        chart.getDescription().setEnabled(false);
        // 设置允许最大数量的条目绘制值
        chart.setMaxVisibleValueCount(60);
        // 是否启用网格背影
        chart.setDrawGridBackground(false);

        // 设置图表是否可触摸
        chart.setTouchEnabled(false );

        // 设置我们是否可以拖动图表
        chart.setDragEnabled(true);
        // 设置我们是否可以缩放图表
        chart.setScaleEnabled(false);
        // 设置是否可以双指缩放
        chart.setPinchZoom(true);

        chart.setNoDataText(context.getString(R.string.scNoChartData));
        // Extra bottom space gives WrappedXAxisRenderer room for the stacked lines of wrapped X
        // labels.
        chart.setExtraBottomOffset(33f);

        // 获取X轴
        XAxis xAxis = chart.getXAxis();
        // X轴文字的位置在图表底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps X positions on whole numbers, which match the entry indexes used by
        // LabelFormatter.
        xAxis.setGranularity(1.0f);
        // 设置X轴值格式化
        LabelFormatter formatter = new LabelFormatter(X_axis_values);
        xAxis.setValueFormatter(formatter);
        // 设置X轴标签数量
        xAxis.setLabelCount(X_axis_values.length, false);
        // 标签文字较长时使用较小字号
        if (X_axis_values[0].length() <= 15) {
            xAxis.setTextSize(10f);
        } else {
            xAxis.setTextSize(8f);
        }

        // 使用自定义的 XAxisRenderer 绘制 X 轴Label
        barChart.setXAxisRenderer(new WrappedXAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT)));

        // 获取左边的线
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // 设置标签数量
        leftAxis.setLabelCount(6, true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setYOffset(2.0f);
        leftAxis.setAxisMinimum(0.0f);
        // 设置左边Y坐标轴最大值
        setAxisMaximum(leftAxis, barDataSet);

        // 获取右边的线
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // 设置标签数量
        rightAxis.setLabelCount(6, true);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setYOffset(2.0f);
        rightAxis.setAxisMinimum(0.0f);
        // 屏蔽Y轴
        rightAxis.setEnabled(false);
        // 设置右边Y坐标轴最大值
        setAxisMaximum(rightAxis, barDataSet);

        // 控制图例的样式
        barChart.getLegend().setEnabled(false);

        // 自定义MarkerView 并设置图表
        XYMarkerView mv = new XYMarkerView(context, formatter);
        mv.setChartView(barChart);
        // 设置点击提示文字
        barChart.setMarker(mv);

        List<BarEntry> entries = new ArrayList<>();
        if (barDataSet.size() > 0) {
            for (int i = 0; i < barDataSet.size(); i++) {
                // The list index becomes the X value, so entry i lines up with X_axis_values[i].
                entries.add(new BarEntry(i, barDataSet.get(i)));
            }
        }

        BarDataSet dataSet = new BarDataSet(entries, "");
        // 设置bar_color颜色
        dataSet.setColors(barColors);
        // 数值显示为整数
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public final String getFormattedValue(float v) {
                // Casting truncates toward zero, so 3.9 is shown as "3".
                return String.valueOf((int) v);
            }
        });

        BarData data = new BarData(dataSet);
        // One bar gets width 0.09, two bars get 0.2, and three or more get 0.5. An empty list also
        // falls to 0.5.
        if (entries.size() == 1) {
            data.setBarWidth(0.09f);
        } else if (entries.size() < 3) {
            data.setBarWidth(0.2f);
        } else {
            data.setBarWidth(0.5f);
        }

        barChart.setData(data);
        // 设置是否应自动设置以适合柱形
        barChart.setFitBars(true);
        // 设置动画
        barChart.animateY(2000);
        // 刷新图表
        barChart.invalidate();
    }

    /**
     * 设置Y坐标轴最大值
     *
     * @param leftAxis   Y轴
     * @param barDataSet 数据源
     */
    public static void setAxisMaximum(YAxis leftAxis, List<Float> barDataSet) {
        if (barDataSet != null && barDataSet.size() > 0) {
            // 集合容器中最大值
            float maxValue = Collections.max(barDataSet);
            int axisMaximum = 0;
            // Y轴最大值默认逢5递增,例:20,25,30等
            float offsetNumber = maxValue % 10;
            if (offsetNumber > 5f) {
                axisMaximum = (int) (maxValue + (10 - offsetNumber));
            } else if (offsetNumber == 5f || offsetNumber == 0) {
                axisMaximum = (int) (maxValue + 5);
            } else {
                axisMaximum = (int) (maxValue + (5 - offsetNumber));
            }

            leftAxis.setAxisMaximum((float) axisMaximum);
        }
    }

    /**
     * 适用于不规则Y轴最大值,如：aa216.5,bb8885.2,cc888889
     *
     * @param leftAxis   Y轴
     * @param barDataSet 数据源
     */
    public static void setIrregularAxisMaximum(YAxis leftAxis, List<Float> barDataSet) {
        // Same rounding as setAxisMaximum plus a digit-based offset. For 216.5, the remainder 6.5
        // is above 5, so the result is 216.5 + (3.5 + 66) = 286.
        if (barDataSet.size() > 0) {
            float maxValue = Collections.max(barDataSet);
            int axisMaximum = 0;
            // Y轴最大值默认逢5递增,例:20,25,30等
            float offsetNumber = maxValue % 10;
            if (offsetNumber > 5f) {
                axisMaximum = (int) (maxValue + (10 - offsetNumber + getAxisScaleOffset(maxValue)));
            } else if (offsetNumber == 5f || offsetNumber == 0) {
                axisMaximum = (int) (maxValue + 5) + getAxisScaleOffset(maxValue);
            } else {
                axisMaximum = (int) (maxValue + (5 - offsetNumber + getAxisScaleOffset(maxValue)));
            }
            leftAxis.setAxisMaximum((float) axisMaximum);
        }
    }

    /**
     * 返回坐标轴刻度偏移量
     *
     * @param maxValue 最大值
     * @return
     */
    private static int getAxisScaleOffset(float maxValue) {
        // Digit count is measured on the float's string form, which includes ".0" or the decimal
        // part. "216.5" has length 5, so the offset is 2*100/3 = 66. "8885.2" has length 6, so it
        // is 8*1000/3 = 2666.
        String valueStr = String.valueOf(maxValue);
        // The leading character is read as the leading digit and scales the offset.
        int startNumber = Integer.valueOf(valueStr.substring(0, 1));

        if (valueStr.length() <= 4) {
            return 0;
        } else if (valueStr.length() > 4 && valueStr.length() <= 5) {
            return startNumber * 100 / 3;
        } else if (valueStr.length() > 5 && valueStr.length() <= 6) {
            return startNumber * 1000 / 3;
        } else if (valueStr.length() > 6 && valueStr.length() <= 7) {
            return startNumber * 10000 / 3;
        } else if (valueStr.length() > 7 && valueStr.length() <= 8) {
            return startNumber * 100000 / 3;
        } else if (valueStr.length() > 8 && valueStr.length() <= 9) {
            return startNumber * 1000000 / 3;
        } else if (valueStr.length() > 9 && valueStr.length() <= 10) {
            return startNumber * 10000000 / 3;
        } else {
            return 0;
        }
    }

    /**
     * 格式化 X 坐标轴刻度
     */
    public static final class LabelFormatter extends ValueFormatter {
        private String[] labels;

        public LabelFormatter(String[] labels){
            this.labels = labels;
        }

        @Override
        public final String getFormattedValue(float value) {
            Log.d("", "" + value);
            // The position is cast to int and wrapped by the label count, so with 5 labels,
            // position 7 shows labels[2].
            return wrapLabel(labels[(int)value % labels.length]);
        }
    }

    /**
     * 自定义 XAxisRenderer 让 Label 标签换行
     */
    public static final class WrappedXAxisRenderer extends XAxisRenderer {

        public WrappedXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans){
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected final void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // Each line from wrapLabel is drawn one text height lower than the previous one, at
            // the same x.
            String[] line = formattedLabel.split("\n");
            for (int i = 0; i < line.length; i++) {
                float vOffset = i * mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, line[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }

    /**
     * 格式化X轴文本
     */
    public static String wrapLabel(String label) {
        final StringBuffer wrappedLabel = new StringBuffer();

        // A line break goes before characters 5, 10 and 15. At character 20, "..." is appended and
        // the loop stops, so at most 20 characters appear. "abcdefghijkl" becomes
        // "abcde\nfghij\nkl".
        for (int i = 0; i < label.length(); i++) {
            // 每5个字插入分隔
            if ((i != 0) && i % 5 == 0) {
                // 超过 20 个字后截断
                if (i >= 20) {
                    wrappedLabel.append("...");
                    break;
                }
                wrappedLabel.append("\n");
            }

            wrappedLabel.append(label.charAt(i));
        }

        return wrappedLabel.toString();
    }
}
