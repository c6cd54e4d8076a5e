package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdentifyDesBinding extends ViewDataBinding {
    public ActivityIdentifyDesBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView a
            , ImageView b
            , TextView c
            , TextView d
            , TextView e
            ) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
    public final ImageView a;
    public final ImageView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
}
