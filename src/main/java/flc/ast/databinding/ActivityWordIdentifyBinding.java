package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityWordIdentifyBinding extends ViewDataBinding {
    public ActivityWordIdentifyBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container a
            , ImageView b
            , ImageView c
            , TextView d
            , TextView e
            , TextView f
            ) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
    public final StkEvent1Container a;
    public final ImageView b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
}
