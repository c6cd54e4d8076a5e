/*
 * Lets the user pick a gallery picture or take a new one, then sends it to the matching
 * recognizer. initData creates the shared OCR client and, after the image permission request,
 * loads the pictures into a three-column grid through LoadImgTask. Grid item 0 opens
 * TakePhotosActivity for a result; any other item becomes the single checked picture, and its URI
 * string and file path are kept. gotoIdentify then branches on the static kind: kind 2 runs text
 * OCR on the file here, while kinds 1, 3 and 4 hand the picture to PlantIdentifyActivity through
 * its static fields.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import config.ApiConfig;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyImgAdapter;
import flc.ast.bean.MyRecordsBean;
import flc.ast.databinding.ActivitySelImgBinding;

import java.util.ArrayList;
import java.util.List;

import ocr.ImgOcrEntry;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgocr.api.BitmapOcrTask;
import com.stark.imgocr.api.ImgOcrApi;
import com.stark.imgocr.api.UriOcrTask;

public class SelImgActivity extends BaseAc<ActivitySelImgBinding> {
    private MyImgAdapter imgAdapter;
    /**
     * Index of the checked grid item; 0 also means nothing is picked, since item 0 opens the
     * camera.
     */
    private int posImg = 0;
    /**
     * imgPath holds a URI string used for the hand-off and the record, and picPath holds the file
     * path decoded for OCR; both stay empty until a picture is picked or taken.
     */
    private String imgPath = "";
    private String picPath = "";
    /**
     * Set by the caller before start: 2 selects text recognition, and 1, 3 and 4 are passed on to
     * PlantIdentifyActivity.
     */
    public static int kind;
    public static String kindName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_sel_img;
    }

    @Override
    public void initData() {
        String appKey = "YOUR_APP_KEY";
        AssertUtil.assertForEmpty(appKey, "The param appKey can not be empty.");
        String appSecret = "YOUR_APP_SECRET";
        AssertUtil.assertForEmpty(appSecret, "The param appSecret can not be empty.");
        // ImgOcrEntry.api is a static client that identifyWord asserts is set, so it has to be
        // created here before any OCR starts.
        ImgOcrEntry.api = new ImgOcrApi(new ApiConfig(10));
        getPermission();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        imgAdapter = new MyImgAdapter();
        mDataBinding.rvImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.imgIv.setOnClickListener(this);
    }

    private void getPermission() {
        StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO).reqPermissionDesc(getString(R.string.image_permission_desc)).callback(new StkPermissionHelper.Callback() {
            @Override
            public void onRet(boolean isAllGranted) {
                // getData runs whether or not the permission was granted, because isAllGranted is
                // ignored.
                getData();
            }

            @Override
            public void onDialogShow() {
            }

            @Override
            public void onDialogHide() {
            }
        }).request();
    }

    private void getData() {
        RxUtil.create(new LoadImgTask(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item 0 clears the current check and resets posImg to 0 before opening the camera;
        // imgPath and picPath keep their old values until a photo comes back.
        if (position == 0) {
            imgAdapter.getItem(posImg).setChecked(false);
            imgAdapter.notifyItemChanged(posImg);
            posImg = 0;
            TakePhotosActivity.isPic = 1;
            // Request code 1002 ties the returned photo to the check in onActivityResult.
            startActivityForResult(new Intent(mContext, TakePhotosActivity.class), 1002);
        } else {
            // Only one item stays checked: the old one is cleared and refreshed before the new one
            // is set. For example, moving from item 4 to item 7 refreshes both of those rows.
            imgAdapter.getItem(posImg).setChecked(false);
            imgAdapter.notifyItemChanged(posImg);
            posImg = position;
            // Switches the identify button to its ready image now that a picture is chosen.
            mDataBinding.imgIv.setImageResource(R.drawable.btn_identify_ready);
            imgPath = imgAdapter.getItem(position).getUri();
            picPath = imgAdapter.getItem(position).getPath();
            imgAdapter.getItem(position).setChecked(true);
            imgAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result with a non-empty IMG_PATH extra is used; a cancelled
        // camera leaves the earlier selection untouched.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            String path = data.getStringExtra("IMG_PATH");
            if (path != null && !TextUtils.isEmpty(path)) {
                // The file path is turned into a URI string so both stored values point to the
                // same photo, and identification starts at once without a second tap.
                imgPath = UriUtil.path2Uri(mContext, path).toString();
                picPath = path;
                if (!imgPath.isEmpty()) {
                    gotoIdentify();
                } else {
                    ToastUtils.showShort(R.string.toast_pick_picture_first);
                }
            }
        }
    }

    /**
     * Follows the same rule as PlantIdentifyActivity: it reads the JSON list under "MyRecords",
     * appends one record holding fixed title strings, the picture URI and the recognized content,
     * and writes the list back. An empty key or an empty parsed list yields a list of one.
     */
    private void SaveMyRecords(String content) {
        List<MyRecordsBean> recordsBeans = new ArrayList<>();
        recordsBeans.add(new MyRecordsBean(kind, "文字识别", "文字识别", imgPath, content));
        String myRecords = SPUtil.getString(mContext, "MyRecords", "");
        if (!TextUtils.isEmpty(myRecords)) {
            List<MyRecordsBean> beans = GsonUtils.fromJson(myRecords, new TypeToken<List<MyRecordsBean>>() {
            }.getType());
            if (beans != null && beans.size() > 0) {
                beans.addAll(recordsBeans);
                String jsonStr = GsonUtils.toJson(beans);
                SPUtil.putString(mContext, "MyRecords", jsonStr);
            } else {
                String jsonStr = GsonUtils.toJson(recordsBeans);
                SPUtil.putString(mContext, "MyRecords", jsonStr);
            }
        } else {
            String jsonStr = GsonUtils.toJson(recordsBeans);
            SPUtil.putString(mContext, "MyRecords", jsonStr);
        }
    }

    private void gotoIdentify() {
        // Any kind other than 1 to 4 makes the identify tap do nothing.
        if (kind == 2) {
            identifyWord(picPath);
            // The URI string is stored for WordIdentifyActivity after the OCR task has been
            // started; the task itself runs asynchronously.
            WordIdentifyActivity.fileUrl = imgPath;
        } else if (kind == 1 || kind == 3 || kind == 4) {
            // PlantIdentifyActivity reads these static fields in initData, so they must be set
            // before startActivity.
            PlantIdentifyActivity.kind = kind;
            PlantIdentifyActivity.kindName = kindName;
            PlantIdentifyActivity.kindUrl = imgPath;
            PlantIdentifyActivity.isRecords = false;
            startActivity(PlantIdentifyActivity.class);
        }
    }

    private void identifyWord(String picPath) {
        showDialog("");
        // A blank path gives a null bitmap, and BitmapFactory.decodeFile also returns null for a
        // file it cannot decode; in either case that null is passed to the OCR task.
        Bitmap bitmap = StringUtils.isSpace(picPath) ? null : BitmapFactory.decodeFile(picPath);
        AssertUtil.assertForNull(ImgOcrEntry.api, "You have to call ImgOcrEntry.init method first.");
        RxUtil.create(this, new BitmapOcrTask(ImgOcrEntry.api, bitmap, this, new WordOcrListener(this)));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivSelImgBack) {
            finish();
        } else if (id == R.id.imgIv) {
            // A tap before any picture is chosen only shows a toast.
            if (!imgPath.isEmpty()) {
                gotoIdentify();
            } else {
                ToastUtils.showShort(R.string.toast_pick_picture_first);
            }
        }
    }

    private void imgOcrByAppCode(String filePath) {
        showDialog("");
        String appCode = "YOUR_APP_CODE";
        AssertUtil.assertForEmpty(appCode, "The param appCode can not be empty.");
        RxUtil.create(null, new UriOcrTask(new ImgOcrApi(new ApiConfig(10)), Uri.parse(filePath),
                new AppCodeOcrListener(this)));
    }

    // Accessors used by the callback classes
    public static MyImgAdapter getImgAdapter(SelImgActivity activity) {
        return activity.imgAdapter;
    }

    public static void saveRecords(SelImgActivity activity, String content) {
        activity.SaveMyRecords(content);
    }

    public static void loadData(SelImgActivity activity) {
        activity.getData();
    }
}
