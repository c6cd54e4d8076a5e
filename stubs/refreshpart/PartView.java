// Replacement for SmartRefreshLayout 1.x (not served): RefreshInternal, a header or footer view.
package refreshpart;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import refreshstate.PullState;
import refreshstate.SpinnerMode;

public interface PartView {
    View getView();

    SpinnerMode getSpinnerStyle();

    boolean supportsHorizontalDrag();

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onHorizontalDrag(int offsetX, float percentX, int width);

    void onInitialized(SmartRefreshLayout layout, int height, int maxDragHeight);

    void onStateChanged(SmartRefreshLayout layout, PullState oldState, PullState newState);

    /** Returns how long the finish text stays before the spinner goes back. */
    int onFinish(SmartRefreshLayout layout, boolean success);
}
