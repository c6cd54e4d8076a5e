package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
    public ActivityMyCollectionBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView a
            , ImageView b
            , ImageView c
            , LinearLayout d
            , RelativeLayout e
            , StkRecycleView f
            , StkRecycleView g
            , TextView h
            , TextView i
            , TextView j
            ) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final LinearLayout d;
    public final RelativeLayout e;
    public final StkRecycleView f;
    public final StkRecycleView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
}
