// Replacement for JiaoZiVideoPlayer's Jzvd (the served jar keeps JzvdStd's drag flags protected,
// and the app's gesture listener reads them): a player's state and the one player that plays.
package cn.jzvd;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 5;
    public static final int STATE_PAUSE = 6;

    public static Jzvd CURRENT_JZVD;

    public int state = STATE_NORMAL;

    public Jzvd(Context context) {
        super(context);
    }

    // Play/pause toggle; starting one player resets the one that played before.
    public void togglePlay() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSE;
            return;
        }
        if (CURRENT_JZVD != this) {
            releaseAllVideos();
        }
        state = STATE_PLAYING;
        CURRENT_JZVD = this;
    }

    // The playing player goes back to normal.
    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.state = STATE_NORMAL;
            CURRENT_JZVD = null;
        }
    }

    // A player shown in a float window or dialog leaves its parent.
    public void clearFloatScreen() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
