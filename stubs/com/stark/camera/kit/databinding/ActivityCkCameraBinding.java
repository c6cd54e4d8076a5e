// Stand-in for the camera kit's binding of its filter camera screen (data binding not served).
package com.stark.camera.kit.databinding;

import android.view.View;

import com.otaliastudios.cameraview.CameraView;

public class ActivityCkCameraBinding extends KitBinding {
    public final CameraView cameraView;

    public ActivityCkCameraBinding(View root, CameraView cameraView) {
        super(root);
        this.cameraView = cameraView;
    }
}
