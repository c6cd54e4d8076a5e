// Replacement for SmartRefreshLayout 1.x (not served): ClassicsFooter (fields filled by FlowerTypesActivity).
package R;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

import refreshapi.FooterPart;
import refreshstate.PullState;

public class b extends ClassicsAbstract implements FooterPart {
    public boolean w;                       // no more data
    public String q, r, s, t, u, v;         // pulling, release, loading, refreshing, finish, nothing

    public b(Context context) {
        super(context);
    }

    /** Accent colour. */
    public void j(int color) {
        setAccent(color);
    }

    @Override
    public void onStateChanged(SmartRefreshLayout layout, PullState oldState, PullState newState) {
        if (w) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                d.setText(q);
                showArrow(180);
                break;
            case LoadReleased:
            case Loading:
                d.setText(s);
                showProgress();
                break;
            case ReleaseToLoad:
                d.setText(r);
                showArrow(0);
                break;
            case ReleaseToRefresh:
            case Refreshing:
                d.setText(t);
                e.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout layout, boolean success) {
        if (w) {
            return 0;
        }
        d.setText(u);
        return super.onFinish(layout, success);
    }
}
