// Stand-in for the camera kit's ID photo screen (kit not served): camera, frame, result image,
// the take and confirm control rows, and the picture taken.
package com.stark.camera.kit.id;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraView;
import com.stark.camera.kit.databinding.ActivityCkIdCameraBinding;

public class IdCameraActivity extends AppCompatActivity {
    public ActivityCkIdCameraBinding mDataBinding;
    public Bitmap mCurBmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        CameraView cameraView = new CameraView(this);
        ImageView ivFrame = new ImageView(this);
        ImageView ivResult = new ImageView(this);
        LinearLayout llConfirmControls = new LinearLayout(this);
        LinearLayout llTakeControls = new LinearLayout(this);
        ivResult.setVisibility(View.GONE);
        llConfirmControls.setVisibility(View.GONE);
        for (View v : new View[]{cameraView, ivFrame, ivResult, llConfirmControls, llTakeControls}) {
            root.addView(v);
        }
        mDataBinding = new ActivityCkIdCameraBinding(root, cameraView, ivFrame, ivResult, llConfirmControls,
                llTakeControls);
        setContentView(root);
    }
}
