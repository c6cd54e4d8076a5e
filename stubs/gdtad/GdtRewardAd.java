// Stand-in for the GDT mediation adapter (not rebuilt): a loaded reward video ad.
package gdtad;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import mediation.AdBridge;

public class GdtRewardAd {
    public RewardVideoAD rewardVideoAD;
    public AdBridge callback;
}
