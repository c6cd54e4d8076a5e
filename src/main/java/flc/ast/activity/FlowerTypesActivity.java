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
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.a);

        mDataBinding.d.setLayoutManager(new LinearLayoutManager((mContext), LinearLayoutManager.VERTICAL, false));
        typesAdapter = new MyFlowerTypesAdapter();
        mDataBinding.d.setAdapter(typesAdapter);
        typesAdapter.setOnItemClickListener(this);

        mDataBinding.b.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public void initData() {
        mDataBinding.e.setText(typeName);

        // When Type is 0, typeUrl holds only a tag id and becomes a full URL here. Both are static,
        // so Type turns to 1 with it and a recreated screen does not add the prefix a second time.
        if (Type == 0) {
            typeUrl = "http://biteapi.starkos.cn/api/tag/getTagResourceList/" + typeUrl;
            Type = 1;
        }

        getFlowerTypesData(typeUrl);

        SmartRefreshLayout refreshLayout = mDataBinding.c;
        Context context = mContext;

        // Classic refresh header, configured from its styled attributes
        S.c header = new S.c(context);
        header.q = "LAST_UPDATE_TIME";
        header.v = true;
        View.inflate(context, 2131428785, header);
        ImageView headerArrowView = (ImageView) header.findViewById(2131232291);
        header.e = headerArrowView;
        TextView updateTimeView = (TextView) header.findViewById(2131232295);
        header.s = updateTimeView;
        ImageView headerProgressView = (ImageView) header.findViewById(2131232293);
        header.f = headerProgressView;
        header.d = (TextView) header.findViewById(2131232294);
        TypedArray headerArray = context.obtainStyledAttributes(null, R$styleable.d);
        RelativeLayout.LayoutParams headerArrowParams = (RelativeLayout.LayoutParams) headerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams headerProgressParams = (RelativeLayout.LayoutParams) headerProgressView.getLayoutParams();
        LinearLayout.LayoutParams updateTimeParams = new LinearLayout.LayoutParams(-2, -2);
        // When a later index is present, it overrides the size set from the earlier index, since
        // each getLayoutDimension receives the value just assigned.
        updateTimeParams.topMargin = headerArray.getDimensionPixelSize(20, W.b.c(0.0F));
        int headerMargin = headerArray.getDimensionPixelSize(4, W.b.c(20.0F));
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
        header.m = headerArray.getInt(9, header.m);
        boolean showUpdateTime = headerArray.getBoolean(8, true);
        header.v = showUpdateTime;
        Q.c[] spinnerStyles = Q.c.h;
        // The stored int indexes spinnerStyles directly, so it must fall within the bounds of that
        // array.
        header.b_3 = spinnerStyles[headerArray.getInt(1, header.b_3.a)];
        if (headerArray.hasValue(2)) {
            header.e.setImageDrawable(headerArray.getDrawable(2));
        } else if (header.e.getDrawable() == null) {
            header.h = new U.a_2();
            header.h.a(-10066330);
            header.e.setImageDrawable(header.h);
        }
        if (headerArray.hasValue(5)) {
            header.f.setImageDrawable(headerArray.getDrawable(5));
        } else if (header.f.getDrawable() == null) {
            header.i = new U.e_2();
            header.i.a(-10066330);
            header.f.setImageDrawable(header.i);
        }
        if (headerArray.hasValue(19)) {
            header.d.setTextSize(0, headerArray.getDimensionPixelSize(19, W.b.c(16.0F)));
        }
        if (headerArray.hasValue(18)) {
            updateTimeView.setTextSize(0, headerArray.getDimensionPixelSize(18, W.b.c(12.0F)));
        }
        if (headerArray.hasValue(10)) {
            int headerColor = headerArray.getColor(10, 0);
            header.k = true;
            header.l = headerColor;
            if (header.g != null) {
                header.g.L(header, headerColor);
            }
        }
        if (headerArray.hasValue(0)) {
            header.k(headerArray.getColor(0, 0));
        }
        if (headerArray.hasValue(14)) {
            header.w = headerArray.getString(14);
        } else {
            header.w = context.getString(2131690355);
        }
        if (headerArray.hasValue(13)) {
            header.y = headerArray.getString(13);
        } else {
            header.y = context.getString(2131690354);
        }
        if (headerArray.hasValue(16)) {
            header.z = headerArray.getString(16);
        } else {
            header.z = context.getString(2131690357);
        }
        if (headerArray.hasValue(12)) {
            header.A = headerArray.getString(12);
        } else {
            header.A = context.getString(2131690353);
        }
        // The result is read but never stored, so this attribute has no effect on the header.
        if (headerArray.hasValue(11)) {
            headerArray.getString(11);
        } else {
            context.getString(2131690352);
        }
        if (headerArray.hasValue(17)) {
            header.C = headerArray.getString(17);
        } else {
            header.C = context.getString(2131690358);
        }
        if (headerArray.hasValue(15)) {
            header.x = headerArray.getString(15);
        } else {
            header.x = context.getString(2131690356);
        }
        if (headerArray.hasValue(21)) {
            header.B = headerArray.getString(21);
        } else {
            header.B = context.getString(2131690359);
        }
        // The date pattern comes from header.B, so B has to be assigned before this formatter is
        // built.
        header.u = new SimpleDateFormat(header.B, Locale.getDefault());
        // The TypedArray is recycled only after every attribute has been read; any read after this
        // point would fail.
        headerArray.recycle();
        headerProgressView.animate().setInterpolator(null);
        // The integers 0 and 8 are View.VISIBLE and View.GONE.
        updateTimeView.setVisibility(showUpdateTime ? 0 : 8);
        header.d.setText(header.isInEditMode() ? header.x : header.w);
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
                        header.l(new Date());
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
            String timeKey = header.q + context.getClass().getName();
            header.q = timeKey;
            SharedPreferences preferences = context.getSharedPreferences("ClassicsHeader", 0);
            header.t = preferences;
            header.l(new Date(preferences.getLong(timeKey, System.currentTimeMillis())));
        }
        refreshLayout.q(header);

        // Classic load-more footer, configured from its styled attributes
        R.b footer = new R.b(context);
        footer.w = false;
        View.inflate(context, 2131428784, footer);
        ImageView footerArrowView = (ImageView) footer.findViewById(2131232291);
        footer.e = footerArrowView;
        ImageView footerProgressView = (ImageView) footer.findViewById(2131232293);
        footer.f = footerProgressView;
        footer.d = (TextView) footer.findViewById(2131232294);
        TypedArray footerArray = context.obtainStyledAttributes(null, R$styleable.c);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgressView.getLayoutParams();
        int footerMargin = footerArray.getDimensionPixelSize(4, W.b.c(20.0F));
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
        footer.m = footerArray.getInt(8, footer.m);
        footer.b_3 = spinnerStyles[footerArray.getInt(1, footer.b_3.a)];
        if (footerArray.hasValue(2)) {
            footer.e.setImageDrawable(footerArray.getDrawable(2));
        } else if (footer.e.getDrawable() == null) {
            footer.h = new U.a_2();
            footer.h.a(-10066330);
            footer.e.setImageDrawable(footer.h);
        }
        if (footerArray.hasValue(5)) {
            footer.f.setImageDrawable(footerArray.getDrawable(5));
        } else if (footer.f.getDrawable() == null) {
            footer.i = new U.e_2();
            footer.i.a(-10066330);
            footer.f.setImageDrawable(footer.i);
        }
        if (footerArray.hasValue(17)) {
            footer.d.setTextSize(0, footerArray.getDimensionPixelSize(17, W.b.c(16.0F)));
        }
        if (footerArray.hasValue(9)) {
            int footerColor = footerArray.getColor(9, 0);
            footer.k = true;
            footer.l = footerColor;
            if (footer.g != null) {
                footer.g.L(footer, footerColor);
            }
        }
        if (footerArray.hasValue(0)) {
            footer.j(footerArray.getColor(0, 0));
        }
        if (footerArray.hasValue(14)) {
            footer.q = footerArray.getString(14);
        } else {
            footer.q = context.getString(2131690349);
        }
        if (footerArray.hasValue(16)) {
            footer.r = footerArray.getString(16);
        } else {
            footer.r = context.getString(2131690351);
        }
        if (footerArray.hasValue(12)) {
            footer.s = footerArray.getString(12);
        } else {
            footer.s = context.getString(2131690347);
        }
        if (footerArray.hasValue(15)) {
            footer.t = footerArray.getString(15);
        } else {
            footer.t = context.getString(2131690350);
        }
        if (footerArray.hasValue(11)) {
            footer.u = footerArray.getString(11);
        } else {
            footer.u = context.getString(2131690346);
        }
        // As in the header, this string is read and discarded.
        if (footerArray.hasValue(10)) {
            footerArray.getString(10);
        } else {
            context.getString(2131690345);
        }
        if (footerArray.hasValue(13)) {
            footer.v = footerArray.getString(13);
        } else {
            footer.v = context.getString(2131690348);
        }
        footerArray.recycle();
        footerProgressView.animate().setInterpolator(null);
        // In edit mode the footer shows the progress view and hides the arrow; at runtime it shows
        // the arrow and hides the progress view.
        footer.d.setText(footer.isInEditMode() ? footer.s : footer.q);
        if (footer.isInEditMode()) {
            footerArrowView.setVisibility(8);
        } else {
            footerProgressView.setVisibility(8);
        }
        refreshLayout.p(footer);

        // Refresh and load-more both go through the same handler
        PageRefreshHandler refreshHandler = new PageRefreshHandler(this, 17);
        refreshLayout.V = refreshHandler;
        refreshLayout.W_3 = refreshHandler;
        // This mirrors the refresh layout's own listener setter, which turns on load-more unless
        // it was explicitly set.
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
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
                mDataBinding.c.j(0);
                mDataBinding.c.h(0);
            } else {
                // An empty page 1 clears the list. An empty later page keeps the loaded items,
                // turns off further load-more, and sets the empty view.
                if (page == 1) {
                    typesAdapter.setList(null);
                }

                mDataBinding.c.j(0);
                mDataBinding.c.h(0);
                mDataBinding.c.n(false);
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
