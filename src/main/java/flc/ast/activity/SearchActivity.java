/*
 * The activity is the item-click listener of two lists, the hot keyword grid and the result list,
 * told apart by comparing adapter references. Both a tap on the search text and a picked keyword
 * go through search. search asks for page 1 with 20 results and passes a CallbackDispatcher for
 * this activity. A tap on a result copies its url, name, description and thumbnail into
 * TypesDesActivity's static fields before starting that screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

import app.callback.CallbackDispatcher;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyFlowerTypesAdapter;
import flc.ast.adapter.MyHotAdapter;
import flc.ast.databinding.ActivitySearchBinding;
import stark.common.api.StkResApi;

/**
 * Searches the resource service for a keyword, typed or picked from the hot keywords; the answer
 * reaches CallbackDispatcher's default branch, which fills adapter and shows the result list.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {
    public MyFlowerTypesAdapter adapter;
    private MyHotAdapter hotAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        adapter = new MyFlowerTypesAdapter();
        adapter.setOnItemClickListener(this);
        mDataBinding.rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvSearch.setAdapter(adapter);
        hotAdapter = new MyHotAdapter();
        hotAdapter.setOnItemClickListener(this);
        mDataBinding.rvHot.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvHot.setAdapter(hotAdapter);
        mDataBinding.tvSearch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Keywords come from a string-array resource, and the grid shows three per row.
        hotAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.hot_keywords)));
    }

    @Override
    public void onClickCallback(View v) {
        search(mDataBinding.etSearch.getText().toString().trim());
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
        // A picked keyword is also written into the search field, so a later tap on the search
        // text repeats that search.
        if (baseAdapter == hotAdapter) {
            mDataBinding.etSearch.setText(hotAdapter.getItem(position));
            search(hotAdapter.getItem(position));
            return;
        }
        // Any other click comes from the result list, so position indexes adapter.
        TypesDesActivity.webUrl = adapter.getItem(position).getUrl();
        TypesDesActivity.webTitle = adapter.getItem(position).getName();
        TypesDesActivity.webDes = adapter.getItem(position).getDesc();
        TypesDesActivity.webPic = adapter.getItem(position).getThumbUrl();
        startActivity(TypesDesActivity.class);
    }

    private void search(String keyword) {
        // Empty input, including a field that held only whitespace before trimming, sends no
        // request.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Mode 3 is none of the dispatcher's named result roles, so it takes the search branch.
        StkResApi.searchResource(null, keyword, 1, 20, new CallbackDispatcher(this, 3));
    }
}
