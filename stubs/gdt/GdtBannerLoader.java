// Stand-in for the GDT mediation adapter (not rebuilt): banner loader.
package gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import mediation.AdBridge;

public class GdtBannerLoader {
    public AdBridge loadBridge;
    public UnifiedBannerView bannerView;
    public GdtBannerAd bannerAd;

    // Load failure: event 60001 with the wrapped error (key 50006) to the bridge when it is set.
    public static void notifyLoadFailed(GdtBannerLoader loader, AdError error) {
        if (loader.loadBridge != null) {
            loader.loadBridge.send(60001, null, 50006, new GdtAdError(error));
        }
    }
}
