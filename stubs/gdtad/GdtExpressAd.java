// Stand-in for the GDT mediation adapter (not rebuilt): a native express ad.
package gdtad;

import mediation.AdBridge;

public class GdtExpressAd {
    public AdBridge callback;
}
