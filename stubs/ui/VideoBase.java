// Replacement for JiaoZiVideoPlayer's Jzvd (its obfuscated names are not in the served jar): a
// player's state (a: 0 normal, 5 playing, 6 paused) and the one player that plays at a time.
package ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoBase extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;

    public static VideoBase current;

    public int a = STATE_NORMAL;

    public VideoBase(Context context) {
        super(context);
    }

    // Play/pause toggle; starting one player resets the one that played before.
    public void togglePlay() {
        if (a == STATE_PLAYING) {
            a = STATE_PAUSE;
            return;
        }
        if (current != this) {
            resetAll();
        }
        a = STATE_PLAYING;
        current = this;
    }

    // ≈ Jzvd.releaseAllVideos: the playing player goes back to normal.
    public static void resetAll() {
        if (current != null) {
            current.a = STATE_NORMAL;
            current = null;
        }
    }

    // ≈ clearFloatScreen: a player shown in a float window or dialog leaves its parent.
    public void c() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
