// Stand-in for the GDT mediation adapter (not rebuilt): banner bridge: show and click go to mGMAd (events 1008, 1009).
package gdtbridge;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class GdtBannerBridge extends MediationBaseAdBridge {
    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    public void notifyOnClickAd() {
        notifyEvent(1009);
    }
}
