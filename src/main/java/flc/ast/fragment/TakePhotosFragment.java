/*
 * Photos tab screen. initView wires click listeners and a two-column grid adapter, initData asks
 * the resource service for one page of items, and each onResume shows the most recently modified
 * file in the MyPhotos folder. Clicks open the camera, the photo list or a plant detail screen.
 * Detail data travels through static fields set just before startActivity, so each field is
 * written before its activity starts.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.List;

import ads.callback.AdEventDispatcher;
import flc.ast.R;
import flc.ast.activity.MyPhotosActivity;
import flc.ast.activity.MyPlantActivity;
import flc.ast.activity.TakePhotosActivity;
import flc.ast.adapter.MyPlantAdapter;
import flc.ast.databinding.FragmentTakePhotosBinding;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

/**
 * Photos tab: the camera header, the newest of my photos, and a grid of plant pictures from the
 * resource service, which AdEventDispatcher's default branch shuffles into photoAdapter.
 */
public class TakePhotosFragment extends BaseNoModelFragment<FragmentTakePhotosBinding> {
    /**
     * Created in initView; before that both this field and getPhotoAdapter return null.
     */
    private MyPlantAdapter photoAdapter;

    public static MyPlantAdapter getPhotoAdapter(TakePhotosFragment fragment) {
        return fragment.photoAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_take_photos;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer);
        mDataBinding.headerImage.setOnClickListener(this);
        mDataBinding.headerText.setOnClickListener(this);
        mDataBinding.contentImage.setOnClickListener(this);
        // The item click listener must be set here, before any result arrives, so a tap on a
        // loaded item always reaches onItemClickCallback.
        photoAdapter = new MyPlantAdapter();
        photoAdapter.setOnItemClickListener(this);
        mDataBinding.bottomList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.bottomList.setAdapter(photoAdapter);
    }

    @Override
    public void initData() {
        // The result is delivered to an AdEventDispatcher of kind 0 with this fragment as target.
        StkResApi.getTagResourceList(null, "http://res-api.example/api/tag/getTagResourceList/tWETS6QBfEm",
                StkResApi.createParamMap(0, 25), new AdEventDispatcher(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Non-recursive listing, so files in subfolders of MyPhotos are ignored.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/MyPhotos", false);
        File newest = null;
        for (File file : files) {
            // The strict comparison keeps the first file found when two share a timestamp; with an
            // empty list, newest stays null.
            if (newest == null || file.lastModified() > newest.lastModified()) {
                newest = file;
            }
        }
        if (newest != null) {
            Glide.with(mContext).load(newest.getPath()).into(mDataBinding.contentImage);
        } else {
            // all photos deleted meanwhile: drop the one shown before
            Glide.with(mContext).clear(mDataBinding.contentImage);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view == mDataBinding.headerImage) {
            // The static flag is set before the activity starts, so the new activity reads 0.
            TakePhotosActivity.isPic = 0;
            startActivity(TakePhotosActivity.class);
        } else {
            // Any other clicked view, headerText or contentImage, opens the photo list.
            startActivity(MyPhotosActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The clicked bean is handed over through a static field, written before the start so the
        // detail screen finds it set.
        MyPlantActivity.resBean = photoAdapter.getItem(position);
        startActivity(MyPlantActivity.class);
    }
}
