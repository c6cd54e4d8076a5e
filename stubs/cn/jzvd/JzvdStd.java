// Replacement for JiaoZiVideoPlayer's JzvdStd (its obfuscated names are not in the served jar):
// start button h, the drag flags B / A_3 (seeking, changing volume), y() toggling the controls;
// touches go to a GestureDetector with the app's MultiGestureListener mode 0.
package cn.jzvd;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ui.MultiGestureListener;
import ui.VideoBase;

public class JzvdStd extends VideoBase implements View.OnTouchListener {
    public final View h;
    public boolean B;
    public boolean A_3;
    private final GestureDetector gestures;

    public JzvdStd(Context context) {
        super(context);
        h = new ImageView(context);
        h.setOnClickListener(v -> togglePlay());
        addView(h);
        gestures = new GestureDetector(context, new MultiGestureListener(0, this));
        setOnTouchListener(this);
    }

    // ≈ onClickUiToggle: shows or hides the controls.
    public void y() {
        h.setVisibility(h.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
