// Obfuscated name of utilcode's FileUtils (the served jar lacks it): hands on to FileUtils.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    public static boolean e(String path) {
        return FileUtils.delete(path);
    }

    public static File h(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static List<File> l(File dir, FileFilter filter, boolean recursive) {
        return FileUtils.listFilesInDirWithFilter(dir, filter, recursive);
    }
}
