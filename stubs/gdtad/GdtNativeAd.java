// Stand-in for the GDT mediation adapter (not rebuilt): a loaded native ad.
package gdtad;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import mediation.AdBridge;
import relay.EventRelay;

public class GdtNativeAd {
    public boolean released;
    public EventRelay eventRelay;
    public NativeUnifiedADData adData;
    public AdBridge callback;

    // Click: event 60004 to the bridge when it is set.
    public void notifyClick() {
        if (callback != null) {
            callback.send(60004, Void.class, 0, null);
        }
    }
}
