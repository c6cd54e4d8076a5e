// Stand-in for the GDT mediation adapter (not rebuilt): a loaded interstitial ad.
package gdtad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import mediation.AdBridge;

public class GdtInterstitialAd {
    public UnifiedInterstitialAD interstitialAD;
    public AdBridge callback;
}
