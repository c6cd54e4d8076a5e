// Replacement for the maker's framework (not served): file path to Uri.
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class UriUtil {
    private UriUtil() {
    }

    public static Uri path2Uri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
