/*
 * A white triangle pointing up, drawn at a fixed size of 10dp wide and 6dp tall.
 */
package com.garbezo.sixarmscloud_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 尖角朝上的白色三角形
 */
public class TriangleView extends View {
    private Context context;
    private int width = 0;
    private int height = 0;

    public TriangleView(Context context) {
        super(context);
        this.context = context;
        initSize();
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSize();
    }

    private void initSize() {
        // These sizes are converted to pixels once, at construction. onMeasure and onDraw both
        // read them.
        width = SizeUtils.dp2px(10f);
        height = SizeUtils.dp2px(6f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This call runs after super.onMeasure, so it replaces whatever the parent's specs
        // allowed. The view is always this fixed size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1.创建画笔
        Paint paint = new Paint();
        //2.设置画笔的颜色
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setAntiAlias(true);
        //3.设置画笔的风格
        paint.setStyle(Paint.Style.FILL);
        //4.创建路径
        Path path = new Path();
        // The path runs from bottom-left to bottom-right to the top centre. For example, at 30×18
        // pixels the points are (0,18), (30,18) and (15,0). The integer division rounds an odd
        // width down.
        path.moveTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width / 2, 0);
        path.close();
        canvas.drawPath(path, paint);
    }
}
