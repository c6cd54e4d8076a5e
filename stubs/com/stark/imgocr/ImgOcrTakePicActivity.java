// Stand-in for the OCR kit's take-picture screen (kit not served): the camera is the host's, so
// a granted permission only marks the screen ready to take a picture.
package com.stark.imgocr;

import androidx.appcompat.app.AppCompatActivity;

public class ImgOcrTakePicActivity extends AppCompatActivity {
    public boolean cameraReady;

    public void handleAfterGrantedPermission() {
        cameraReady = true;
    }
}
