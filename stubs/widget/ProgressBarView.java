// Stand-in for the camera kit's progress bar (renamed package): a horizontal bar whose drag sets
// the progress, from 0 to maxProgress, and tells the listener.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ProgressBarView extends View {
    private final int maxProgress = 100;
    private float progress;
    private OnProgressChangedListener listener;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(float progress) {
        update(progress, false);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        if (width > 0) {
            float x = Math.max(0f, Math.min(event.getX(), width));
            update(x * maxProgress / width, true);
        }
        return true;
    }

    private void update(float value, boolean fromUser) {
        progress = Math.max(0f, Math.min(value, maxProgress));
        invalidate();
        if (listener != null) {
            listener.onExposureChanged(this, progress, fromUser);
        }
    }
}
