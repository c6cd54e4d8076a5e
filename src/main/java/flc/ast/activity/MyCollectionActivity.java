/*
 * Shows the user's saved favourites in two tabs, pictures and articles, and lets the user wipe the
 * open tab's list after confirming in a dialog. Each list is a JSON array in shared preferences,
 * under "MyPicCollect" for pictures and "MyArticleCollect" for articles. Each load method parses
 * its key, fills its adapter and switches between the content area and the empty view. isPic
 * records the open tab; it decides which list onResume reloads and which key the confirm button
 * clears. Tapping a row copies the item into static fields on a detail screen and then starts that
 * screen.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyArticleAdapter;
import flc.ast.adapter.MyPlantAdapter;
import flc.ast.bean.MyCollectBean;
import flc.ast.databinding.ActivityMyCollectionBinding;

import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseAc<ActivityMyCollectionBinding> {

    /**
     * plantAdapter backs the three-column picture grid and articleAdapter the vertical article
     * list; both are created once in initView.
     */
    private MyPlantAdapter plantAdapter;
    private MyArticleAdapter articleAdapter;
    /**
     * Starts true, so the first onResume loads pictures; only the two tab clicks change it.
     */
    private boolean isPic = true;
    /**
     * Built once in initView and reused for every clear-all request, so tvClearAll can show it
     * without a null check.
     */
    private Dialog myClearAllDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView() {
        mDataBinding.tvPicColl.setOnClickListener(this);
        mDataBinding.tvArticleColl.setOnClickListener(this);
        mDataBinding.ivCollectionBack.setOnClickListener(this);
        mDataBinding.tvClearAll.setOnClickListener(this);

        mDataBinding.rvArticleColl.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        articleAdapter = new MyArticleAdapter();
        mDataBinding.rvArticleColl.setAdapter(articleAdapter);
        // The activity listens to both adapters; onItemClickCallback tells them apart by
        // reference.
        articleAdapter.setOnItemClickListener(this);

        mDataBinding.rvPicColl.setLayoutManager(new GridLayoutManager(mContext, 3));
        plantAdapter = new MyPlantAdapter();
        mDataBinding.rvPicColl.setAdapter(plantAdapter);
        plantAdapter.setOnItemClickListener(this);

        // Must run in initView, because onClickCallback shows and dismisses this dialog without
        // checking for null.
        ClearAllDialog();
    }

    @Override
    public void initData() {

    }

    /**
     * The dialog is not cancelable, so only its close and confirm icons dismiss it; both route to
     * onClickCallback. Its width is 80% of the screen, e.g. 1080 px wide gives (int) 864.0 = 864
     * px.
     */
    private void ClearAllDialog() {
        myClearAllDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_all, null);
        myClearAllDialog.setContentView(inflate);
        myClearAllDialog.setCancelable(false);
        Window window = myClearAllDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);
        ImageView ivClose = inflate.findViewById(R.id.ivClearAllClose);
        ImageView ivClearOk = inflate.findViewById(R.id.ivClearAllConfirm);

        ivClose.setOnClickListener(this);
        ivClearOk.setOnClickListener(this);
    }

    /**
     * Returns without writing when the key is empty. Otherwise the parsed list is emptied and
     * serialised back, so the key then holds an empty JSON array instead of being removed.
     */
    private void ClearAllArticle() {
        String articleJson = SPUtil.getString(mContext, "MyArticleCollect", "");
        if (TextUtils.isEmpty(articleJson)) {
            return;
        }
        List<MyCollectBean> articleList = GsonUtils.fromJson(articleJson, new TypeToken<List<MyCollectBean>>() {
        }.getType());
        if (articleList != null && articleList.size() > 0) {
            // Passing the list to its own removeAll drops every element, leaving it empty.
            articleList.removeAll(articleList);
        }
        String json2 = GsonUtils.toJson(articleList);
        SPUtil.putString(mContext, "MyArticleCollect", json2);
    }

    /**
     * Same steps as ClearAllArticle, applied to the picture key.
     */
    private void ClearAllPic() {
        String picJson = SPUtil.getString(mContext, "MyPicCollect", "");
        if (TextUtils.isEmpty(picJson)) {
            return;
        }
        List<StkResBean> picList = GsonUtils.fromJson(picJson, new TypeToken<List<StkResBean>>() {
        }.getType());
        if (picList != null && picList.size() > 0) {
            picList.removeAll(picList);
        }
        String json2 = GsonUtils.toJson(picList);
        SPUtil.putString(mContext, "MyPicCollect", json2);
    }

    /**
     * Hides both tab labels, both indicators, the content area and the empty view; each tab click
     * then shows the other tab's label and its own indicator, so the active tab's label stays
     * hidden.
     */
    private void clearView() {
        mDataBinding.ivPicIndicator.setVisibility(View.GONE);
        mDataBinding.tvPicColl.setVisibility(View.GONE);
        mDataBinding.ivArticleIndicator.setVisibility(View.GONE);
        mDataBinding.tvArticleColl.setVisibility(View.GONE);
        mDataBinding.rlCollectionContent.setVisibility(View.GONE);
        mDataBinding.llCollectionEmpty.setVisibility(View.GONE);
    }

    /**
     * Resets to the empty state first, so every early return below leaves the empty view showing
     * and both lists hidden.
     */
    private void getCollArticle() {
        mDataBinding.rlCollectionContent.setVisibility(View.GONE);
        mDataBinding.llCollectionEmpty.setVisibility(View.VISIBLE);
        mDataBinding.rvPicColl.setVisibility(View.GONE);
        mDataBinding.rvArticleColl.setVisibility(View.GONE);
        String articleJson = SPUtil.getString(mContext, "MyArticleCollect", "");
        if (TextUtils.isEmpty(articleJson)) {
            return;
        }
        List<MyCollectBean> articleList = GsonUtils.fromJson(articleJson, new TypeToken<List<MyCollectBean>>() {
        }.getType());
        if (articleList != null && articleList.size() > 0) {
            // When the stored list is empty the adapter is not updated, so it keeps its previous
            // rows. They stay hidden because rvArticleColl is still GONE.
            articleAdapter.setList(articleList);
        }
        // Only a non-empty stored list reveals the content area and the article list.
        if (articleList.size() > 0) {
            mDataBinding.rlCollectionContent.setVisibility(View.VISIBLE);
            mDataBinding.llCollectionEmpty.setVisibility(View.GONE);
            mDataBinding.rvArticleColl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picture version of getCollArticle: rvPicColl is the three-column grid, and
     * llCollectionEmpty is the empty state shown when nothing is stored.
     */
    private void getPicColl() {
        mDataBinding.rlCollectionContent.setVisibility(View.GONE);
        mDataBinding.llCollectionEmpty.setVisibility(View.VISIBLE);
        mDataBinding.rvPicColl.setVisibility(View.GONE);
        mDataBinding.rvArticleColl.setVisibility(View.GONE);
        String picJson = SPUtil.getString(mContext, "MyPicCollect", "");
        if (TextUtils.isEmpty(picJson)) {
            return;
        }
        List<StkResBean> picList = GsonUtils.fromJson(picJson, new TypeToken<List<StkResBean>>() {
        }.getType());
        if (picList != null && picList.size() > 0) {
            plantAdapter.setList(picList);
        }
        // A picture list with at least one entry swaps the empty view for the grid.
        if (picList.size() > 0) {
            mDataBinding.rlCollectionContent.setVisibility(View.VISIBLE);
            mDataBinding.llCollectionEmpty.setVisibility(View.GONE);
            mDataBinding.rvPicColl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCollectionBack:
                finish();
                break;
            case R.id.tvArticleColl:
                clearView();
                // isPic is set before loading, so a later onResume reloads this same tab.
                isPic = false;
                mDataBinding.tvPicColl.setVisibility(View.VISIBLE);
                mDataBinding.ivArticleIndicator.setVisibility(View.VISIBLE);
                getCollArticle();
                break;
            case R.id.tvPicColl:
                clearView();
                isPic = true;
                mDataBinding.ivPicIndicator.setVisibility(View.VISIBLE);
                mDataBinding.tvArticleColl.setVisibility(View.VISIBLE);
                getPicColl();
                break;
            case R.id.tvClearAll:
                myClearAllDialog.show();
                break;
            case R.id.ivClearAllClose:
                myClearAllDialog.dismiss();
                break;
            // Only the open tab's key is cleared. The view then switches straight to the empty
            // state without reloading, and the adapter keeps its old rows behind the hidden
            // content area.
            case R.id.ivClearAllConfirm:
                if (isPic) {
                    ClearAllPic();
                } else {
                    ClearAllArticle();
                }
                myClearAllDialog.dismiss();
                mDataBinding.rlCollectionContent.setVisibility(View.GONE);
                mDataBinding.llCollectionEmpty.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reference comparison decides which adapter was tapped, since the activity listens to
        // both.
        if (adapter == articleAdapter) {
            // Four fields of the tapped row are copied into static fields that TypesDesActivity
            // reads, in exactly this pairing; each getItem(position) call reads the same row.
            TypesDesActivity.webUrl = articleAdapter.getItem(position).collImage;
            TypesDesActivity.webTitle = articleAdapter.getItem(position).getCollName();
            TypesDesActivity.webDes = articleAdapter.getItem(position).collId;
            TypesDesActivity.webPic = articleAdapter.getItem(position).collTime;
            startActivity(TypesDesActivity.class);
        } else if (adapter == plantAdapter) {
            // The chosen bean goes through MyPlantActivity's static resBean, which that screen
            // reads in initData.
            MyPlantActivity.resBean = plantAdapter.getItem(position);
            startActivity(MyPlantActivity.class);
        }
    }

    /**
     * Reloading on every resume makes changes made on other screens show up on return, e.g. a
     * favourite removed in MyPlantActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPic) {
            getPicColl();
        } else {
            getCollArticle();
        }
    }
}
