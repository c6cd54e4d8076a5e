// Stand-in for the GDT mediation adapter (not rebuilt): a loaded banner ad.
package gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;
import mediation.AdBridge;

public class GdtBannerAd {
    public UnifiedBannerView bannerView;
    public AdBridge eventBridge;
}
