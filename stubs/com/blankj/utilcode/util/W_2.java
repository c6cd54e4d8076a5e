// Obfuscated name of utilcode's ToastUtils (the served jar lacks it): hands on to ToastUtils.
package com.blankj.utilcode.util;

public final class W_2 {
    private W_2() {
    }

    public static void a(int resId) {
        ToastUtils.showShort(resId);
    }

    public static void b(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
