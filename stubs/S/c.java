// Replacement for SmartRefreshLayout 1.x (not served): ClassicsHeader (fields filled by FlowerTypesActivity).
package S;

import android.content.Context;
import android.content.SharedPreferences;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

import java.text.DateFormat;
import java.util.Date;

import refreshapi.HeaderPart;
import refreshstate.PullState;

public class c extends ClassicsAbstract implements HeaderPart {
    public String q = "LAST_UPDATE_TIME";   // preference key
    public boolean v = true;                // show the last update time
    public android.widget.TextView s;       // last update time
    public String w, y, z, A, C, x, B;      // pulling, loading, release, finish, secondary, refreshing, update pattern
    public DateFormat u;
    public SharedPreferences t;

    public c(Context context) {
        super(context);
    }

    /** Accent colour. */
    public void k(int color) {
        setAccent(color);
        s.setTextColor(color & 0x00ffffff | 0xcc000000);
    }

    /** Last update time, shown and remembered. */
    public void l(Date time) {
        s.setText(u.format(time));
        if (t != null && !isInEditMode()) {
            t.edit().putLong(q, time.getTime()).apply();
        }
    }

    @Override
    public void onStateChanged(SmartRefreshLayout layout, PullState oldState, PullState newState) {
        switch (newState) {
            case None:
                s.setVisibility(v ? VISIBLE : GONE);
            case PullDownToRefresh:
                d.setText(w);
                showArrow(0);
                break;
            case RefreshReleased:
            case Refreshing:
                d.setText(x);
                showProgress();
                break;
            case ReleaseToRefresh:
                d.setText(z);
                showArrow(180);
                break;
            case ReleaseToTwoLevel:
                d.setText(C);
                showArrow(0);
                break;
            case Loading:
                e.setVisibility(GONE);
                s.setVisibility(v ? INVISIBLE : GONE);
                d.setText(y);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout layout, boolean success) {
        d.setText(A);
        if (u != null) {
            l(new Date());
        }
        return super.onFinish(layout, success);
    }
}
