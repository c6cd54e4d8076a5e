// Obfuscated name of utilcode's accept-all file filter (the served jar lacks it).
package com.blankj.utilcode.util;

import java.io.File;
import java.io.FileFilter;

public final class j_2 implements FileFilter {
    @Override
    public boolean accept(File file) {
        return true;
    }
}
