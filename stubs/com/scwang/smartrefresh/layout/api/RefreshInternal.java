// Replacement for SmartRefreshLayout 1.x (not served): RefreshInternal, a header or footer view.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    boolean supportsHorizontalDrag();

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onHorizontalDrag(int offsetX, float percentX, int width);

    /**
     * The library passes its RefreshKernel here, not the layout.
     */
    void onInitialized(SmartRefreshLayout layout, int height, int maxDragHeight);

    void onStateChanged(SmartRefreshLayout layout, RefreshState oldState, RefreshState newState);

    /** Returns how long the finish text stays before the spinner goes back. */
    int onFinish(SmartRefreshLayout layout, boolean success);
}
