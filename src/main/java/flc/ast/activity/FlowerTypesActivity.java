package flc.ast.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.refresh.PageRefreshHandler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.R$styleable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.MyFlowerTypesAdapter;
import flc.ast.databinding.ActivityFlowerTypesBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;

/**
 * Lists resources for one flower type with paging; typeUrl, typeName and Type are static inputs
 * that the caller sets before starting this activity.
 */
public class FlowerTypesActivity extends BaseAc<ActivityFlowerTypesBinding> {
    public static String typeUrl = "";
    public static String typeName = "";
    public static int Type = 0;
    private int refreshTime = 200;
    private int page = 1;
    private MyFlowerTypesAdapter typesAdapter;

    // Accessors used by the refresh handler
    public static int getPage(FlowerTypesActivity activity) {
        return activity.page;
    }

    public static int getRefreshTime(FlowerTypesActivity activity) {
        return activity.refreshTime;
    }

    public static MyFlowerTypesAdapter getTypesAdapter(FlowerTypesActivity activity) {
        return activity.typesAdapter;
    }

    public static void setPage(FlowerTypesActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Callers set the page through setPage before calling this, because the request always uses
     * the current page value.
     */
    public static void loadFlowerTypesData(FlowerTypesActivity activity, String url) {
        activity.getFlowerTypesData(url);
    }

    @Override
    public int onCreate() {
        return flc.ast.R.layout.activity_flower_types;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);

        mDataBinding.rvFlowerTypes.setLayoutManager(new LinearLayoutManager((mContext), LinearLayoutManager.VERTICAL, false));
        typesAdapter = new MyFlowerTypesAdapter();
        mDataBinding.rvFlowerTypes.setAdapter(typesAdapter);
        typesAdapter.setOnItemClickListener(this);

        mDataBinding.ivFlowerTypesBack.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public void initData() {
        mDataBinding.tvFlowerTypesTitle.setText(typeName);

        // When Type is 0, typeUrl holds only a tag id and becomes a full URL here. Both are static,
        // so Type turns to 1 with it and a recreated screen does not add the prefix a second time.
        if (Type == 0) {
            typeUrl = "http://biteapi.starkos.cn/api/tag/getTagResourceList/" + typeUrl;
            Type = 1;
        }

        getFlowerTypesData(typeUrl);

        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        Context context = mContext;

        // Classic refresh header, configured from its styled attributes
        ClassicsHeader header = new ClassicsHeader(context);
        header.KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
        header.mEnableLastTime = true;
        View.inflate(context, 2131428785, header);
        ImageView headerArrowView = (ImageView) header.findViewById(2131232291);
        header.mArrowView = headerArrowView;
        TextView updateTimeView = (TextView) header.findViewById(2131232295);
        header.mLastUpdateText = updateTimeView;
        ImageView headerProgressView = (ImageView) header.findViewById(2131232293);
        header.mProgressView = headerProgressView;
        header.mTitleText = (TextView) header.findViewById(2131232294);
        TypedArray headerArray = context.obtainStyledAttributes(null, R$styleable.d);
        RelativeLayout.LayoutParams headerArrowParams = (RelativeLayout.LayoutParams) headerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams headerProgressParams = (RelativeLayout.LayoutParams) headerProgressView.getLayoutParams();
        LinearLayout.LayoutParams updateTimeParams = new LinearLayout.LayoutParams(-2, -2);
        // When a later index is present, it overrides the size set from the earlier index, since
        // each getLayoutDimension receives the value just assigned.
        updateTimeParams.topMargin = headerArray.getDimensionPixelSize(20, SmartUtil.dp2px(0.0F));
        int headerMargin = headerArray.getDimensionPixelSize(4, SmartUtil.dp2px(20.0F));
        headerProgressParams.rightMargin = headerMargin;
        headerArrowParams.rightMargin = headerMargin;
        headerArrowParams.width = headerArray.getLayoutDimension(3, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(3, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(6, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(6, headerProgressParams.height);
        headerArrowParams.width = headerArray.getLayoutDimension(7, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(7, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(7, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(7, headerProgressParams.height);
        header.mFinishDuration = headerArray.getInt(9, header.mFinishDuration);
        boolean showUpdateTime = headerArray.getBoolean(8, true);
        header.mEnableLastTime = showUpdateTime;
        SpinnerStyle[] spinnerStyles = SpinnerStyle.values();
        // The stored int indexes spinnerStyles directly, so it must fall within the bounds of that
        // array.
        header.mSpinnerStyle = spinnerStyles[headerArray.getInt(1, header.mSpinnerStyle.ordinal())];
        if (headerArray.hasValue(2)) {
            header.mArrowView.setImageDrawable(headerArray.getDrawable(2));
        } else if (header.mArrowView.getDrawable() == null) {
            header.mArrowDrawable = new ArrowDrawable();
            header.mArrowDrawable.setColor(-10066330);
            header.mArrowView.setImageDrawable(header.mArrowDrawable);
        }
        if (headerArray.hasValue(5)) {
            header.mProgressView.setImageDrawable(headerArray.getDrawable(5));
        } else if (header.mProgressView.getDrawable() == null) {
            header.mProgressDrawable = new ProgressDrawable();
            header.mProgressDrawable.setColor(-10066330);
            header.mProgressView.setImageDrawable(header.mProgressDrawable);
        }
        if (headerArray.hasValue(19)) {
            header.mTitleText.setTextSize(0, headerArray.getDimensionPixelSize(19, SmartUtil.dp2px(16.0F)));
        }
        if (headerArray.hasValue(18)) {
            updateTimeView.setTextSize(0, headerArray.getDimensionPixelSize(18, SmartUtil.dp2px(12.0F)));
        }
        if (headerArray.hasValue(10)) {
            int headerColor = headerArray.getColor(10, 0);
            header.mSetPrimaryColor = true;
            header.mBackgroundColor = headerColor;
            if (header.mRefreshKernel != null) {
                header.mRefreshKernel.requestDrawBackgroundFor(header, headerColor);
            }
        }
        if (headerArray.hasValue(0)) {
            header.setAccentColor(headerArray.getColor(0, 0));
        }
        if (headerArray.hasValue(14)) {
            header.mTextPulling = headerArray.getString(14);
        } else {
            header.mTextPulling = context.getString(2131690355);
        }
        if (headerArray.hasValue(13)) {
            header.mTextLoading = headerArray.getString(13);
        } else {
            header.mTextLoading = context.getString(2131690354);
        }
        if (headerArray.hasValue(16)) {
            header.mTextRelease = headerArray.getString(16);
        } else {
            header.mTextRelease = context.getString(2131690357);
        }
        if (headerArray.hasValue(12)) {
            header.mTextFinish = headerArray.getString(12);
        } else {
            header.mTextFinish = context.getString(2131690353);
        }
        // The result is read but never stored, so this attribute has no effect on the header.
        if (headerArray.hasValue(11)) {
            headerArray.getString(11);
        } else {
            context.getString(2131690352);
        }
        if (headerArray.hasValue(17)) {
            header.mTextSecondary = headerArray.getString(17);
        } else {
            header.mTextSecondary = context.getString(2131690358);
        }
        if (headerArray.hasValue(15)) {
            header.mTextRefreshing = headerArray.getString(15);
        } else {
            header.mTextRefreshing = context.getString(2131690356);
        }
        if (headerArray.hasValue(21)) {
            header.mTextUpdate = headerArray.getString(21);
        } else {
            header.mTextUpdate = context.getString(2131690359);
        }
        // The date pattern comes from header.mTextUpdate, so it has to be assigned before this
        // formatter is built.
        header.mLastUpdateFormat = new SimpleDateFormat(header.mTextUpdate, Locale.getDefault());
        // The TypedArray is recycled only after every attribute has been read; any read after this
        // point would fail.
        headerArray.recycle();
        headerProgressView.animate().setInterpolator(null);
        // The integers 0 and 8 are View.VISIBLE and View.GONE.
        updateTimeView.setVisibility(showUpdateTime ? 0 : 8);
        header.mTitleText.setText(header.isInEditMode() ? header.mTextRefreshing : header.mTextPulling);
        if (header.isInEditMode()) {
            headerArrowView.setVisibility(8);
        } else {
            headerProgressView.setVisibility(8);
        }
        // Inside a fragment host the update time starts now, otherwise it comes from preferences
        boolean updateTimeSet = false;
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    List<Fragment> fragments = supportFragmentManager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        header.setLastUpdateTime(new Date());
                        updateTimeSet = true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!updateTimeSet) {
            // The preference key is made unique per activity class, so each screen remembers its
            // own last update time. A missing key falls back to the current time.
            String timeKey = header.KEY_LAST_UPDATE_TIME + context.getClass().getName();
            header.KEY_LAST_UPDATE_TIME = timeKey;
            SharedPreferences preferences = context.getSharedPreferences("ClassicsHeader", 0);
            header.mShared = preferences;
            header.setLastUpdateTime(new Date(preferences.getLong(timeKey, System.currentTimeMillis())));
        }
        refreshLayout.setRefreshHeader(header);

        // Classic load-more footer, configured from its styled attributes
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.mNoMoreData = false;
        View.inflate(context, 2131428784, footer);
        ImageView footerArrowView = (ImageView) footer.findViewById(2131232291);
        footer.mArrowView = footerArrowView;
        ImageView footerProgressView = (ImageView) footer.findViewById(2131232293);
        footer.mProgressView = footerProgressView;
        footer.mTitleText = (TextView) footer.findViewById(2131232294);
        TypedArray footerArray = context.obtainStyledAttributes(null, R$styleable.c);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgressView.getLayoutParams();
        int footerMargin = footerArray.getDimensionPixelSize(4, SmartUtil.dp2px(20.0F));
        footerProgressParams.rightMargin = footerMargin;
        footerArrowParams.rightMargin = footerMargin;
        footerArrowParams.width = footerArray.getLayoutDimension(3, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(3, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(6, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(6, footerProgressParams.height);
        footerArrowParams.width = footerArray.getLayoutDimension(7, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(7, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(7, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(7, footerProgressParams.height);
        footer.mFinishDuration = footerArray.getInt(8, footer.mFinishDuration);
        footer.mSpinnerStyle = spinnerStyles[footerArray.getInt(1, footer.mSpinnerStyle.ordinal())];
        if (footerArray.hasValue(2)) {
            footer.mArrowView.setImageDrawable(footerArray.getDrawable(2));
        } else if (footer.mArrowView.getDrawable() == null) {
            footer.mArrowDrawable = new ArrowDrawable();
            footer.mArrowDrawable.setColor(-10066330);
            footer.mArrowView.setImageDrawable(footer.mArrowDrawable);
        }
        if (footerArray.hasValue(5)) {
            footer.mProgressView.setImageDrawable(footerArray.getDrawable(5));
        } else if (footer.mProgressView.getDrawable() == null) {
            footer.mProgressDrawable = new ProgressDrawable();
            footer.mProgressDrawable.setColor(-10066330);
            footer.mProgressView.setImageDrawable(footer.mProgressDrawable);
        }
        if (footerArray.hasValue(17)) {
            footer.mTitleText.setTextSize(0, footerArray.getDimensionPixelSize(17, SmartUtil.dp2px(16.0F)));
        }
        if (footerArray.hasValue(9)) {
            int footerColor = footerArray.getColor(9, 0);
            footer.mSetPrimaryColor = true;
            footer.mBackgroundColor = footerColor;
            if (footer.mRefreshKernel != null) {
                footer.mRefreshKernel.requestDrawBackgroundFor(footer, footerColor);
            }
        }
        if (footerArray.hasValue(0)) {
            footer.setAccentColor(footerArray.getColor(0, 0));
        }
        if (footerArray.hasValue(14)) {
            footer.mTextPulling = footerArray.getString(14);
        } else {
            footer.mTextPulling = context.getString(2131690349);
        }
        if (footerArray.hasValue(16)) {
            footer.mTextRelease = footerArray.getString(16);
        } else {
            footer.mTextRelease = context.getString(2131690351);
        }
        if (footerArray.hasValue(12)) {
            footer.mTextLoading = footerArray.getString(12);
        } else {
            footer.mTextLoading = context.getString(2131690347);
        }
        if (footerArray.hasValue(15)) {
            footer.mTextRefreshing = footerArray.getString(15);
        } else {
            footer.mTextRefreshing = context.getString(2131690350);
        }
        if (footerArray.hasValue(11)) {
            footer.mTextFinish = footerArray.getString(11);
        } else {
            footer.mTextFinish = context.getString(2131690346);
        }
        // As in the header, this string is read and discarded.
        if (footerArray.hasValue(10)) {
            footerArray.getString(10);
        } else {
            context.getString(2131690345);
        }
        if (footerArray.hasValue(13)) {
            footer.mTextNothing = footerArray.getString(13);
        } else {
            footer.mTextNothing = context.getString(2131690348);
        }
        footerArray.recycle();
        footerProgressView.animate().setInterpolator(null);
        // In edit mode the footer shows the progress view and hides the arrow; at runtime it shows
        // the arrow and hides the progress view.
        footer.mTitleText.setText(footer.isInEditMode() ? footer.mTextLoading : footer.mTextPulling);
        if (footer.isInEditMode()) {
            footerArrowView.setVisibility(8);
        } else {
            footerProgressView.setVisibility(8);
        }
        refreshLayout.setRefreshFooter(footer);

        // Refresh and load-more both go through the same handler
        PageRefreshHandler refreshHandler = new PageRefreshHandler(this, 17);
        refreshLayout.mRefreshListener = refreshHandler;
        refreshLayout.mLoadMoreListener = refreshHandler;
        // This mirrors the refresh layout's own listener setter, which turns on load-more unless
        // it was explicitly set.
        refreshLayout.mEnableLoadMore = refreshLayout.mEnableLoadMore || !refreshLayout.mManualLoadMore;
    }

    private void getFlowerTypesData(String url) {
        // Each request asks for 8 items per page. Page 1 replaces the list and later pages append
        // to it.
        StkResApi.getTagResourceList(null, url, StkApi.createParamMap(page, 8), (success, msg, records) -> {
            if (records != null && !records.isEmpty()) {
                if (page == 1) {
                    typesAdapter.setList(records);
                } else {
                    typesAdapter.addData(records);
                }
                // Finishing both refresh and load-more is harmless, because only the one that is
                // active has anything to stop.
                mDataBinding.refreshLayout.finishRefresh(0);
                mDataBinding.refreshLayout.finishLoadMore(0);
            } else {
                // An empty page 1 clears the list. An empty later page keeps the loaded items,
                // turns off further load-more, and sets the empty view.
                if (page == 1) {
                    typesAdapter.setList(null);
                }

                mDataBinding.refreshLayout.finishRefresh(0);
                mDataBinding.refreshLayout.finishLoadMore(0);
                mDataBinding.refreshLayout.setEnableLoadMore(false);
                typesAdapter.setEmptyView(flc.ast.R.layout.item_empty_view);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Details are passed to TypesDesActivity through its static fields, which must be set
        // before it starts.
        TypesDesActivity.webUrl = typesAdapter.getItem(position).getUrl();
        TypesDesActivity.webTitle = typesAdapter.getItem(position).getName();
        TypesDesActivity.webDes = typesAdapter.getItem(position).getDesc();
        TypesDesActivity.webPic = typesAdapter.getItem(position).getThumbUrl();
        startActivity(TypesDesActivity.class);
    }
}
