/*
 * Shows a paged list of resources for one tag, with pull-to-refresh and load-more, and opens a
 * detail screen when an item is tapped. The caller sets the static typeName, typeUrl and Type
 * before starting the screen. initData turns the tag id into a full request URL, loads the first
 * page, builds the refresh header and footer by hand from theme attributes, and attaches one
 * PageRefreshHandler for both gestures. The handler works through the static accessors to read and
 * change page and to trigger getFlowerTypesData. Each call asks for 8 records at the current page;
 * page 1 replaces the list and later pages append to it.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.TypedValue;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyFlowerTypesAdapter;
import flc.ast.databinding.ActivityFlowerTypesBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.api.StkApi;
import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;

public class FlowerTypesActivity extends BaseAc<ActivityFlowerTypesBinding> {
    /**
     * Set by the caller before the screen starts: a bare tag id while Type is 0, and the full
     * request URL after initData has prefixed it.
     */
    public static String typeUrl = "";
    public static String typeName = "";
    /**
     * Because this stays 1 after the first prefixing, a caller that puts a new bare tag id into
     * typeUrl must set Type back to 0, or the id is requested without the prefix.
     */
    public static int Type = 0;
    /**
     * Read only by the refresh handler, through getRefreshTime; nothing in this class uses it
     * otherwise.
     */
    private int refreshTime = 200;
    /**
     * One-based page number. getFlowerTypesData reads it twice: to build the request, and again in
     * the callback to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Created in initView, so getTypesAdapter returns null before that point, and the data
     * callback depends on it existing.
     */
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

    /**
     * Changing page fetches nothing by itself; the next getFlowerTypesData call uses the new value
     * for both the request and the replace-or-append choice.
     */
    public static void setPage(FlowerTypesActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Passes url through unchanged. The tag prefix is added only in initData, so callers must hand
     * in the full URL, normally the static typeUrl.
     */
    public static void loadFlowerTypesData(FlowerTypesActivity activity, String url) {
        activity.getFlowerTypesData(url);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_flower_types;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);

        mDataBinding.rvFlowerTypes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter has to exist before initData runs, because the response callback writes
        // results into it.
        typesAdapter = new MyFlowerTypesAdapter();
        mDataBinding.rvFlowerTypes.setAdapter(typesAdapter);
        // This activity is the item listener; onItemClickCallback below looks up the tapped record
        // by position in this same adapter.
        typesAdapter.setOnItemClickListener(this);

        // The back button uses ClickHandler with this activity and index 0; IdentifyDesActivity
        // passes index 1 for its own back button.
        mDataBinding.ivFlowerTypesBack.setOnClickListener(new ClickHandler(this, 0));
    }

    @Override
    public void initData() {
        mDataBinding.tvFlowerTypesTitle.setText(typeName);

        // When Type is 0, typeUrl holds only a tag id and becomes a full URL here. Both are static,
        // so Type turns to 1 with it and a recreated screen does not add the prefix a second time.
        if (Type == 0) {
            // For example, a tag id of 42 becomes the fixed resource-list endpoint followed by
            // /42.
            typeUrl = "http://biteapi.starkos.cn/api/tag/getTagResourceList/" + typeUrl;
            Type = 1;
        }

        // The first load starts before the header and footer exist; it runs at whatever page
        // holds, which is 1 on a new instance.
        getFlowerTypesData(typeUrl);

        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        Context context = mContext;

        // Classic refresh header, configured from its styled attributes
        ClassicsHeader header = new ClassicsHeader(context);
        // Base key for the stored update time; on the preferences path below it is extended with
        // the context's class name.
        header.KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
        header.mEnableLastTime = true;
        // The header layout must be inflated into the header before any of the findViewById
        // lookups below can find the arrow, title and progress views.
        View.inflate(context, R.layout.srl_classics_header, header);
        ImageView headerArrowView = header.findViewById(R.id.srl_classics_arrow);
        header.mArrowView = headerArrowView;
        TextView updateTimeView = header.findViewById(R.id.srl_classics_update);
        header.mLastUpdateText = updateTimeView;
        ImageView headerProgressView = header.findViewById(R.id.srl_classics_progress);
        header.mProgressView = headerProgressView;
        header.mTitleText = header.findViewById(R.id.srl_classics_title);
        // Because no AttributeSet is passed, each value comes from the context's theme, or else
        // from the default given at each read.
        TypedArray headerArray = context.obtainStyledAttributes(null, R.styleable.ClassicsHeader);
        // The casts require the inflated header layout to place the arrow and progress views
        // inside a RelativeLayout; any other parent would throw ClassCastException here.
        RelativeLayout.LayoutParams headerArrowParams = (RelativeLayout.LayoutParams) headerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams headerProgressParams = (RelativeLayout.LayoutParams) headerProgressView.getLayoutParams();
        LinearLayout.LayoutParams updateTimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        updateTimeParams.topMargin = headerArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, SmartUtil.dp2px(0.0F));
        // One margin, 20dp unless the theme sets one, is shared by the progress and arrow views so
        // they line up.
        int headerMargin = headerArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlDrawableMarginRight, SmartUtil.dp2px(20.0F));
        headerProgressParams.rightMargin = headerMargin;
        headerArrowParams.rightMargin = headerMargin;
        // getLayoutDimension returns the current width or height when the attribute is absent. The
        // specific arrow and progress sizes are applied first, and srlDrawableSize then overrides
        // both. For example, an arrow size of 24dp with a drawable size of 30dp leaves the arrow
        // at 30dp.
        headerArrowParams.width = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, headerProgressParams.height);
        headerArrowParams.width = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, headerArrowParams.width);
        headerArrowParams.height = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, headerArrowParams.height);
        headerProgressParams.width = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, headerProgressParams.width);
        headerProgressParams.height = headerArray.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, headerProgressParams.height);
        // The finish duration keeps the header's own default unless the theme sets it.
        header.mFinishDuration = headerArray.getInt(R.styleable.ClassicsHeader_srlFinishDuration, header.mFinishDuration);
        boolean showUpdateTime = headerArray.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, true);
        header.mEnableLastTime = showUpdateTime;
        SpinnerStyle[] spinnerStyles = SpinnerStyle.values();
        // The stored integer is used as an index into SpinnerStyle.values(), so a value outside
        // that range would throw ArrayIndexOutOfBoundsException.
        header.mSpinnerStyle = spinnerStyles[headerArray.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, header.mSpinnerStyle.ordinal())];
        // A themed drawable takes priority. Otherwise any drawable the layout already gave the
        // view is kept, and an ArrowDrawable in a fixed colour is created only when the view has
        // none.
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            header.mArrowView.setImageDrawable(headerArray.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else if (header.mArrowView.getDrawable() == null) {
            header.mArrowDrawable = new ArrowDrawable();
            header.mArrowDrawable.setColor(-10066330);
            header.mArrowView.setImageDrawable(header.mArrowDrawable);
        }
        // The progress drawable follows the same rule as the arrow: theme first, then the layout's
        // own drawable, and only then a new ProgressDrawable.
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            header.mProgressView.setImageDrawable(headerArray.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else if (header.mProgressView.getDrawable() == null) {
            header.mProgressDrawable = new ProgressDrawable();
            header.mProgressDrawable.setColor(-10066330);
            header.mProgressView.setImageDrawable(header.mProgressDrawable);
        }
        // Sizes are read as pixels, so COMPLEX_UNIT_PX applies them without further scaling. They
        // change only when the theme sets them.
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            header.mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, SmartUtil.dp2px(16.0F)));
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextSizeTime)) {
            updateTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, headerArray.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTime, SmartUtil.dp2px(12.0F)));
        }
        // The themed primary colour becomes the header background. The kernel is asked to redraw
        // only when one is already linked to the header.
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            int headerColor = headerArray.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0);
            header.mSetPrimaryColor = true;
            header.mBackgroundColor = headerColor;
            if (header.mRefreshKernel != null) {
                header.mRefreshKernel.requestDrawBackgroundFor(header, headerColor);
            }
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            header.setAccentColor(headerArray.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }
        // Each state text takes the theme's string when one is present, otherwise the library's
        // matching string resource.
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextPulling)) {
            header.mTextPulling = headerArray.getString(R.styleable.ClassicsHeader_srlTextPulling);
        } else {
            header.mTextPulling = context.getString(R.string.srl_header_pulling);
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextLoading)) {
            header.mTextLoading = headerArray.getString(R.styleable.ClassicsHeader_srlTextLoading);
        } else {
            header.mTextLoading = context.getString(R.string.srl_header_loading);
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextRelease)) {
            header.mTextRelease = headerArray.getString(R.styleable.ClassicsHeader_srlTextRelease);
        } else {
            header.mTextRelease = context.getString(R.string.srl_header_release);
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextFinish)) {
            header.mTextFinish = headerArray.getString(R.styleable.ClassicsHeader_srlTextFinish);
        } else {
            header.mTextFinish = context.getString(R.string.srl_header_finish);
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextFailed)) {
            headerArray.getString(R.styleable.ClassicsHeader_srlTextFailed);
        } else {
            context.getString(R.string.srl_header_failed);
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextSecondary)) {
            header.mTextSecondary = headerArray.getString(R.styleable.ClassicsHeader_srlTextSecondary);
        } else {
            header.mTextSecondary = context.getString(R.string.srl_header_secondary);
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextRefreshing)) {
            header.mTextRefreshing = headerArray.getString(R.styleable.ClassicsHeader_srlTextRefreshing);
        } else {
            header.mTextRefreshing = context.getString(R.string.srl_header_refreshing);
        }
        if (headerArray.hasValue(R.styleable.ClassicsHeader_srlTextUpdate)) {
            header.mTextUpdate = headerArray.getString(R.styleable.ClassicsHeader_srlTextUpdate);
        } else {
            header.mTextUpdate = context.getString(R.string.srl_header_update);
        }
        // The date pattern comes from header.mTextUpdate, so it has to be assigned before this
        // formatter is built.
        header.mLastUpdateFormat = new SimpleDateFormat(header.mTextUpdate, Locale.getDefault());
        // The TypedArray is recycled after its last read, so it cannot be used afterwards.
        headerArray.recycle();
        headerProgressView.animate().setInterpolator(null);
        // The update-time row shows only if srlEnableLastTime is true or unset.
        updateTimeView.setVisibility(showUpdateTime ? View.VISIBLE : View.GONE);
        // In layout-editor preview the header shows the refreshing text with its progress view; at
        // runtime it shows the pulling text with the arrow and hides the progress view.
        header.mTitleText.setText(header.isInEditMode() ? header.mTextRefreshing : header.mTextPulling);
        if (header.isInEditMode()) {
            headerArrowView.setVisibility(View.GONE);
        } else {
            headerProgressView.setVisibility(View.GONE);
        }
        // Inside a fragment host the update time starts now, otherwise it comes from preferences
        boolean updateTimeSet = false;
        // If anything in the fragment lookup throws, updateTimeSet stays false and the preferences
        // path below sets the time instead.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    List<Fragment> fragments = supportFragmentManager.getFragments();
                    // The time is set to now only when the host already holds at least one
                    // fragment; an empty or null list falls through to preferences.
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
            // The key becomes the base key followed by the context's class name, so each screen
            // class keeps its own stored time. A missing key yields the current time.
            String timeKey = header.KEY_LAST_UPDATE_TIME + context.getClass().getName();
            header.KEY_LAST_UPDATE_TIME = timeKey;
            // Times are stored in the private preferences file named ClassicsHeader.
            SharedPreferences preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
            header.mShared = preferences;
            header.setLastUpdateTime(new Date(preferences.getLong(timeKey, System.currentTimeMillis())));
        }
        refreshLayout.setRefreshHeader(header);

        // Classic load-more footer, configured from its styled attributes
        ClassicsFooter footer = new ClassicsFooter(context);
        // The footer starts out in the state where more data can load.
        footer.mNoMoreData = false;
        View.inflate(context, R.layout.srl_classics_footer, footer);
        ImageView footerArrowView = footer.findViewById(R.id.srl_classics_arrow);
        footer.mArrowView = footerArrowView;
        ImageView footerProgressView = footer.findViewById(R.id.srl_classics_progress);
        footer.mProgressView = footerProgressView;
        footer.mTitleText = footer.findViewById(R.id.srl_classics_title);
        // The footer repeats the header's sizing and drawable rules, but has no update-time row
        // and adds the text shown when there is nothing more to load.
        TypedArray footerArray = context.obtainStyledAttributes(null, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams footerArrowParams = (RelativeLayout.LayoutParams) footerArrowView.getLayoutParams();
        RelativeLayout.LayoutParams footerProgressParams = (RelativeLayout.LayoutParams) footerProgressView.getLayoutParams();
        int footerMargin = footerArray.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20.0F));
        footerProgressParams.rightMargin = footerMargin;
        footerArrowParams.rightMargin = footerMargin;
        footerArrowParams.width = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, footerProgressParams.height);
        footerArrowParams.width = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, footerArrowParams.width);
        footerArrowParams.height = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, footerArrowParams.height);
        footerProgressParams.width = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, footerProgressParams.width);
        footerProgressParams.height = footerArray.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, footerProgressParams.height);
        footer.mFinishDuration = footerArray.getInt(R.styleable.ClassicsFooter_srlFinishDuration, footer.mFinishDuration);
        // The SpinnerStyle array read for the header is reused here, with the same out-of-range
        // index rule.
        footer.mSpinnerStyle = spinnerStyles[footerArray.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, footer.mSpinnerStyle.ordinal())];
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            footer.mArrowView.setImageDrawable(footerArray.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (footer.mArrowView.getDrawable() == null) {
            footer.mArrowDrawable = new ArrowDrawable();
            footer.mArrowDrawable.setColor(-10066330);
            footer.mArrowView.setImageDrawable(footer.mArrowDrawable);
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            footer.mProgressView.setImageDrawable(footerArray.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (footer.mProgressView.getDrawable() == null) {
            footer.mProgressDrawable = new ProgressDrawable();
            footer.mProgressDrawable.setColor(-10066330);
            footer.mProgressView.setImageDrawable(footer.mProgressDrawable);
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            footer.mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerArray.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16.0F)));
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            int footerColor = footerArray.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0);
            footer.mSetPrimaryColor = true;
            footer.mBackgroundColor = footerColor;
            if (footer.mRefreshKernel != null) {
                footer.mRefreshKernel.requestDrawBackgroundFor(footer, footerColor);
            }
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            footer.setAccentColor(footerArray.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            footer.mTextPulling = footerArray.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            footer.mTextPulling = context.getString(R.string.srl_footer_pulling);
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            footer.mTextRelease = footerArray.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            footer.mTextRelease = context.getString(R.string.srl_footer_release);
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            footer.mTextLoading = footerArray.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            footer.mTextLoading = context.getString(R.string.srl_footer_loading);
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            footer.mTextRefreshing = footerArray.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            footer.mTextRefreshing = context.getString(R.string.srl_footer_refreshing);
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            footer.mTextFinish = footerArray.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            footer.mTextFinish = context.getString(R.string.srl_footer_finish);
        }
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            footerArray.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            context.getString(R.string.srl_footer_failed);
        }
        // mTextNothing is the label for the state where no more data can load.
        if (footerArray.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            footer.mTextNothing = footerArray.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            footer.mTextNothing = context.getString(R.string.srl_footer_nothing);
        }
        footerArray.recycle();
        footerProgressView.animate().setInterpolator(null);
        // In preview the footer shows its loading text with the progress view; at runtime it shows
        // the pulling text and hides the progress view.
        footer.mTitleText.setText(footer.isInEditMode() ? footer.mTextLoading : footer.mTextPulling);
        if (footer.isInEditMode()) {
            footerArrowView.setVisibility(View.GONE);
        } else {
            footerProgressView.setVisibility(View.GONE);
        }
        refreshLayout.setRefreshFooter(footer);

        // Refresh and load-more both go through the same handler
        PageRefreshHandler refreshHandler = new PageRefreshHandler(this, 17);
        refreshLayout.mRefreshListener = refreshHandler;
        refreshLayout.mLoadMoreListener = refreshHandler;
        // Load-more stays on if it was already enabled, and is also turned on when it was off but
        // not under manual control. It remains off only when it was off and manually controlled.
        refreshLayout.mEnableLoadMore = refreshLayout.mEnableLoadMore || !refreshLayout.mManualLoadMore;
    }

    private void getFlowerTypesData(String url) {
        // The request asks for 8 records at the current page. The success flag and message are not
        // checked; only the records decide which branch runs.
        StkResApi.getTagResourceList(null, url, StkApi.createParamMap(page, 8), (success, msg, records) -> {
            if (records != null && !records.isEmpty()) {
                // Page 1 comes from the first load or a refresh, so the list is replaced. Any
                // later page is appended after the rows already shown.
                if (page == 1) {
                    typesAdapter.setList(records);
                } else {
                    typesAdapter.addData(records);
                }
                // Both finish calls run, with no delay, whichever gesture started the request;
                // ending a gesture that is not running is harmless to the layout.
                mDataBinding.refreshLayout.finishRefresh(0);
                mDataBinding.refreshLayout.finishLoadMore(0);
            } else {
                // An empty or null first page clears the list. An empty later page leaves the
                // loaded rows in place.
                if (page == 1) {
                    typesAdapter.setList(null);
                }

                mDataBinding.refreshLayout.finishRefresh(0);
                mDataBinding.refreshLayout.finishLoadMore(0);
                // Nothing in this class sets load-more back to true, so after one empty result the
                // footer gesture stays off for this screen.
                mDataBinding.refreshLayout.setEnableLoadMore(false);
                // The empty view is set on every empty result; the adapter shows it only while it
                // holds no rows.
                typesAdapter.setEmptyView(R.layout.item_empty_view);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The four fields of the tapped record go to the detail screen through its static fields,
        // and they must be set before startActivity runs.
        TypesDesActivity.webUrl = typesAdapter.getItem(position).getUrl();
        TypesDesActivity.webTitle = typesAdapter.getItem(position).getName();
        TypesDesActivity.webDes = typesAdapter.getItem(position).getDesc();
        TypesDesActivity.webPic = typesAdapter.getItem(position).getThumbUrl();
        startActivity(TypesDesActivity.class);
    }
}
