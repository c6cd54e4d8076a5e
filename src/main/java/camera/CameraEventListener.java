/*
 * Writes the bytes of a captured picture to a new timestamped file in the MyPhotos folder under
 * the app's files path. The static TakePhotosActivity.isPic flag then chooses the next step. One
 * branch returns the path to the caller as a result and closes the screen. The other opens
 * ShootResultActivity, after filling its static path and bitmap fields.
 */
package camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.File;

import flc.ast.activity.ShootResultActivity;
import flc.ast.activity.TakePhotosActivity;

/**
 * Camera events of TakePhotosActivity (kind 3): a taken picture is saved under the app's MyPhotos
 * folder; with isPic == 1 its path goes back to the caller as IMG_PATH, otherwise it opens
 * ShootResultActivity.
 */
public class CameraEventListener extends CameraListener {
    protected final TakePhotosActivity activity;
    protected final int kind;

    public CameraEventListener(TakePhotosActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPictureTaken(@NonNull PictureResult result) {
        String ext = result.getFormat() == PictureFormat.DNG ? ".dng" : ".jpg";
        File file = new File(PathUtils.getFilesPathExternalFirst() + "/MyPhotos", "IMG_" + System.currentTimeMillis() + ext);
        // A null payload or a failed write shows a toast and stops here, so neither branch below
        // is given a missing file.
        if (result.getData() == null || !FileIOUtils.writeFileFromBytesByStream(file, result.getData())) {
            ToastUtils.showShort("The picture could not be saved");
            return;
        }
        if (TakePhotosActivity.isPic == 1) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("IMG_PATH", file.getPath()));
            activity.finish();
        } else {
            ShootResultActivity.reStr = file.getPath();
            // The Intent below carries no extras, so the path and decoded bitmap reach
            // ShootResultActivity only through these static fields, which must be set before the
            // start.
            ShootResultActivity.reBitmap = BitmapFactory.decodeFile(file.getPath());
            activity.startActivity(new Intent(activity, ShootResultActivity.class));
        }
    }
}
