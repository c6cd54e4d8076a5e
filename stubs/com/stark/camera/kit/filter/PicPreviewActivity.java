// Stand-in for the camera kit's picture preview screen (kit not served): the preview image, the
// watermark to lay on it (set by the caller) and the picture it returns.
package com.stark.camera.kit.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.stark.camera.kit.databinding.ActivityCkPicPreviewBinding;

public class PicPreviewActivity extends AppCompatActivity {
    public static Bitmap watermarkBitmap;
    public static float watermarkLeftRate;
    public static float watermarkTopRate;

    public ActivityCkPicPreviewBinding mDataBinding;
    public Bitmap mRetBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivPreview = new ImageView(this);
        mDataBinding = new ActivityCkPicPreviewBinding(ivPreview, ivPreview);
        setContentView(ivPreview);
    }
}
