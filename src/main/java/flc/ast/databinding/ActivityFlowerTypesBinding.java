/*
 * Typed view references for the flower-types screen. A generated implementation passes each view
 * of the inflated layout to this constructor, which keeps them in final fields for direct access
 * instead of lookups by id.
 */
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
            , StkEvent1Container eventContainer
            , ImageView ivFlowerTypesBack
            , SmartRefreshLayout refreshLayout
            , StkRecycleView rvFlowerTypes
            , TextView tvFlowerTypesTitle
            ) {
        // The 0 tells ViewDataBinding that this layout observes no variables, so nothing is
        // rebound when data changes.
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivFlowerTypesBack = ivFlowerTypesBack;
        this.refreshLayout = refreshLayout;
        this.rvFlowerTypes = rvFlowerTypes;
        this.tvFlowerTypesTitle = tvFlowerTypesTitle;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView ivFlowerTypesBack;
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView rvFlowerTypes;
    public final TextView tvFlowerTypesTitle;
}
