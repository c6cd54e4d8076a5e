// Stand-in for the GDT mediation adapter (not rebuilt): reward video loader.
package gdtad;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import mediation.AdBridge;

public class GdtRewardLoader {
    public GdtRewardAd ad;
    public AdBridge loadCallback;
    public RewardVideoAD rewardVideoAD;
}
