// Replacement for SmartRefreshLayout 1.x (not served): the runnable of finishLoadMore.
package refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import refreshstate.PullState;

public class LoadMoreRunnable implements Runnable {
    private final int more;
    private final SmartRefreshLayout layout;
    private final boolean noMoreData;
    private int count;

    /** more: how long the finish state stays before the footer's own finish starts. */
    public LoadMoreRunnable(int more, SmartRefreshLayout layout, boolean noMoreData) {
        this.more = more;
        this.layout = layout;
        this.noMoreData = noMoreData;
    }

    @Override
    public void run() {
        SmartRefreshLayout l = layout;
        if (count == 0) {
            if (l.w0 == PullState.None && l.x0 == PullState.Loading) {
                l.x0 = PullState.None;
            } else if (l.w0 == PullState.Loading && l.r0 != null && l.s0 != null) {
                count++;
                l.v0.onRefreshStateChanged(PullState.LoadFinish);
                l.u0.postDelayed(this, more);
                return;
            }
            l.S |= noMoreData;
        } else {
            l.S |= noMoreData;
            l.finishSpinner(l.r0.onFinish(l, true));
        }
    }
}
