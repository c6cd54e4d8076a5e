// Stand-in for the GDT mediation adapter (not rebuilt): a unified video ad.
package gdtad;

import mediation.AdBridge;

public class GdtUnifiedVideoAd {
    public AdBridge callback;

    // Click: event 60004 to the bridge when it is set.
    public void notifyVideoClick() {
        if (callback != null) {
            callback.send(60004, Void.class, 0, null);
        }
    }
}
