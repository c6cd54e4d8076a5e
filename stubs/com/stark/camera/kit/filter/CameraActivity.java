// Stand-in for the camera kit's filter camera screen (kit not served): the camera view, whose
// options are kept once the camera opens.
package com.stark.camera.kit.filter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.stark.camera.kit.databinding.ActivityCkCameraBinding;

public class CameraActivity extends AppCompatActivity {
    public ActivityCkCameraBinding mDataBinding;
    public CameraOptions mCameraOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraView cameraView = new CameraView(this);
        // a picture camera: no sound is recorded
        cameraView.setAudio(com.otaliastudios.cameraview.controls.Audio.OFF);
        mDataBinding = new ActivityCkCameraBinding(cameraView, cameraView);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                mCameraOptions = options;
            }
        });
        setContentView(cameraView);
    }
}
