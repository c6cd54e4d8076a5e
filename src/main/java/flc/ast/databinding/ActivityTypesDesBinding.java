package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityTypesDesBinding extends ViewDataBinding {
    public ActivityTypesDesBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container a
            , ImageView b
            , ImageView c
            , LinearLayout d
            , LinearLayout e
            , LinearLayout f
            , WebView g
            , TextView h
            , TextView i
            , View j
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
    public final StkEvent1Container a;
    public final ImageView b;
    public final ImageView c;
    public final LinearLayout d;
    public final LinearLayout e;
    public final LinearLayout f;
    public final WebView g;
    public final TextView h;
    public final TextView i;
    public final View j;
}
