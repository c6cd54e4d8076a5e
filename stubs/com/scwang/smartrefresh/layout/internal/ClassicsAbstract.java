// Replacement for SmartRefreshLayout 1.x (not served): ClassicsAbstract, the shared part of S.c and R.b.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import refreshpart.PartView;
import refreshstate.SpinnerMode;

public abstract class ClassicsAbstract extends RelativeLayout implements PartView {
    public TextView d;          // title
    public ImageView e;         // arrow
    public ImageView f;         // progress
    public SmartRefreshLayout g; // kernel, set once the layout takes this part
    public U.a_2 h;
    public U.e_2 i;
    public boolean k;           // primary colour set
    public int l;               // primary colour
    public int m = 500;         // finish duration
    public Q.c b_3 = Q.c.h[0];  // spinner style (Translate)

    protected ClassicsAbstract(Context context) {
        super(context);
        int padding = W.b.c(20);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerMode getSpinnerStyle() {
        return b_3.b();
    }

    @Override
    public boolean supportsHorizontalDrag() {
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(int offsetX, float percentX, int width) {
    }

    @Override
    public void onInitialized(SmartRefreshLayout layout, int height, int maxDragHeight) {
        g = layout;
        if (k) {
            layout.L(this, l);
        }
    }

    @Override
    public int onFinish(SmartRefreshLayout layout, boolean success) {
        f.animate().cancel();
        f.setRotation(0);
        f.setVisibility(GONE);
        return m;
    }

    protected void showArrow(float rotation) {
        e.setVisibility(VISIBLE);
        e.animate().rotation(rotation);
    }

    protected void showProgress() {
        e.setVisibility(GONE);
        if (f.getVisibility() != VISIBLE) {
            f.setVisibility(VISIBLE);
            f.animate().rotation(36000).setDuration(100000);
        }
    }

    protected void setAccent(int color) {
        d.setTextColor(color);
        if (h != null) {
            h.a(color);
        }
        if (i != null) {
            i.a(color);
        }
    }
}
