// Obfuscated name of utilcode's StringUtils (the served jar lacks it): hands on to StringUtils.
package com.blankj.utilcode.util;

public final class b0_2 {
    private b0_2() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean h(String s) {
        return StringUtils.isSpace(s);
    }
}
