// Stand-in for SmartRefreshLayout's ArrowDrawable: a downward arrow in the paint colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends PaintDrawable {
    private final Path path = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float w = b.width(), h = b.height();
        float shaft = w / 8f;
        path.reset();
        path.moveTo(b.left + w / 2f - shaft, b.top);
        path.lineTo(b.left + w / 2f + shaft, b.top);
        path.lineTo(b.left + w / 2f + shaft, b.top + h / 2f);
        path.lineTo(b.right, b.top + h / 2f);
        path.lineTo(b.left + w / 2f, b.bottom);
        path.lineTo(b.left, b.top + h / 2f);
        path.lineTo(b.left + w / 2f - shaft, b.top + h / 2f);
        path.close();
        canvas.drawPath(path, mPaint);
    }
}
