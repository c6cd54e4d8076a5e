// Replacement for SmartRefreshLayout 1.x (not served): SpinnerStyle, in the order of the
// srlClassicsSpinnerStyle attribute.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    TRANSLATE(false), FIXED_BEHIND(false), SCALE(true), FIXED_FRONT(false), MATCH_LAYOUT(false);

    public final boolean scale;

    SpinnerStyle(boolean scale) {
        this.scale = scale;
    }
}
