/*
 * Shows a captured picture loaded from the static reStr and offers three actions: open
 * MyPhotosActivity, save the image through SaveImgTask, or close the screen. The caller must set
 * reStr before start, because initData reads it rather than intent extras.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootResultBinding;

import stark.common.basic.utils.RxUtil;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {
    public static String reStr = "";
    public static Bitmap reBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(reStr).into(mDataBinding.topImage);
    }

    @Override
    public void initView() {
        mDataBinding.middleImage.setOnClickListener(this);
        mDataBinding.resultImage.setOnClickListener(this);
        mDataBinding.bottomImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.middleImage:
                startActivity(MyPhotosActivity.class);
                break;
            case R.id.resultImage:
                SaveImg();
                break;
            case R.id.bottomImage:
                finish();
                break;
        }
    }


    private void SaveImg() {
        // The saving dialog is shown before the task is created, so it appears before the
        // background save begins.
        showDialog(getString(R.string.saving));
        RxUtil.create(new SaveImgTask(this));
    }
}
