// Stand-in for the camera kit's altimeter screen (kit not served): its step image only.
package com.stark.camera.kit.height;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.stark.camera.kit.databinding.ActivityCkAltimeterDefBinding;

public class AltimeterDefActivity extends AppCompatActivity {
    public ActivityCkAltimeterDefBinding mDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ImageView ivStep = new ImageView(this);
        root.addView(ivStep);
        mDataBinding = new ActivityCkAltimeterDefBinding(root, ivStep);
        setContentView(root);
    }
}
