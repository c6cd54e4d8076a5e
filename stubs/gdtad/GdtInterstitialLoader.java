// Stand-in for the GDT mediation adapter (not rebuilt): interstitial loader.
package gdtad;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import mediation.AdBridge;

public class GdtInterstitialLoader {
    public GdtInterstitialAd ad;
    public AdBridge loadCallback;
    public UnifiedInterstitialAD interstitialAD;
}
