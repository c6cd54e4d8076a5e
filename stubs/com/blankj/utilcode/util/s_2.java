// Obfuscated name of a utilcode PathUtils getter (the served jar lacks it): the app's files
// directory, external storage first.
package com.blankj.utilcode.util;

public final class s_2 {
    private s_2() {
    }

    public static String b() {
        return PathUtils.getFilesPathExternalFirst();
    }
}
