// Stand-in for the ad SDK (not rebuilt): relay attached to a native ad for its events.
package relay;

import gdtad.GdtNativeAd;

public class EventRelay {
    public final GdtNativeAd ad;
    public final int kind;

    public EventRelay(GdtNativeAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }
}
