// Replacement for the maker's framework (not served): argument checks.
package stark.common.basic.utils;

import android.text.TextUtils;

public final class AssertUtil {
    private AssertUtil() {
    }

    public static void assertForEmpty(String value, String msg) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(msg);
    }

    public static void assertForNull(Object value, String msg) {
        if (value == null) throw new IllegalArgumentException(msg);
    }
}
