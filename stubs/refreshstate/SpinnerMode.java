// Replacement for SmartRefreshLayout 1.x (not served): SpinnerStyle as the Kotlin side sees it (same order as Q.c).
package refreshstate;

public enum SpinnerMode {
    TRANSLATE(false), FIXED_BEHIND(false), SCALE(true), FIXED_FRONT(false), MATCH_LAYOUT(false);

    public final boolean scale;

    SpinnerMode(boolean scale) {
        this.scale = scale;
    }
}
