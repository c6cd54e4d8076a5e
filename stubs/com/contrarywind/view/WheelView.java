// Replacement for the wheel picker (Android-PickerView WheelView, not served): public API only;
// draws the items around the current one and follows vertical drags, settling on an item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.GestureDetector;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Draws and scrolls a text picker wheel. onDraw paints up to nine rows around currentItem, shifted
 * by offsetY, using centerPaint for the row inside the two divider lines. A drag feeds moveBy,
 * which moves to the next item each time the offset passes half an item height; it wraps when
 * cyclic and otherwise stops at either end. A fling, taken through flingDetector, runs
 * InertiaTimerTask on mExecutor, which posts moveBy steps and then settle to snap back to the
 * centre.
 */
public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP
    }

    private static final int VISIBLE_ITEMS = 7;
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    /** Pixels dragged past the current item (positive: towards later items). */
    private float offsetY;
    private float lastY;
    /** Fling: mExecutor runs InertiaTimerTask, mFuture is the fling in flight; cancelFuture() cancels it. */
    public final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> mFuture;
    private final GestureDetector flingDetector = new GestureDetector(getContext(), new ui.MultiGestureListener(this));

    /**
     * The attribute set only goes to View here, while the library's WheelView also reads its
     * wheelview styling attributes from it.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        setTextSize(18f);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offsetY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextSize(float sp) {
        float px = getResources().getDisplayMetrics().scaledDensity * sp;
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float w = centerPaint.measureText(String.valueOf(adapter.getItem(currentItem))) + h;
            left = cx - w / 2;
            right = cx + w / 2;
        }
        canvas.drawLine(left, cy - h / 2, right, cy - h / 2, dividerPaint);
        canvas.drawLine(left, cy + h / 2, right, cy + h / 2, dividerPaint);
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = cy + i * h - offsetY;
            Paint paint = Math.abs(y - cy) < h / 2 ? centerPaint : outerPaint;
            canvas.drawText(String.valueOf(adapter.getItem(index)), cx, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = flingDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Scrolls the wheel by dy pixels, passing on to the next items as they cross the centre. */
    public void moveBy(float dy) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight();
        offsetY += dy;
        while (Math.abs(offsetY) >= h / 2) {
            int step = offsetY > 0 ? 1 : -1;
            int next = currentItem + step;
            if (cyclic) {
                next = ((next % count) + count) % count;
            } else if (next < 0 || next >= count) {
                offsetY = 0;
                break;
            }
            currentItem = next;
            offsetY -= step * h;
        }
        invalidate();
    }

    public void cancelFuture() {
        if (mFuture != null) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /** Lines the current item up with the centre. */
    public void settle() {
        offsetY = 0;
        invalidate();
    }
}
