// Replacement for SmartRefreshLayout 1.x (not served): the runnable of finishLoadMore.
package com.scwang.smartrefresh.layout;

import com.scwang.smartrefresh.layout.constant.RefreshState;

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
            if (l.mState == RefreshState.None && l.mViceState == RefreshState.Loading) {
                l.mViceState = RefreshState.None;
            } else if (l.mState == RefreshState.Loading && l.mRefreshFooter != null && l.mRefreshContent != null) {
                count++;
                l.mKernel.setState(RefreshState.LoadFinish);
                l.mHandler.postDelayed(this, more);
                return;
            }
            // Only the layout flag is raised; the library's setNoMoreData also passes it on to the
            // footer.
            l.mFooterNoMoreData |= noMoreData;
        } else {
            l.mFooterNoMoreData |= noMoreData;
            l.finishSpinner(l.mRefreshFooter.onFinish(l, true));
        }
    }
}
