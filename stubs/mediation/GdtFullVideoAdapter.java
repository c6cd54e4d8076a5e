// Stand-in for the GroMore mediation (not rebuilt): full-screen video adapter with its reward.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtFullVideoAdapter extends MediationBaseAdBridge {
    public int rewardAmount;
    public String rewardName;

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }
}
