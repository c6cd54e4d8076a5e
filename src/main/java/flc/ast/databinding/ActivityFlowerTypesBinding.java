package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityFlowerTypesBinding extends ViewDataBinding {
    public ActivityFlowerTypesBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container a
            , ImageView b
            , SmartRefreshLayout c
            , StkRecycleView d
            , TextView e
            ) {
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
    public final StkEvent1Container a;
    public final ImageView b;
    public final SmartRefreshLayout c;
    public final StkRecycleView d;
    public final TextView e;
}
