// Stand-in for the GDT mediation adapter (not rebuilt): a loaded native unified ad.
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import mediation.AdBridge;
import relay.CallbackRelay;

public class GdtNativeUnifiedAd {
    public boolean released;
    public CallbackRelay eventRelay;
    public NativeUnifiedADData adData;
    public AdBridge eventBridge;

    // Click: event 60004 to the bridge when it is set.
    public void notifyClicked() {
        if (eventBridge != null) {
            eventBridge.send(60004, Void.class, 0, null);
        }
    }
}
