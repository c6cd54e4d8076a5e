/*
 * Runs a picture-mode camera preview with flash, front and back switching, and a shutter button.
 * After the camera permission request, initCameraView sets the mode and picture size, ties the
 * view to this activity's lifecycle and registers CameraEventListener for camera events. Flash and
 * facing are toggled directly on the view, and the flash state is mirrored in isOpenFlash to pick
 * the icon.
 */
package flc.ast.activity;

import android.Manifest;
import android.view.View;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import camera.CameraEventListener;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTakePhotosBinding;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class TakePhotosActivity extends BaseAc<ActivityTakePhotosBinding> {
    private boolean isOpenFlash = false;
    /**
     * Set to 1 by SelImgActivity before it opens this screen for a result; 0 is the default.
     */
    public static int isPic = 0;


    @Override
    public int onCreate() {
        return R.layout.activity_take_photos;
    }

    @Override
    public void initData() {
        getPermission();
    }


    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.lightIv.setOnClickListener(this);
        mDataBinding.cameraIv.setOnClickListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
        mDataBinding.topImg.setOnClickListener(this);

    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA).reqPermissionDesc(getString(R.string.camera_permission_desc)).callback(new StkPermissionHelper.Callback() {
            @Override
            public void onRet(boolean isAllGranted) {
                // The camera is set up whether or not the permission was granted, because
                // isAllGranted is ignored.
                initCameraView();
            }

            @Override
            public void onDialogShow() {
            }

            @Override
            public void onDialogHide() {
            }
        }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        // Binding to the lifecycle lets the view open and close the camera along with this
        // activity's resume and pause.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int deviceWidth = DensityUtil.getWith(mContext);
        // Candidate picture sizes must have an area no larger than the screen and a width equal to
        // the screen width; on a 1080 x 2340 screen that means at most 2,527,200 pixels and a
        // width of exactly 1080.
        SizeSelector maxAreaSelector = SizeSelectors.maxArea(deviceWidth * DensityUtil.getHeight(mContext));
        SizeSelector widthSelector = SizeSelectors.withFilter(size -> isWidthMatch(deviceWidth, size));
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(maxAreaSelector, widthSelector));
        mDataBinding.cameraView.addCameraListener(new CameraEventListener(this, 3));
    }

    private static boolean isWidthMatch(int deviceWidth, Size size) {
        return size.getWidth() == deviceWidth;
    }

    private void openFlash() {
        isOpenFlash = !isOpenFlash;
        // TORCH keeps the light on continuously rather than firing it only at capture.
        mDataBinding.cameraView.setFlash(isOpenFlash ? Flash.TORCH : Flash.OFF);
        mDataBinding.lightIv.setImageResource(isOpenFlash ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
    }

    private void clickSwitchCamera() {
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivTakePhotosBack) {
            finish();
        } else if (id == R.id.cameraIv) {
            // Shutter taps are ignored while a capture is still running, so overlapping captures
            // are not started.
            if (mDataBinding.cameraView.isTakingPicture()) {
                return;
            }
            // Takes a snapshot of the preview rather than a full sensor capture.
            mDataBinding.cameraView.takePictureSnapshot();
        } else if (id == R.id.lightIv) {
            openFlash();
        } else if (id == R.id.topImg) {
            startActivity(MyPhotosActivity.class);
        } else if (id == R.id.ivSwitch) {
            clickSwitchCamera();
        }
    }

    // Accessors used by the callback classes
    public static boolean checkWidth(int deviceWidth, Size size) {
        return isWidthMatch(deviceWidth, size);
    }

    public static void startCameraView(TakePhotosActivity activity) {
        activity.initCameraView();
    }
}
