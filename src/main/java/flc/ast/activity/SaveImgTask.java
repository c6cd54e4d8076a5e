package flc.ast.activity;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.RxUtil;

/**
 * Saves ShootResultActivity.reBitmap to the gallery off the main thread, then hides the progress
 * dialog.
 */
public class SaveImgTask implements RxUtil.Callback<Boolean> {
    private final ShootResultActivity activity;

    public SaveImgTask(ShootResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(RxUtil.ObservableEmitter<Boolean> emitter) {
        Bitmap bitmap = ShootResultActivity.reBitmap;
        emitter.onNext(bitmap != null && ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG) != null);
    }

    @Override
    public void accept(Boolean saved) {
        activity.dismissDialog();
    }
}
