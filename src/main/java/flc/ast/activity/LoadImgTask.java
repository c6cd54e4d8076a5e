/*
 * Builds the picture list for the selection grid in doBackground and hands it to the activity's
 * adapter in accept. Each MediaStore image becomes one entry with its content Uri and its file
 * path.
 */
package flc.ast.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Reads the device's pictures (newest first) from the MediaStore off the main thread and shows
 * them in SelImgActivity's grid. The first cell is the camera cell, without a picture.
 */
public class LoadImgTask implements RxUtil.Callback<List<SelectMediaEntity>> {
    private final SelImgActivity activity;

    public LoadImgTask(SelImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(RxUtil.ObservableEmitter<List<SelectMediaEntity>> emitter) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // Index 0 holds an entry with an empty Uri and path, so every real picture sits at index 1
        // or later.
        list.add(new SelectMediaEntity("", ""));
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(images, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor leaves only the first entry in the list. Try-with-resources closes the
            // cursor whether the loop ends or throws.
            while (cursor != null && cursor.moveToNext()) {
                Uri uri = ContentUris.withAppendedId(images, cursor.getLong(0));
                list.add(new SelectMediaEntity(uri.toString(), cursor.getString(1)));
            }
        }
        emitter.onNext(list);
    }

    @Override
    public void accept(List<SelectMediaEntity> list) {
        SelImgActivity.getImgAdapter(activity).setList(list);
    }
}
