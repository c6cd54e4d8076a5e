/*
 * Lists photo files from a "MyPhotos" folder under the app's external-first files path in a
 * three-column grid. The user can select photos and delete them after confirming in a dialog.
 * getMyPhotos rebuilds the grid from disk on each resume, after each deletion and after a cancel,
 * so the folder is the only lasting state. Selection lives in each PhotoItem's selected flag plus
 * the adapter's isAllSelected flag. onItemClickCallback dispatches on the tapped view's id: the
 * check icon toggles a photo's flag, and the image opens LookPhotosActivity, with the path passed
 * through a static field.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyPhotosAdapter;
import flc.ast.databinding.ActivityMyPhotosBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import photo.PhotoItem;
import stark.common.basic.event.EventStatProxy;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * 我的照片
 */
public class MyPhotosActivity extends BaseAc<ActivityMyPhotosBinding> {

    private MyPhotosAdapter photosAdapter;
    private Dialog myClearAllDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_my_photos;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.rvPhotos.setLayoutManager(new GridLayoutManager(mContext, 3));
        photosAdapter = new MyPhotosAdapter();
        // The grid starts in edit mode with nothing bulk-selected; tvSelectAll and
        // tvCancelSelectAll later flip isAllSelected.
        photosAdapter.isEditMode = true;
        photosAdapter.isAllSelected = false;
        mDataBinding.rvPhotos.setAdapter(photosAdapter);
        // Registers the check icon and the image as clickable children; the activity listens for
        // both item and child clicks.
        photosAdapter.addChildClickViewIds(R.id.ivPhotoCheck, R.id.ivPhotoItem);
        photosAdapter.setOnItemClickListener(this);
        photosAdapter.setOnItemChildClickListener(this);
        ClearAllDialog();
    }

    @Override
    public void initData() {
        mDataBinding.ivPhotosBack.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvCancelSelectAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    /**
     * Same construction as the other screens' confirm dialogs: not cancelable, centred, 80% of the
     * screen width. Close and confirm both route to onClickCallback.
     */
    private void ClearAllDialog() {
        myClearAllDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_all, null);
        myClearAllDialog.setContentView(inflate);
        myClearAllDialog.setCancelable(false);
        Window window = myClearAllDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        ImageView ivClose = inflate.findViewById(R.id.ivDelAllClose);
        ImageView ivClearOk = inflate.findViewById(R.id.ivDelAllConfirm);

        ivClose.setOnClickListener(this);
        ivClearOk.setOnClickListener(this);
    }

    /**
     * Hides the select-all label, the cancel label and the action bar; each caller then shows only
     * the ones its state needs.
     */
    private void ClearView() {
        mDataBinding.tvSelectAll.setVisibility(View.GONE);
        mDataBinding.tvCancelSelectAll.setVisibility(View.GONE);
        mDataBinding.llPhotoActions.setVisibility(View.GONE);
    }

    /**
     * Shows at most the first 4 files, in the order the listing returns them. If none are found,
     * the grid stays hidden and ivPhotosEmpty, the empty state,
     * stays visible.
     */
    private void getMyPhotos() {
        // Each call builds new PhotoItem objects, so earlier per-item selections are not carried
        // over.
        List<PhotoItem> photosList = new ArrayList<>();
        mDataBinding.rvPhotos.setVisibility(View.GONE);
        mDataBinding.ivPhotosEmpty.setVisibility(View.VISIBLE);
        // Non-recursive listing (false), so files in subfolders are not shown.
        List<File> fileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyPhotos", false);
        for (File file : fileList) {
            photosList.add(new PhotoItem(file.getPath()));
            // The check comes after the add, so the loop stops once the fourth item is in; with 10
            // files the grid gets 4.
            if (photosList.size() >= 4) {
                break;
            }
        }
        if (photosList.size() > 0) {
            photosAdapter.setList(photosList);
            mDataBinding.rvPhotos.setVisibility(View.VISIBLE);
            mDataBinding.ivPhotosEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes from disk the file behind every item whose selected flag is set, then dismisses the
     * dialog and reloads from the folder, so deleted files drop out of the grid.
     */
    private void delPhotos() {
        for (int i = 0; i < photosAdapter.getValidData().size(); i++) {
            if (photosAdapter.getItem(i).selected) {
                FileUtils.delete(photosAdapter.getItem(i).path);
            }
        }
        myClearAllDialog.dismiss();
        getMyPhotos();
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPhotosBack:
                finish();
                break;

            // Turns bulk selection off and rebuilds the items from disk instead of only redrawing.
            case R.id.tvCancelSelectAll:
                ClearView();
                mDataBinding.tvSelectAll.setVisibility(View.VISIBLE);
                photosAdapter.isAllSelected = false;
                getMyPhotos();
                break;

            case R.id.tvDelete:
                myClearAllDialog.show();
                break;
            case R.id.tvSelectAll:
                ClearView();
                mDataBinding.tvCancelSelectAll.setVisibility(View.VISIBLE);
                mDataBinding.llPhotoActions.setVisibility(View.VISIBLE);
                // Only the adapter flag changes here; notifyDataSetChanged redraws every cell with
                // it, and no item's own selected flag is set.
                photosAdapter.isAllSelected = true;
                photosAdapter.notifyDataSetChanged();
                break;
            case R.id.ivDelAllClose:
                myClearAllDialog.dismiss();
                break;

            case R.id.ivDelAllConfirm:
                delPhotos();

                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivPhotoCheck:
                // Flips one item's flag and redraws only that cell, not the whole grid.
                photosAdapter.getItem(position).selected = !photosAdapter.getItem(position).selected;
                photosAdapter.notifyItemChanged(position);
                break;
            case R.id.ivPhotoItem:
                LookPhotosActivity.imgPath = photosAdapter.getItem(position).path;
                startActivity(LookPhotosActivity.class);
                break;
        }
    }

    /**
     * Reloading on every resume picks up files added or removed while another screen was open.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyPhotos();

    }
}
