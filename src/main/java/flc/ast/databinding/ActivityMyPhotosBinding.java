package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyPhotosBinding extends ViewDataBinding {
    public ActivityMyPhotosBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container a
            , ImageView b
            , ImageView c
            , LinearLayout d
            , StkRecycleView e
            , TextView f
            , TextView g
            , TextView h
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
    }
    public final StkEvent1Container a;
    public final ImageView b;
    public final ImageView c;
    public final LinearLayout d;
    public final StkRecycleView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
}
