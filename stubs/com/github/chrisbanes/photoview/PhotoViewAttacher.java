// Replacement for PhotoView's PhotoViewAttacher (not served): a scale matrix applied to an
// ImageView, whose zoom AdEventDispatcher.zoomImage drives, and the view's touches going to a
// GestureDetector with the app's MultiGestureListener mode 2 (long press).
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ui.MultiGestureListener;

public class PhotoViewAttacher implements View.OnTouchListener {
    public final ImageView mImageView;
    public final Matrix mSuppMatrix = new Matrix();
    public float mMaxScale = 3f;
    public View.OnLongClickListener mLongClickListener;
    private final float[] values = new float[9];
    private final GestureDetector gestures;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestures = new GestureDetector(imageView.getContext(), new MultiGestureListener(2, this));
        imageView.setOnTouchListener(this);
    }

    public float getScale() {
        mSuppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * Shows mSuppMatrix alone, unchecked; PhotoView shows the base matrix times it,
     * bounds-checked.
     */
    public void checkAndDisplayMatrix() {
        mImageView.setImageMatrix(mSuppMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
