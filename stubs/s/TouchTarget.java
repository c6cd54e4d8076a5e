// Replacement for PhotoView's PhotoViewAttacher touch half (obfuscated name): the view's touches
// go to a GestureDetector with the app's MultiGestureListener mode 2 (long press).
package s;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ui.MultiGestureListener;

public class TouchTarget implements View.OnTouchListener {
    public final View view;
    public View.OnLongClickListener onLongClickListener;
    private final GestureDetector gestures;

    public TouchTarget(View view) {
        this.view = view;
        gestures = new GestureDetector(view.getContext(), new MultiGestureListener(2, this));
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
