// Stand-in for the GroMore mediation (not rebuilt): native adapter: show and click go to mGMAd (events 1008, 1009).
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtNativeAdapter extends MediationBaseAdBridge {
    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    public void notifyOnClickAd() {
        notifyEvent(1009);
    }
}
