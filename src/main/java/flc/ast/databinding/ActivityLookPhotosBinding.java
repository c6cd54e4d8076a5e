package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;

public abstract class ActivityLookPhotosBinding extends ViewDataBinding {
    public ActivityLookPhotosBinding(DataBindingComponent _bindingComponent, View _root
            , RoundImageView a
            , ImageView b
            , LinearLayout c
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
    public final RoundImageView a;
    public final ImageView b;
    public final LinearLayout c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
}
