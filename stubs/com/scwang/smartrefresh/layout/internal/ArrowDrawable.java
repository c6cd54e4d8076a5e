// Replacement for SmartRefreshLayout 1.x (not served): ArrowDrawable (a down arrow).
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArrowDrawable() {
        paint.setColor(0xffaaaaaa);
    }

    /** Sets the colour. */
    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float w = r.width(), h = r.height(), line = Math.max(1f, w / 10f);
        path.reset();
        path.addRect(r.left + w / 2 - line / 2, r.top, r.left + w / 2 + line / 2, r.bottom - line, Path.Direction.CW);
        path.moveTo(r.left + w * 0.1f, r.top + h * 0.55f);
        path.lineTo(r.left + w / 2, r.bottom);
        path.lineTo(r.right - w * 0.1f, r.top + h * 0.55f);
        path.lineTo(r.right - w * 0.1f - line, r.top + h * 0.55f - line);
        path.lineTo(r.left + w / 2, r.bottom - line * 1.5f);
        path.lineTo(r.left + w * 0.1f + line, r.top + h * 0.55f - line);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
