// Replacement for SmartRefreshLayout 1.x (not served): ProgressDrawable (an open ring; the view rotates it).
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Unlike the library's ProgressDrawable, which animates itself, this one draws a still open arc.
 */
public class ProgressDrawable extends ArrowDrawable {
    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float stroke = Math.max(1f, r.width() / 8f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        RectF oval = new RectF(r);
        oval.inset(stroke / 2, stroke / 2);
        canvas.drawArc(oval, 0, 270, false, paint);
    }
}
