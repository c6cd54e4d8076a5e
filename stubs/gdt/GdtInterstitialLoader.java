// Stand-in for the GDT mediation adapter (not rebuilt): interstitial loader.
package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import mediation.AdBridge;

public class GdtInterstitialLoader {
    public AdBridge loadBridge;
    public GdtInterstitialAd interstitial;
    public UnifiedInterstitialAD interstitialAd;
}
