package ui;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.contrarywind.timer.InertiaTimerTask;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;


/**
 * One listener serves three targets; mode picks which cast and branch apply, so mode and target
 * must match or the casts fail with ClassCastException.
 */
public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: video player, 1: wheel view, 2: touch target
    public final int mode;
    public final Object target;

    /**
     * The mode is taken from the caller as given, so the listener must be a JzvdStd or PhotoViewAttacher
     * to match mode 0 or 2.
     */
    public MultiGestureListener(int mode, View.OnTouchListener target) {
        this.mode = mode;
        this.target = target;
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
                int state = jzvdStd.state;
                // A double tap only clicks the start button while playing or paused; every other
                // state falls through unchanged.
                if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE) {
                    Log.d("JZVD", "doublClick [" + hashCode() + "] ");
                    jzvdStd.startButton.performClick();
                }
                return super.onDoubleTap(motionEvent);
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (this.mode) {
            case 1:
                WheelView wheelView = (WheelView) this.target;
                wheelView.cancelFuture();
                // The vertical fling velocity seeds a task that runs every 5 ms with no initial delay;
                // cancelFuture() runs first, before mFuture is replaced by the new scheduled task.
                wheelView.mFuture = wheelView.mExecutor.scheduleWithFixedDelay(new InertiaTimerTask(wheelView, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
                return true;
            case 2:
                ((PhotoViewAttacher) this.target).getClass();
                // Returning false leaves a mode 2 fling unconsumed so other handling can still see
                // it.
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.mode) {
            case 2:
                PhotoViewAttacher attacher = (PhotoViewAttacher) this.target;
                View.OnLongClickListener onLongClickListener = attacher.mLongClickListener;
                // Without a long-click listener the press is swallowed; super is not called in
                // mode 2.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(attacher.mImageView);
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
                // The controls toggle only while neither position nor volume is being dragged; the
                // super result is returned either way.
                if (!jzvdStd.mChangePosition && !jzvdStd.mChangeVolume) {
                    jzvdStd.onClickUiToggle();
                }
                return super.onSingleTapConfirmed(motionEvent);
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}
