/*
 * Saves the gallery picture on a background thread and reports one boolean to accept. The bitmap
 * comes from ShootResultActivity's static field. On Android 10 and later, a MediaStore row is
 * inserted first and the JPEG is streamed into it. The row is deleted again if the write does not
 * complete.
 */
package flc.ast.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.OutputStream;

import flc.ast.R;
import stark.common.basic.utils.RxUtil;

/**
 * Saves ShootResultActivity.reBitmap to the gallery off the main thread, then hides the progress
 * dialog and tells whether it worked.
 */
public class SaveImgTask implements RxUtil.Callback<Boolean> {
    private final ShootResultActivity activity;

    public SaveImgTask(ShootResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(RxUtil.ObservableEmitter<Boolean> emitter) {
        Bitmap bitmap = ShootResultActivity.reBitmap;
        boolean saved = false;
        try {
            // A null bitmap counts as failure without an exception. Any thrown exception is logged
            // and also reported as false, so accept still runs.
            saved = bitmap != null && save(bitmap);
        } catch (Exception e) {
            Log.e("SaveImgTask", "saving to the gallery failed", e);
        }
        emitter.onNext(saved);
    }

    /**
     * A JPEG row in MediaStore (DCIM/<package>); utilcode's save2Album labels its row "image/*",
     * which MediaStore refuses from Android 11 on, so it is used only before Android 10.
     */
    private boolean save(Bitmap bitmap) throws Exception {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null;
        }
        ContentResolver resolver = activity.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists from Android 10 on, which the version check above ensures.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + activity.getPackageName());
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        boolean written = false;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            written = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // The finally removes the inserted row when the stream is null, when compress returns
            // false or when an exception escapes, so no empty entry stays in the gallery.
            if (!written) {
                resolver.delete(uri, null, null);
            }
        }
        return written;
    }

    @Override
    public void accept(Boolean saved) {
        // The dialog is dismissed before the toast in both outcomes.
        activity.dismissDialog();
        ToastUtils.showShort(activity.getString(saved ? R.string.saved_to_gallery : R.string.save_failed));
    }
}
