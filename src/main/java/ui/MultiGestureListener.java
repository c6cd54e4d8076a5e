package ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import q.ScrollTask;
import s.TouchTarget;

/**
 * One listener serves three targets; mode picks which cast and branch apply, so mode and target
 * must match or the casts fail with ClassCastException.
 */
public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: video player, 1: wheel view, 2: touch target
    public final int mode;
    public final Object target;

    /**
     * The mode is taken from the caller as given, so the listener must be a JzvdStd or TouchTarget
     * to match mode 0 or 2.
     */
    public MultiGestureListener(int i, View.OnTouchListener onTouchListener) {
        this.mode = i;
        this.target = onTouchListener;
    }

    /**
     * Wheel views always get mode 1, the only mode whose fling is handled.
     */
    public MultiGestureListener(WheelView wheelView) {
        this.mode = 1;
        this.target = wheelView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                JzvdStd jzvdStd = (JzvdStd) this.target;
                int i = jzvdStd.a;
                // A double tap only clicks h while field a is 5 or 6; every other value falls
                // through unchanged.
                if (i == 5 || i == 6) {
                    Log.d("JZVD", "doublClick [" + hashCode() + "] ");
                    jzvdStd.h.performClick();
                }
                return super.onDoubleTap(motionEvent);
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.mode) {
            case 1:
                WheelView wheelView = (WheelView) this.target;
                wheelView.a();
                // The fling velocity f2 seeds a task that runs every 5 ms with no initial delay;
                // a() runs first, before h is replaced by the new scheduled task.
                wheelView.h = wheelView.g.scheduleWithFixedDelay(new ScrollTask(wheelView, f2), 0L, 5L, TimeUnit.MILLISECONDS);
                return true;
            case 2:
                ((TouchTarget) this.target).getClass();
                // Returning false leaves a mode 2 fling unconsumed so other handling can still see
                // it.
                return false;
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 2:
                TouchTarget touchTarget = (TouchTarget) this.target;
                View.OnLongClickListener onLongClickListener = touchTarget.onLongClickListener;
                // Without a long-click listener the press is swallowed; super is not called in
                // mode 2.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(touchTarget.view);
                    return;
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                JzvdStd jzvdStd = (JzvdStd) this.target;
                // y() runs only while both B and A_3 are false; the super result is returned
                // either way.
                if (!jzvdStd.B && !jzvdStd.A_3) {
                    jzvdStd.y();
                }
                return super.onSingleTapConfirmed(motionEvent);
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
