/*
 * Shows one item's web page from static fields that a caller sets before launching, and lets the
 * user share its link or add or remove it in a saved list. initView loads the page and builds the
 * dialog, initData reads the saved state, and every click goes through onClickCallback. The saved
 * list is a JSON array of MyCollectBean kept through SPUtil under "MyArticleCollect".
 * getIsCollect, AddCollection and DelCollection each read and write that same key, and an entry
 * counts as a match when its collImage equals webUrl. The static fields outlive each screen, so
 * each launch sees whatever values were set last.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.MyCollectBean;
import flc.ast.databinding.ActivityTypesDesBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

/**
 * 类型详情
 */
public class TypesDesActivity extends BaseAc<ActivityTypesDesBinding> {
    // 类型名称
    public static String webTitle = "";
    // 类型介绍
    public static String webDes = "";
    // 类型图片
    public static String webPic = "";
    // 类型链接
    public static String webUrl = "";
    /**
     * Whether webUrl is in the saved list. It is set in initData and flipped by AddCollection and
     * DelCollection, and it picks which of those two a tap on llUnCollect runs.
     */
    private boolean isColl = false;
    /**
     * Built once in initView and only shown after an add. Its share button is routed back to
     * onClickCallback as tvShare.
     */
    private Dialog myCollectionDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_types_des;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivTypesFinish.setText(webTitle);
        mDataBinding.tvTypesTitle.setText(webTitle);
        // When webUrl is empty, loadUrl returns early and the WebView stays blank.
        loadUrl();
        mDataBinding.ivTypesFinish.setOnClickListener(this);
        mDataBinding.llCancel.setOnClickListener(this);
        mDataBinding.ivTypesMore.setOnClickListener(this);
        mDataBinding.llShare.setOnClickListener(this);
        mDataBinding.llUnCollect.setOnClickListener(this);
        // The dialog has to exist before any click can reach AddCollection, which calls show() on
        // it.
        CollectionDialog();
    }

    @Override
    public void initData() {
        // With an empty webUrl the saved list is never read, isColl stays false and the icon keeps
        // whatever the layout gives it.
        if (!webUrl.isEmpty()) {
            isColl = getIsCollect();
            if (isColl) {
                mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_on);
            } else {
                mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_off);
            }
        }
    }

    /**
     * 收藏对话框
     */
    private void CollectionDialog() {
        myCollectionDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_collection, null);
        myCollectionDialog.setContentView(inflate);
        myCollectionDialog.setCancelable(true);
        Window window = myCollectionDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 85% of the screen width, cast down to an int. For example, 1080 px gives
        // 918 px.
        lp.width = (int) (dm.widthPixels * 0.85);
        window.setAttributes(lp);
        // Only the share button is wired up here. Since the dialog is cancelable, the back key
        // also closes it.
        inflate.findViewById(R.id.tvShare).setOnClickListener(this);
    }

    /**
     * 加载H5
     */
    private void loadUrl() {
        if (TextUtils.isEmpty(webUrl)) return;
        // The client and settings are applied before loadUrl so they already hold for the first
        // page.
        mDataBinding.webView.setWebViewClient(new ArticleWebViewClient(this));
        mDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webView.loadUrl(webUrl);
        //设置背景色
        mDataBinding.webView.setBackgroundColor(Color.TRANSPARENT);
        //取消滚动条
        mDataBinding.webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * 判断是否收藏
     */
    private boolean getIsCollect() {
        // The empty-string default means nothing has been saved yet, so that case returns false
        // without parsing.
        String strJson = SPUtil.getString(mContext, "MyArticleCollect", "");
        if (TextUtils.isEmpty(strJson)) {
            return false;
        }
        List<MyCollectBean> datas = GsonUtils.fromJson(strJson, new TypeToken<List<MyCollectBean>>() {
        }.getType());
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                // This stops at the first entry whose collImage equals webUrl.
                if (datas.get(i).collImage.equals(webUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 分享
     */
    private void shareUrl(String url) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * 添加收藏
     */
    private void AddCollection() {
        List<MyCollectBean> mList = new ArrayList<>();
        // The new entry is built from the four static fields and appended after any existing
        // entries. Nothing here checks for a duplicate; only isColl keeps an item from being added
        // twice.
        mList.add(new MyCollectBean(webTitle, webDes, webUrl, webPic));
        String strJson = SPUtil.getString(mContext, "MyArticleCollect", "");
        if (!TextUtils.isEmpty(strJson)) {
            List<MyCollectBean> datas = GsonUtils.fromJson(strJson, new TypeToken<List<MyCollectBean>>() {
            }.getType());
            // A null or empty parse result is replaced by a list holding just the new entry.
            if (datas != null && datas.size() > 0) {
                datas.addAll(mList);
                String strJson2 = GsonUtils.toJson(datas);
                SPUtil.putString(mContext, "MyArticleCollect", strJson2);
            } else {
                String strJson2 = GsonUtils.toJson(mList);
                SPUtil.putString(mContext, "MyArticleCollect", strJson2);
            }
        } else {
            String strJson2 = GsonUtils.toJson(mList);
            SPUtil.putString(mContext, "MyArticleCollect", strJson2);
        }
        isColl = true;
        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_on);
        // Adding shows the dialog, which offers to share right away. Removing shows a toast
        // instead.
        myCollectionDialog.show();
    }

    /**
     * 删除收藏
     */
    private void DelCollection() {
        String strJson = SPUtil.getString(mContext, "MyArticleCollect", "");
        if (TextUtils.isEmpty(strJson)) {
            return;
        }
        List<MyCollectBean> datas = GsonUtils.fromJson(strJson, new TypeToken<List<MyCollectBean>>() {
        }.getType());
        if (datas != null && datas.size() > 0) {
            // Matching entries are removed, then the list is written back even when it is now
            // empty. An empty list is stored as "[]", which getIsCollect parses as an empty list
            // and reports as not saved.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).collImage.equals(webUrl)) {
                    datas.remove(i);
                }
            }
        }
        String strJson2 = GsonUtils.toJson(datas);
        SPUtil.putString(mContext, "MyArticleCollect", strJson2);
        isColl = false;
        mDataBinding.ivCollectState.setImageResource(R.drawable.ic_collect_off);
        ToastUtils.showShort(R.string.collet_msg_del_round_ok);
    }

    @Override
    public void onClickCallback(View v) {
        // ivTypesMore shows the popup together with the llCancel layer. llCancel hides both, and
        // llUnCollect hides both after toggling the saved state.
        switch (v.getId()) {
            case R.id.ivTypesFinish:
                finish();
                break;
            case R.id.ivTypesMore:
                mDataBinding.llPopup.setVisibility(View.VISIBLE);
                mDataBinding.llCancel.setVisibility(View.VISIBLE);
                break;
            case R.id.llShare:
                shareUrl(webUrl);
                break;
            case R.id.tvShare:
                // The dialog is closed before the share chooser opens.
                myCollectionDialog.dismiss();
                shareUrl(webUrl);
                break;
            case R.id.llUnCollect:
                if (isColl) {
                    DelCollection();
                } else {
                    AddCollection();
                }
                mDataBinding.llPopup.setVisibility(View.GONE);
                mDataBinding.llCancel.setVisibility(View.GONE);
                break;
            case R.id.llCancel:
                mDataBinding.llPopup.setVisibility(View.GONE);
                mDataBinding.llCancel.setVisibility(View.GONE);
                break;
        }
    }
}
