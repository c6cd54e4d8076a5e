// Stand-in for the camera kit's binding of its ID photo screen (data binding not served).
package com.stark.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.otaliastudios.cameraview.CameraView;

public class ActivityCkIdCameraBinding extends KitBinding {
    public final CameraView cameraView;
    public final ImageView ivFrame;
    public final ImageView ivResult;
    public final LinearLayout llConfirmControls;
    public final LinearLayout llTakeControls;

    public ActivityCkIdCameraBinding(View root, CameraView cameraView, ImageView ivFrame, ImageView ivResult,
                                     LinearLayout llConfirmControls, LinearLayout llTakeControls) {
        super(root);
        this.cameraView = cameraView;
        this.ivFrame = ivFrame;
        this.ivResult = ivResult;
        this.llConfirmControls = llConfirmControls;
        this.llTakeControls = llTakeControls;
    }
}
