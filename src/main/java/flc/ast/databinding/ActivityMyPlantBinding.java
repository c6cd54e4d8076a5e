package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityMyPlantBinding extends ViewDataBinding {
    public ActivityMyPlantBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container a
            , ImageView b
            , ImageView c
            , ImageView d
            , ImageView e
            , RoundImageView f
            , ImageView g
            , LinearLayout h
            , LinearLayout i
            , LinearLayout j
            , View k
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
        this.k = k;
    }
    public final StkEvent1Container a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final RoundImageView f;
    public final ImageView g;
    public final LinearLayout h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final View k;
}
