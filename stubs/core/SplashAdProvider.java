// Stand-in for the ad SDK (not rebuilt): shows a splash ad, then moves the start on through the relay.
package core;

import android.widget.FrameLayout;

import relay.CallbackRelay;
import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashAdProvider {
    boolean isAdAvailable();

    void showSplashAd(ADBaseSplashActivity activity, FrameLayout container, String splashUnitId, CallbackRelay relay);
}
