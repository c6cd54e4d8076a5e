// Stand-in for the maker's ad/statistics service (not rebuilt): the ad containers stay empty.
package stark.common.basic.event;

import android.app.Activity;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public final class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    public void statEvent1(Activity activity, StkEvent1Container container) {
        // no ad service: the banner container stays empty
    }

    public void statEvent5(Activity activity, StkEvent5Container container) {
        // no ad service: the container stays empty
    }
}
