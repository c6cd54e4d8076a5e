// Stand-in for the GDT mediation adapter (not rebuilt): native ad loader.
package gdtad;

import com.qq.e.comm.util.AdError;
import mediation.AdBridge;

public class GdtNativeLoader {
    public AdBridge loadCallback;

    // Load failure: event 60001 with the wrapped error (key 50006) to the bridge when it is set.
    public static void notifyLoadError(GdtNativeLoader loader, AdError error) {
        if (loader.loadCallback != null) {
            loader.loadCallback.send(60001, null, 50006, new GdtAdError(error));
        }
    }
}
