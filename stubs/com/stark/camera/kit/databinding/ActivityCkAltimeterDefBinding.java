// Stand-in for the camera kit's binding of its altimeter screen (data binding not served).
package com.stark.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;

public class ActivityCkAltimeterDefBinding extends KitBinding {
    public final ImageView ivStep;

    public ActivityCkAltimeterDefBinding(View root, ImageView ivStep) {
        super(root);
        this.ivStep = ivStep;
    }
}
