// Stand-in for the ad SDK (not rebuilt): ad log helper.
package adlog;

import android.util.Log;

public class AdLog {
    public static void i(String msg) {
        Log.i("AdLog", msg);
    }
}
