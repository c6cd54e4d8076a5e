// Stand-in for the ad SDK (not rebuilt): relay that moves a flow on (e.g. the splash screen to the main screen).
package relay;

import stark.common.core.splash.ADBaseSplashActivity;

public class CallbackRelay {
    public final Object ad;
    public final int kind;
    // What next() does; when null and ad is a splash screen, next() opens the main screen.
    public Runnable onNext;
    public int nextCount;

    public CallbackRelay(Object ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    public void next() {
        nextCount++;
        if (onNext != null) {
            onNext.run();
        } else if (ad instanceof ADBaseSplashActivity) {
            ((ADBaseSplashActivity) ad).goToMainActivity();
        }
    }
}
