// Stand-in for the maker's framework: the app's ad switches (set by tests; no config server).
package stark.common.core.appconfig;

import android.app.Activity;

public class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();
    // Ads stay off unless switched on: there is no ad SDK behind them.
    public boolean adForbidden;
    public boolean splashAdEnabled;

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdForbidden(Activity activity) {
        return adForbidden;
    }

    public boolean isSplashAdEnabled() {
        return splashAdEnabled;
    }
}
