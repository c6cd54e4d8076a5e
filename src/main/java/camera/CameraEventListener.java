package camera;

import com.otaliastudios.cameraview.CameraListener;

import flc.ast.activity.TakePhotosActivity;

/**
 * Camera events of TakePhotosActivity (kind 3). Declaration: handling of the taken picture comes
 * with the camera screen's issue.
 */
public class CameraEventListener extends CameraListener {
    protected final TakePhotosActivity activity;
    protected final int kind;

    public CameraEventListener(TakePhotosActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
