/*
 * On cancel, dismisses the dialog, releases all videos through Jzvd, then clears the held player's
 * float screen, in that order.
 */
package ui;

import android.content.DialogInterface;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public final class VideoCancelListener implements DialogInterface.OnCancelListener {
    public final JzvdStd video;

    public VideoCancelListener(JzvdStd video) {
        this.video = video;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        Jzvd.releaseAllVideos();
        this.video.clearFloatScreen();
    }
}
