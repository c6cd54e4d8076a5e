// Obfuscated utilcodex PermissionUtils state the real jar lacks (j_3 = the request in progress,
// f = its permissions still to ask for); a request is built with the real PermissionUtils list.
package com.blankj.utilcode.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class x_2 {
    public static x_2 j_3;
    public final List<String> f = new ArrayList<>();

    // Starts a request: the permissions not granted yet are the ones to ask for.
    public x_2(String... permissions) {
        for (String p : Arrays.asList(permissions)) {
            if (!PermissionUtils.isGranted(p)) {
                f.add(p);
            }
        }
        j_3 = this;
    }
}
