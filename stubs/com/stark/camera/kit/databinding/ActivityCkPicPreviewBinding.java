// Stand-in for the camera kit's binding of its picture preview screen (data binding not served).
package com.stark.camera.kit.databinding;

import android.view.View;
import android.widget.ImageView;

public class ActivityCkPicPreviewBinding extends KitBinding {
    public final ImageView ivPreview;

    public ActivityCkPicPreviewBinding(View root, ImageView ivPreview) {
        super(root);
        this.ivPreview = ivPreview;
    }
}
