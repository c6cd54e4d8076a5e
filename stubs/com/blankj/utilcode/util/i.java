// Obfuscated name of utilcode's SPStaticUtils string get/put (the served jar lacks it): hands on
// to SPStaticUtils.
package com.blankj.utilcode.util;

public final class i {
    private i() {
    }

    public static String A(String key) {
        return SPStaticUtils.getString(key);
    }

    public static void L(String key, String value) {
        SPStaticUtils.put(key, value);
    }
}
