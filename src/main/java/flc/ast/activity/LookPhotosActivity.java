/*
 * Displays one image file, whose path the caller puts in the static imgPath, and lets the user
 * delete it. initView routes the toolbar views to onClickCallback and builds the delete dialog
 * once; the dialog's cancel and confirm views feed the same callback. The ivSave view opens the
 * dialog. Confirm deletes the file at imgPath, then closes both the dialog and the screen. tvMore
 * and tvHide switch between an expanded and a collapsed action row.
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

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookPhotosBinding;
import com.blankj.utilcode.util.FileUtils;

public class LookPhotosActivity extends BaseAc<ActivityLookPhotosBinding> {
    public static String imgPath = "";
    /**
     * Built in initView, so it exists before any click can reach onClickCallback.
     */
    private Dialog myDelDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_look_photos;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvMore.setOnClickListener(this);
        mDataBinding.tvHide.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);

        DelDialog();
    }

    @Override
    public void initData() {
        Glide.with(mContext).load(imgPath).into(mDataBinding.ivLookPhoto);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSave:
                myDelDialog.show();
                break;
            // tvHide and tvMore switch between two panels; ClearView first hides both so that only the
            // chosen one is visible.
            case R.id.tvHide:
                ClearView();
                mDataBinding.tvMore.setVisibility(View.VISIBLE);
                break;
            case R.id.tvMore:
                ClearView();
                mDataBinding.tvHide.setVisibility(View.VISIBLE);
                mDataBinding.llPhotoActions.setVisibility(View.VISIBLE);
                break;
            case R.id.tvCancelDel:
                myDelDialog.dismiss();
                break;
            case R.id.tvConfirmDel:
                // The deletion result is not checked; the dialog and screen close whether or not
                // the file was removed.
                FileUtils.delete(imgPath);
                myDelDialog.dismiss();
                finish();
                break;
        }
    }

    private void ClearView() {
        mDataBinding.tvMore.setVisibility(View.GONE);
        mDataBinding.tvHide.setVisibility(View.GONE);
        // llPhotoActions is made INVISIBLE instead of GONE, so it keeps its place in the layout.
        mDataBinding.llPhotoActions.setVisibility(View.INVISIBLE);
    }

    private void DelDialog() {
        myDelDialog = new Dialog(mContext, R.style.DialogTran);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_photo, null);
        myDelDialog.setContentView(inflate);
        // The dialog cannot be cancelled with back or an outside tap, so only its two buttons
        // close it.
        myDelDialog.setCancelable(false);
        Window window = myDelDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80% of the screen width; for example, 1080 pixels wide gives 864.
        params.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(params);

        // These views are found in the inflated dialog layout, not in the activity binding,
        // because they are not part of the activity's layout.
        ImageView cancel = inflate.findViewById(R.id.tvCancelDel);
        ImageView confirm = inflate.findViewById(R.id.tvConfirmDel);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }
}
