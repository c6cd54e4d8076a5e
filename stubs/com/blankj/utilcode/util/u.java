// Obfuscated utilcodex type the real jar lacks: the permission request handed with the
// UtilsTransActivity to its delegate (only passed along).
package com.blankj.utilcode.util;

public final class u {
    public final x_2 request;

    public u(x_2 request) {
        this.request = request;
    }
}
