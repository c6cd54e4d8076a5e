// Obfuscated name of utilcode's GsonUtils (the served jar lacks it): hands on to GsonUtils.
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class m {
    private m() {
    }

    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static <T> T b(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    public static String d(Object object) {
        return GsonUtils.toJson(object);
    }
}
