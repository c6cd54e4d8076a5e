/*
 * Shows one plant picture, handed in through the static resBean, and lets the user step through a
 * fetched list of pictures. From a popup the user can share the current image URL or add the
 * current picture to, or remove it from, the favourites stored as JSON under "MyPicCollect", the
 * key MyCollectionActivity reads. initData shows resBean's thumbnail at once and starts the list
 * request. posPlant, resList and isCollPic are shared state: each step moves posPlant with
 * wrap-around and recomputes isCollPic, and the popup actions act on resList at posPlant. Pictures
 * are matched across lists by thumbnail URL.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import app.callback.CallbackDispatcher;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityMyPlantBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

/**
 * 植物信息
 */
public class MyPlantActivity extends BaseAc<ActivityMyPlantBinding> {
    /**
     * Static, so callers set it before starting this screen. When it is null, initData loads
     * nothing, resList stays empty and the navigation and share buttons do nothing.
     */
    public static StkResBean resBean;
    /**
     * Index into resList of the image being shown. resList is empty until the request answers.
     */
    private int posPlant = 0;
    private List<StkResBean> resList = new ArrayList<>();
    /**
     * Cached favourite state of the picture at posPlant; the collect action uses it to choose
     * between removing and adding.
     */
    private boolean isCollPic = false;
    private Dialog myCollectionDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_my_plant;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivPlantBack.setOnClickListener(this);
        mDataBinding.ivPlantMore.setOnClickListener(this);
        mDataBinding.ivPlantPrevious.setOnClickListener(this);
        mDataBinding.ivPlantNext.setOnClickListener(this);
        mDataBinding.vPop.setOnClickListener(this);
        mDataBinding.llPlantShare.setOnClickListener(this);
        mDataBinding.llPlantCollect.setOnClickListener(this);

        CollectionDialog();
    }

    @Override
    public void initData() {


        // The list answers later; setResList finds the picture's index and favourite state then.
        if (resBean != null) {
            getPlantData();
            Glide.with(mContext).load(resBean.getThumbUrl()).into(mDataBinding.ivPlantImage);
        }

    }

    /**
     * Starts the request and returns at once; nothing here waits for the answer, so resList stays
     * empty until it arrives.
     */
    private void getPlantData() {
        StkResApi.getTagResourceList(null, "http://res-api.example/api/tag/getTagResourceList/tWETS6QBfEm", StkResApi.createParamMap(0, 25), new CallbackDispatcher(this, 18));
    }

    /**
     * Replaces resList by reference. With an empty list it stops there, keeping the old index and
     * icon. getPosPlant has to run before getIsPicCollect, because the latter reads resList at
     * posPlant.
     */
    public static void setResList(MyPlantActivity plantActivity, List list) {
        plantActivity.resList = list;
        if (list.size() > 0) {
            plantActivity.getPosPlant();
            plantActivity.isCollPic = plantActivity.getIsPicCollect();
            plantActivity.mDataBinding.ivCollectState.setImageResource(plantActivity.isCollPic ? R.drawable.ic_collect_on : R.drawable.ic_collect_off);
        }
    }

    /**
     * Linear search that keeps the first match. When resBean's URL is absent, posPlant keeps its
     * old value, 0 at first, so stepping starts from the list's first entry while resBean's image
     * is still on screen.
     */
    private void getPosPlant() {
        for (int i = 0; i < resList.size(); i++) {
            if (resList.get(i).getThumbUrl().equals(resBean.getThumbUrl())) {
                posPlant = i;
                break;
            }
        }
    }

    /**
     * Returns true as soon as any stored picture has the same thumbnail URL as the current one,
     * and false when nothing is stored.
     */
    private boolean getIsPicCollect() {
        String picJson = SPUtil.getString(mContext, "MyPicCollect", "");
        if (TextUtils.isEmpty(picJson)) {
            return false;
        }
        List<StkResBean> picList = GsonUtils.fromJson(picJson, new TypeToken<List<StkResBean>>() {
        }.getType());
        if (picList != null && picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).getThumbUrl().equals(resList.get(posPlant).getThumbUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When nothing is stored it returns before touching isCollPic or the icon. Otherwise every
     * stored entry with the current thumbnail URL is removed, and the rest is written back.
     */
    private void DelCollection() {
        String picJson = SPUtil.getString(mContext, "MyPicCollect", "");
        if (TextUtils.isEmpty(picJson)) {
            return;
        }
        List<StkResBean> picList = GsonUtils.fromJson(picJson, new TypeToken<List<StkResBean>>() {
        }.getType());
        if (picList != null && picList.size() > 0) {
            // After a removal the index steps back, so adjacent matching entries are all removed.
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).getThumbUrl().equals(resList.get(posPlant).getThumbUrl())) {
                    picList.remove(i--);
                }
            }
        }
        String json2 = GsonUtils.toJson(picList);
        SPUtil.putString(mContext, "MyPicCollect", json2);
        isCollPic = false;
        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_off);
        ToastUtils.showShort(getString(R.string.collet_msg_del_round_ok));
    }

    /**
     * Appends the current picture to the stored list, or starts a one-element list; duplicates are
     * kept out only because the caller adds when isCollPic is false. It finishes by showing the
     * confirmation dialog.
     */
    private void AddCollection() {
        List<StkResBean> imgList = new ArrayList<>();
        imgList.add(resList.get(posPlant));
        String picJson = SPUtil.getString(mContext, "MyPicCollect", "");
        if (!TextUtils.isEmpty(picJson)) {
            List<StkResBean> picCollList = GsonUtils.fromJson(picJson, new TypeToken<List<StkResBean>>() {
            }.getType());
            // A missing key and a stored empty list both end up with a list holding just the new
            // picture.
            if (picCollList != null && picCollList.size() > 0) {
                picCollList.addAll(imgList);
                String json2 = GsonUtils.toJson(picCollList);
                SPUtil.putString(mContext, "MyPicCollect", json2);
            } else {
                String json2 = GsonUtils.toJson(imgList);
                SPUtil.putString(mContext, "MyPicCollect", json2);
            }
        } else {
            String json2 = GsonUtils.toJson(imgList);
            SPUtil.putString(mContext, "MyPicCollect", json2);
        }
        isCollPic = true;
        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_on);
        myCollectionDialog.show();
    }

    /**
     * Unlike the clear dialogs this one is cancelable, so tapping outside or back closes it. It is
     * 85% of the screen width, e.g. 1080 px gives 918 px, and its tvSaveUrl shares the current
     * URL.
     */
    private void CollectionDialog() {
        myCollectionDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_collection, null);
        myCollectionDialog.setContentView(inflate);
        myCollectionDialog.setCancelable(true);
        Window window = myCollectionDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(attributes);
        TextView tvSaveUrl = inflate.findViewById(R.id.tvSaveUrl);
        tvSaveUrl.setOnClickListener(this);
    }

    /**
     * Sends the URL as plain text through the system chooser, so the user picks the target app.
     */
    private void shareUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlantBack:
                finish();
                break;
            case R.id.ivPlantPrevious:
                if (resList.size() > 0) {
                    // Wraps to the end: with 25 pictures, previous from 0 goes to 24.
                    if (posPlant == 0) {
                        posPlant = resList.size() - 1;
                    } else {
                        posPlant -= 1;
                    }
                    Glide.with(mContext).load(resList.get(posPlant).getThumbUrl()).into(mDataBinding.ivPlantImage);
                    isCollPic = getIsPicCollect();
                    if (isCollPic) {
                        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_on);
                    } else {
                        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_off);
                    }
                }
                break;
            case R.id.ivPlantNext:
                if (resList.size() > 0) {
                    // Wraps to the start: next from the last index, e.g. 24 of 25, goes to 0.
                    if (posPlant == resList.size() - 1) {
                        posPlant = 0;
                    } else {
                        posPlant += 1;
                    }
                    Glide.with(mContext).load(resList.get(posPlant).getThumbUrl()).into(mDataBinding.ivPlantImage);
                    isCollPic = getIsPicCollect();
                    if (isCollPic) {
                        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_on);
                    } else {
                        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_off);
                    }
                }
                break;
            case R.id.ivPlantMore:
                // The popup and its overlay are shown together; tapping the overlay hides both.
                mDataBinding.llPopup.setVisibility(View.VISIBLE);
                mDataBinding.vPop.setVisibility(View.VISIBLE);
                break;
            case R.id.vPop:
                mDataBinding.llPopup.setVisibility(View.GONE);
                mDataBinding.vPop.setVisibility(View.GONE);
                break;
            case R.id.llPlantShare:  //分享
                if (resList.size() > 0) {
                    shareUrl(resList.get(posPlant).getThumbUrl());
                }
                break;
            case R.id.llPlantCollect: //收藏
                // Toggles the favourite based on the cached flag (adding once the list has arrived),
                // then closes the popup either way.
                if (isCollPic) {
                    DelCollection();
                } else if (resList.size() > 0) {
                    AddCollection();
                }
                mDataBinding.llPopup.setVisibility(View.GONE);
                mDataBinding.vPop.setVisibility(View.GONE);
                break;
            // The dialog is shown only at the end of AddCollection, which runs only once resList
            // has entries, so posPlant points into the list here.
            case R.id.tvSaveUrl:
                myCollectionDialog.dismiss();
                shareUrl(resList.get(posPlant).getThumbUrl());
                break;
        }
    }
}
