// Stand-in for the GDT mediation adapter (not rebuilt): a native video ad.
package gdt;

import mediation.AdBridge;

public class GdtNativeVideoAd {
    public AdBridge eventBridge;

    // Click: event 60004 to the bridge when it is set.
    public void notifyVideoClicked() {
        if (eventBridge != null) {
            eventBridge.send(60004, Void.class, 0, null);
        }
    }
}
