// Replacement for JiaoZiVideoPlayer's JzvdStd (the served jar keeps the drag flags protected): the
// start button, the drag flags (seeking, changing volume), onClickUiToggle showing or hiding the
// controls; touches go to a GestureDetector with the app's MultiGestureListener mode 0.
package cn.jzvd;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ui.MultiGestureListener;

public class JzvdStd extends Jzvd implements View.OnTouchListener {
    public final View startButton;
    /**
     * Never set here; the real JzvdStd sets these during touch drags.
     */
    public boolean mChangePosition;
    public boolean mChangeVolume;
    private final GestureDetector gestures;

    public JzvdStd(Context context) {
        super(context);
        startButton = new ImageView(context);
        startButton.setOnClickListener(v -> togglePlay());
        addView(startButton);
        gestures = new GestureDetector(context, new MultiGestureListener(0, this));
        setOnTouchListener(this);
    }

    // Shows or hides the controls.
    public void onClickUiToggle() {
        startButton.setVisibility(startButton.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
