/*
 * Handles the pull gestures of the flower-type list. A refresh sets the activity's page back to 1
 * and reloads from typeUrl. Load-more builds a new CallbackDispatcher with this handler's kind on
 * every call and asks it for the next page.
 */
package app.refresh;

import app.callback.CallbackDispatcher;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import flc.ast.activity.FlowerTypesActivity;

/** Pull-to-refresh reloads page 1 of the type list; load-more hands on to CallbackDispatcher.loadNextPage. */
public class PageRefreshHandler implements OnRefreshListener, OnLoadMoreListener {
    private final FlowerTypesActivity activity;
    private final int kind;

    public PageRefreshHandler(FlowerTypesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRefresh(SmartRefreshLayout layout) {
        FlowerTypesActivity.setPage(activity, 1);
        FlowerTypesActivity.loadFlowerTypesData(activity, FlowerTypesActivity.typeUrl);
        // The refresh indicator is closed with the delay the activity supplies, without waiting on
        // any result here.
        layout.finishRefresh(FlowerTypesActivity.getRefreshTime(activity));
    }

    @Override
    public void onLoadMore(SmartRefreshLayout layout) {
        new CallbackDispatcher(activity, kind).loadNextPage();
    }
}
