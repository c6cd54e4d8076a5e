// Stand-in for the GDT mediation adapter (not rebuilt): a loaded interstitial ad.
package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import mediation.AdBridge;

public class GdtInterstitialAd {
    public UnifiedInterstitialAD interstitialAd;
    public AdBridge eventBridge;
}
