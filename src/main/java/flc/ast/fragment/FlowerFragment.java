/*
 * Flower tab screen. At start-up it fires three tag-resource requests (a type list, a page of
 * nurture items and a set of maintenance items), each with a callback that receives this fragment.
 * It also sets up a three-column nurture grid and a vertical main list. Taps on search,
 * maintenance and the four type shortcuts open other screens, and item taps open a detail screen.
 * Data reaches each target activity through its static fields, which are written just before the
 * activity starts. Refresh picks a new nurture page and requests it again, and the static
 * accessors let code outside the class reach both adapters and replace the type list.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.FlowerTypesActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.TypesDesActivity;
import flc.ast.adapter.MyFlowerTypesAdapter;
import flc.ast.adapter.NurtureFlowersAdapter;
import flc.ast.databinding.FragmentFlowerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.callback.AdEventDispatcher;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkTagResBean;

public class FlowerFragment extends BaseNoModelFragment<FragmentFlowerBinding> {

    private NurtureFlowersAdapter nurtureAdapter;
    private MyFlowerTypesAdapter mainAdapter;
    /**
     * Page argument for the nurture request. It starts at 0, and each refresh sets it to a value
     * from 0 to 5.
     */
    private int pageNurture = 0;

    /**
     * Filled by the type-list callback. The four type shortcuts read entries 0 to 3; a shortcut
     * whose entry has not arrived opens nothing.
     */
    private List<StkTagResBean> resTypeList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.fragment_flower;
    }

    @Override
    public void initData() {
        // Each request hands this fragment to its callback. The nurture and maintenance callbacks
        // differ only in their second argument, 0 or 1.
        getFlowerTypes();
        getNurtureFlowers();
        getMaintenance();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.eventContainer);
        mDataBinding.firstTypeView.setOnClickListener(this);
        mDataBinding.secondTypeView.setOnClickListener(this);
        mDataBinding.thirdTypeView.setOnClickListener(this);
        mDataBinding.fourthTypeView.setOnClickListener(this);
        mDataBinding.refreshView.setOnClickListener(this);
        mDataBinding.maintenanceView.setOnClickListener(this);
        mDataBinding.searchLayout.setOnClickListener(this);

        mDataBinding.nurtureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        nurtureAdapter = new NurtureFlowersAdapter();
        mDataBinding.nurtureList.setAdapter(nurtureAdapter);
        // Both adapters report item taps to this fragment, and onItemClickCallback tells them
        // apart by identity.
        nurtureAdapter.setOnItemClickListener(this);

        mDataBinding.mainList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mainAdapter = new MyFlowerTypesAdapter();
        mDataBinding.mainList.setAdapter(mainAdapter);
        mainAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.searchLayout) {
            startActivity(SearchActivity.class);
        } else if (id == R.id.maintenanceView) {
            // Type is a static switch on FlowerTypesActivity and must be set before
            // gotoFlowerTypes starts it. Maintenance uses 1 and passes the same endpoint address
            // that getMaintenance requests, not a type hash id.
            FlowerTypesActivity.Type = 1;
            gotoFlowerTypes(getString(R.string.maintenance_title), "http://api.flora.example/api/tag/getTagResourceList/2J7WEPRpYoH");
        } else if (id == R.id.firstTypeView && resTypeList.size() > 0) {
            FlowerTypesActivity.Type = 0;
            gotoFlowerTypes(getString(R.string.flower_type1_title), resTypeList.get(0).getHashid());
        } else if (id == R.id.secondTypeView && resTypeList.size() > 1) {
            FlowerTypesActivity.Type = 0;
            gotoFlowerTypes(getString(R.string.flower_type2_title), resTypeList.get(1).getHashid());
        } else if (id == R.id.thirdTypeView && resTypeList.size() > 2) {
            FlowerTypesActivity.Type = 0;
            gotoFlowerTypes(getString(R.string.flower_type3_title), resTypeList.get(2).getHashid());
        } else if (id == R.id.fourthTypeView && resTypeList.size() > 3) {
            FlowerTypesActivity.Type = 0;
            gotoFlowerTypes(getString(R.string.flower_type4_title), resTypeList.get(3).getHashid());
        } else if (id == R.id.refreshView) {
            FlowerTypesActivity.Type = 0;
            // nextInt(6) yields 0 to 5, and the modulo by 7 leaves that unchanged, so a draw of 4
            // requests page 4. Only the nurture list is fetched again.
            pageNurture = new Random().nextInt(6) % 7;
            getNurtureFlowers();
        }
    }

    private void gotoFlowerTypes(String title, String url) {
        // Title and address are handed over through static fields, so each call overwrites the
        // values left by the previous one.
        FlowerTypesActivity.typeName = title;
        FlowerTypesActivity.typeUrl = url;
        startActivity(FlowerTypesActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == nurtureAdapter) {
            // Each field is read from the tapped row of the adapter that fired. getItem is called
            // once per field with the same position.
            TypesDesActivity.webUrl = nurtureAdapter.getItem(position).getUrl();
            TypesDesActivity.webTitle = nurtureAdapter.getItem(position).getName();
            TypesDesActivity.webDes = nurtureAdapter.getItem(position).getDesc();
            TypesDesActivity.webPic = nurtureAdapter.getItem(position).getThumbUrl();
        } else if (adapter == mainAdapter) {
            TypesDesActivity.webUrl = mainAdapter.getItem(position).getUrl();
            TypesDesActivity.webTitle = mainAdapter.getItem(position).getName();
            TypesDesActivity.webDes = mainAdapter.getItem(position).getDesc();
            TypesDesActivity.webPic = mainAdapter.getItem(position).getThumbUrl();
        }
        startActivity(TypesDesActivity.class);
    }

    @Override
    public int getPageType() {
        return 2;
    }


    private void getFlowerTypes() {
        StkResApi.getChildTagList(null, "http://api.flora.example/api/tag/getChildTagList/oJsgrzOlSKJ", StkApi.createParamMap(0, 8), new AdEventDispatcher(this, 19));
    }

    private void getNurtureFlowers() {
        // The first argument comes from pageNurture, so a refresh changes only that argument while
        // the second stays 3.
        StkResApi.getTagResourceList(null, "http://api.flora.example/api/tag/getTagResourceList/6K4MKRKfIgg", StkResApi.createParamMap(pageNurture, 3), new TagResCallback(this,0));
    }

    private void getMaintenance() {
        // This request uses fixed arguments 0 and 4 and callback tag 1, against the same endpoint
        // that the maintenance button opens.
        StkResApi.getTagResourceList(null, "http://api.flora.example/api/tag/getTagResourceList/2J7WEPRpYoH", StkApi.createParamMap(0, 4), new TagResCallback(this,1));
    }

    /**
     * Static accessors give outside code the private adapters and type list. setResTypeList
     * replaces the list reference rather than adding entries to it.
     */
    public static MyFlowerTypesAdapter getMainAdapter(FlowerFragment fragment) {
        return fragment.mainAdapter;
    }

    public static NurtureFlowersAdapter getNurtureAdapter(FlowerFragment fragment) {
        return fragment.nurtureAdapter;
    }

    public static void setResTypeList(FlowerFragment fragment, List<StkTagResBean> resTypeList) {
        fragment.resTypeList = resTypeList;
    }
}
