// Stand-in for the maker's framework: tells a real user's device from an emulator.
package stark.common.basic.device;

import android.os.Build;

public class DeviceCheckUtil {
    // Set by tests to force the answer; null checks the build fingerprint.
    public static Boolean realUserDevice;

    public static boolean isRealUserDevice() {
        if (realUserDevice != null) {
            return realUserDevice;
        }
        String fp = Build.FINGERPRINT;
        return fp != null && !fp.startsWith("generic") && !fp.contains("emulator") && !fp.contains("robolectric");
    }
}
