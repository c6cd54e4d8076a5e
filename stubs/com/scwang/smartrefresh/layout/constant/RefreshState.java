// Replacement for SmartRefreshLayout 1.x (not served): RefreshState, the layout's pull state.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(0, false, false, false),
    PullDownToRefresh(1, true, false, false), PullUpToLoad(2, true, false, false),
    PullDownCanceled(1, false, false, false), PullUpCanceled(2, false, false, false),
    ReleaseToRefresh(1, true, false, false), ReleaseToLoad(2, true, false, false),
    ReleaseToTwoLevel(1, true, false, false), TwoLevelReleased(1, false, false, false),
    RefreshReleased(1, false, false, false), LoadReleased(2, false, false, false),
    Refreshing(1, false, true, false), Loading(2, false, true, false), TwoLevel(1, false, true, false),
    RefreshFinish(1, false, false, true), LoadFinish(2, false, false, true), TwoLevelFinish(1, false, false, true);

    public final boolean isHeader;
    public final boolean isFooter;
    public final boolean isDragging;
    public final boolean isOpening;
    public final boolean isFinishing;

    /**
     * The library's states also carry isReleaseToOpening and isTwoLevel flags, which are left out
     * here.
     */
    RefreshState(int role, boolean dragging, boolean opening, boolean finishing) {
        isHeader = role == 1;
        isFooter = role == 2;
        isDragging = dragging;
        isOpening = opening;
        isFinishing = finishing;
    }
}
