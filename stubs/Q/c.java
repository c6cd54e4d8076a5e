// Replacement for SmartRefreshLayout 1.x (not served): SpinnerStyle as the Java side sees it (values h, index a).
package Q;

import refreshstate.SpinnerMode;

public final class c {
    public static final c[] h = {new c(0), new c(1), new c(2), new c(3), new c(4)};
    public final int a;

    private c(int a) {
        this.a = a;
    }

    public SpinnerMode b() {
        return SpinnerMode.values()[a];
    }
}
