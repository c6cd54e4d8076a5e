// Stand-in for the GDT mediation adapter (not rebuilt): native unified ad loader.
package gdt;

import com.qq.e.comm.util.AdError;
import mediation.AdBridge;

public class GdtNativeUnifiedLoader {
    public AdBridge loadBridge;

    // Load failure: event 60001 with the wrapped error (key 50006) to the bridge when it is set.
    public static void notifyLoadFailed(GdtNativeUnifiedLoader loader, AdError error) {
        if (loader.loadBridge != null) {
            loader.loadBridge.send(60001, null, 50006, new GdtAdError(error));
        }
    }
}
