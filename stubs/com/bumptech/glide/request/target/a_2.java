// R8-merged helper placed in Glide's package (not a Glide class; the served jar lacks it): the
// three small helpers its callers use.
package com.bumptech.glide.request.target;

import android.util.Log;
import android.util.SparseArray;

public final class a_2 {
    private a_2() {
    }

    public static String e(int a, int b, String s1, String s2) {
        return s1 + a + s2 + b;
    }

    /** Puts the event code under keyA and the result class under keyB. */
    public static void k(int code, SparseArray<Object> data, int keyA, int keyB, Class<?> cls) {
        data.put(keyA, code);
        data.put(keyB, cls);
    }

    public static void z(String prefix, Object value) {
        Log.d("AdLog", prefix + value);
    }
}
