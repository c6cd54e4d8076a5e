// Replacement for SmartRefreshLayout 1.x (not served): SmartUtil.
package W;

import android.content.res.Resources;

public final class b {
    /** dp to px. */
    public static int c(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
