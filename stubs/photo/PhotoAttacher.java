// Replacement for PhotoView's PhotoViewAttacher zoom half (renamed package): a scale matrix
// applied to an ImageView, whose zoom AdEventDispatcher.zoomImage drives.
package photo;

import android.graphics.Matrix;
import android.widget.ImageView;

public class PhotoAttacher {
    public final ImageView view;
    public final Matrix scaleMatrix = new Matrix();
    public float maxScale = 3f;
    private final float[] values = new float[9];

    public PhotoAttacher(ImageView view) {
        this.view = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
    }

    public float getScale() {
        scaleMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public void applyMatrix() {
        view.setImageMatrix(scaleMatrix);
    }
}
