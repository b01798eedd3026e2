/*
 * Draws one ruler row: a baseline, 15 ticks spaced viewWidth / 15 apart with a labelled major tick
 * every fifth, and orange bars for the selected TimeSegments. A host supplies the labels through
 * setRuleTextArray, the mode through setMode, and the ranges with this row's index through
 * setSegments; each setter stores its input and calls postInvalidate. onDraw picks from the mode
 * the seconds one row spans, and scaleX maps range times to x positions.
 */
package com.vallavel.ruler.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.vallavel.ruler.bean.TimeSegment;

import java.util.ArrayList;
import java.util.List;

public class TimeRuleItemView extends View {
    public int viewWidth;
    public int viewHeight;
    //添加刻度
    private List<String> ruleTexts = new ArrayList<>();
    private int mode = 0;
    /**
     * With 4, tickCount is 4 + 3 * 4 = 16; drawTicks draws 15 of them, with labels at i = 0, 5 and
     * 10.
     */
    private int segmentCount = 4;
    private float textSize = 30;
    private float majorTickLength = 25;
    private float minorTickLength = 15;
    private TextPaint textPaint;
    private Paint majorPaint, minorPaint, rangePaint;
    private float majorStep, minorStep, zeroTextWidth;
    private RectF rangeRect;
    /**
     * This row's index in the ruler; scaleX subtracts that many widths so that times are measured
     * from the row's own start.
     */
    private int offsetIndex = 0;
    private List<TimeSegment> segments = new ArrayList<>();

    public TimeRuleItemView(Context context) {
        this(context, null);
    }

    public TimeRuleItemView(Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRuleItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(textSize);
        majorPaint = new Paint();
        majorPaint.setStrokeWidth(3);
        majorPaint.setColor(Color.BLACK);
        minorPaint = new Paint();
        minorPaint.setStrokeWidth(2);
        minorPaint.setColor(Color.BLACK);
        rangePaint = new Paint();
        rangePaint.setColor(Color.parseColor("#ffa45a"));
        rangeRect = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ruleTexts is initialised and only ever copied into, so in practice only the empty check
        // matters, skipping rows that have no labels yet.
        if (ruleTexts == null || ruleTexts.size() <= 0) {
            return;
        }
        zeroTextWidth = Layout.getDesiredWidth("0", textPaint);
        majorStep = viewWidth / 2 / (segmentCount - 1);
        // Integer division: a 1000 px row gives 66 px steps, so the 15 steps cover 990 px.
        minorStep = viewWidth / 15;
        int tickCount = segmentCount + (segmentCount - 1) * 4;
        switch (mode) {
            case 0: //4小时
                drawTicks(canvas, tickCount);
                // The duration is the seconds one row spans, three labels times the mode interval:
                // 3 × 4 h = 12 h in mode 0, down to 3 × 5 min in mode 5.
                drawRanges(canvas, 3600 * 12);
                break;
            case 1: //1小时
                drawTicks(canvas, tickCount);
                drawRanges(canvas, 3600 * 3);
                break;
            case 2: //30分钟
                drawTicks(canvas, tickCount);
                drawRanges(canvas, 1800 * 3);
                break;
            case 3: //20分钟
                drawTicks(canvas, tickCount);
                drawRanges(canvas, 1200 * 3);
                break;
            case 4: //10分钟
                drawTicks(canvas, tickCount);
                drawRanges(canvas, 600 * 3);
                break;
            case 5: //5分钟
                drawTicks(canvas, tickCount);
                drawRanges(canvas, 300 * 3);
                break;
            default:
                break;
        }
    }

    /**
     * Needs at least three labels, read at i = 0, 5 and 10; each label sits 38 px left of its
     * major tick and 14 px above the tick's top. translate moves the origin one step per tick, and
     * restore undoes all of them.
     */
    private void drawTicks(Canvas canvas, int tickCount) {
        canvas.save();
        canvas.drawLine(0, viewHeight, viewWidth, viewHeight, majorPaint);
        int position = -1;
        for (int i = 0; i < tickCount - 1; i++) {
            if (i % 5 == 0) {
                position = position + 1;
                String text = ruleTexts.get(position);
                canvas.drawText(text, -38, viewHeight - majorTickLength - 14, textPaint);
                canvas.drawLine(0, viewHeight, 0, viewHeight - majorTickLength, majorPaint);
            } else {
                canvas.drawLine(0, viewHeight, 0, viewHeight - minorTickLength, minorPaint);
            }
            canvas.translate(minorStep, 0);//临时把坐标系移动一定位置
        }
        canvas.restore();
    }

    private void drawRanges(Canvas canvas, int timeDuration) {
        if (segments == null) return;
        for (TimeSegment segment : segments) {
            boolean selected = segment.isSelected();
            // Unselected segments are skipped; later segments are still drawn.
            if (!selected){
                continue;
            }
            canvas.save();
            // Bars run between the scaled start and end at a fixed y of 16 to 30 px.
            long left = scaleX(segment.getStart(), timeDuration);
            long right = scaleX(segment.getEnd(), timeDuration);
            rangeRect.set(left, 16, right, 30);
            canvas.drawRect(rangeRect, rangePaint);
            canvas.restore();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMode(int mode) {
        this.mode = mode;
        postInvalidate();
    }

    public void setTextSize(float size) {
        this.textSize = size;
        textPaint.setTextSize(size);
        postInvalidate();
    }

    public void setRuleTextArray(List<String> ruleTexts) {
        this.ruleTexts.clear();
        this.ruleTexts.addAll(ruleTexts);
        postInvalidate();
    }

    /**
     * offsetIndex is stored together with the ranges, so both change before the redraw.
     */
    public final void setSegments(List<TimeSegment> segments, int offsetIndex) {
        this.segments.clear();
        this.offsetIndex = offsetIndex;
        this.segments.addAll(segments);
        postInvalidate();
    }

    /**
     * 计算x坐标
     */
    private int scaleX(int x, int timeDuration) {
        // Converts seconds to pixels, then subtracts offsetIndex widths. E.g. width 1000, duration
        // 10800 and offsetIndex 2: start 25200 maps to 1000 * 25200 / 10800 = 2333, minus 2000 =
        // 333.
        return viewWidth * x / timeDuration - offsetIndex * viewWidth;
    }
}
