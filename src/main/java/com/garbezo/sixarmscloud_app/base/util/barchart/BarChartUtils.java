package com.garbezo.sixarmscloud_app.base.util.barchart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;

import com.garbezo.sixarmscloud_app.R;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.h;
import com.github.mikephil.charting.components.i;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.h.q_2;
import com.github.mikephil.charting.i.e;
import com.github.mikephil.charting.i.j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc:图表工具类
 */

public final class BarChartUtils {
    /** 定义自定义颜色 */
    public static final int[] barColors = {
            com.github.mikephil.charting.i.a_2.a(""), com.github.mikephil.charting.i.a_2.a(""),
            com.github.mikephil.charting.i.a_2.a(""), com.github.mikephil.charting.i.a_2.a(""),
            com.github.mikephil.charting.i.a_2.a("")
    };

    public static final int[] singleColor = {
        com.github.mikephil.charting.i.a_2.a("")
    };

    public static final int[] pairColor = {
        com.github.mikephil.charting.i.a_2.a("")
    };

    public static final int[] gradientColors = {
        com.github.mikephil.charting.i.a_2.a(""), com.github.mikephil.charting.i.a_2.a("")
    };

    public static final int[] noColors = {
    };

    public static final int[] fourColors = {
        com.github.mikephil.charting.i.a_2.a(""), com.github.mikephil.charting.i.a_2.a(""),
        com.github.mikephil.charting.i.a_2.a(""), com.github.mikephil.charting.i.a_2.a("")
    };

    public static final int[] stackColors = {
            com.github.mikephil.charting.i.a_2.a(""), com.github.mikephil.charting.i.a_2.a(""),
            com.github.mikephil.charting.i.a_2.a(""), com.github.mikephil.charting.i.a_2.a(""),
            com.github.mikephil.charting.i.a_2.a("")
    };

    /** 定义柱形图句柄 */
    protected static BarChart chart;

    /**
     * 绘制柱状图
     *
     * @param barChart
     */
    public static void setupBarChart(Context context, final BarChart barChart, List<Float> barDataSet, final String[] X_axis_values) {

        chart = barChart;

        // 是否显示阴影
        chart.setDrawBarShadow(false);
        // 设置是否在上方显示值
        chart.setDrawValueAboveBar(true);
        // 隐藏图表具体内容描述 表头描述
        chart.getDescription().C();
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
        chart.setExtraBottomOffset(33f);

        // 获取X轴
        h xAxis = chart.getXAxis();
        // X轴文字的位置在图表底部
        xAxis.d(h.a_2.b);
        xAxis.a();
        xAxis.a(1.0f);
        // 设置X轴值格式化
        LabelFormatter formatter = new LabelFormatter(X_axis_values);
        xAxis.a(formatter);
        // 设置X轴标签数量
        xAxis.a(X_axis_values.length, false);
        // 标签文字较长时使用较小字号
        if (X_axis_values[0].length() <= 15) {
            xAxis.e(10f);
        } else {
            xAxis.e(8f);
        }

        // 使用自定义的 XAxisRenderer 绘制 X 轴Label
        barChart.setXAxisRenderer(new WrappedXAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(), barChart.a(i.a_2.a)));

        // 获取左边的线
        i leftAxis = barChart.getAxisLeft();
        leftAxis.a();
        // 设置标签数量
        leftAxis.a(6, true);
        leftAxis.d(i.b_2.a);
        leftAxis.J();
        leftAxis.d(2.0f);
        leftAxis.b(0.0f);
        // 设置左边Y坐标轴最大值
        setAxisMaximum(leftAxis, barDataSet);

        // 获取右边的线
        i rightAxis = barChart.getAxisRight();
        rightAxis.a();
        // 设置标签数量
        rightAxis.a(6, true);
        rightAxis.d(i.b_2.a);
        rightAxis.J();
        rightAxis.d(2.0f);
        rightAxis.b(0.0f);
        // 屏蔽Y轴
        rightAxis.C();
        // 设置右边Y坐标轴最大值
        setAxisMaximum(rightAxis, barDataSet);

        // 控制图例的样式
        barChart.getLegend().C();

        // 自定义MarkerView 并设置图表
        XYMarkerView mv = new XYMarkerView(context, formatter);
        mv.setChartView(barChart);
        // 设置点击提示文字
        barChart.setMarker(mv);

        List<BarEntry> entries = new ArrayList<>();
        if (barDataSet.size() > 0) {
            for (int i = 0; i < barDataSet.size(); i++) {
                entries.add(new BarEntry(i, barDataSet.get(i)));
            }
        }

        com.github.mikephil.charting.data.b_2 dataSet = new com.github.mikephil.charting.data.b_2(entries, "");
        // 设置bar_color颜色
        dataSet.a(barColors);
        // 数值显示为整数
        dataSet.a(new g() {
            @Override
            public final String a(float v) {
                return String.valueOf((int) v);
            }
        });

        com.github.mikephil.charting.data.a_2 data = new com.github.mikephil.charting.data.a_2(dataSet);
        if (entries.size() == 1) {
            data.a(0.09f);
        } else if (entries.size() < 3) {
            data.a(0.2f);
        } else {
            data.a(0.5f);
        }

        barChart.setData(data);
        // 设置是否应自动设置以适合柱形
        barChart.setFitBars(true);
        // 设置动画
        barChart.c(2000);
        // 刷新图表
        barChart.invalidate();
    }

    /**
     * 设置Y坐标轴最大值
     *
     * @param leftAxis   Y轴
     * @param barDataSet 数据源
     */
    public static void setAxisMaximum(i leftAxis, List<Float> barDataSet) {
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

            leftAxis.c((float) axisMaximum);
        }
    }

    /**
     * 适用于不规则Y轴最大值,如：aa216.5,bb8885.2,cc888889
     *
     * @param leftAxis   Y轴
     * @param barDataSet 数据源
     */
    public static void setIrregularAxisMaximum(i leftAxis, List<Float> barDataSet) {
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
            leftAxis.c((float) axisMaximum);
        }
    }

    /**
     * 返回坐标轴刻度偏移量
     *
     * @param maxValue 最大值
     * @return
     */
    private static int getAxisScaleOffset(float maxValue) {
        String valueStr = String.valueOf(maxValue);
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
    public static final class LabelFormatter extends g {
        private String[] labels;

        public LabelFormatter(String[] labels){
            this.labels = labels;
        }

        @Override
        public final String a(float value) {
            Log.d("", "" + value);
            return wrapLabel(labels[(int)value % labels.length]);
        }
    }

    /**
     * 自定义 XAxisRenderer 让 Label 标签换行
     */
    public static final class WrappedXAxisRenderer extends q_2 {

        public WrappedXAxisRenderer(j viewPortHandler, h xAxis, com.github.mikephil.charting.i.g trans){
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected final void a(Canvas c, String formattedLabel, float x, float y, e anchor, float angleDegrees) {
            String[] line = formattedLabel.split("");
            for (int i = 0; i < line.length; i++) {
                float vOffset = i * d_3.getTextSize();
                com.github.mikephil.charting.i.i.a(c, line[i], x, y + vOffset, d_3, anchor, angleDegrees);
            }
        }
    }

    /**
     * 格式化X轴文本
     */
    public static String wrapLabel(String label) {
        final StringBuffer wrappedLabel = new StringBuffer();

        for (int i = 0; i < label.length(); i++) {
            // 每5个字插入分隔
            if ((i != 0) && i % 5 == 0) {
                // 超过 20 个字后截断
                if (i >= 20) {
                    wrappedLabel.append("");
                    break;
                }
                wrappedLabel.append("");
            }

            wrappedLabel.append(label.charAt(i));
        }

        return wrappedLabel.toString();
    }
}
