/*
 * Base binding for the flower tab. It stores four type labels, an event container, a search row,
 * two recycler lists and two more text views as final fields. Local field count 0 means no
 * observable field drives a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentFlowerBinding extends ViewDataBinding {
    /**
     * The four type views arrive in the order fourth, second, third, first, not in their
     * numbering. Positional callers must match this order, since all are TextViews and a swap
     * compiles.
     */
    public FragmentFlowerBinding(DataBindingComponent _bindingComponent, View _root
            , TextView fourthTypeView
            , TextView secondTypeView
            , TextView thirdTypeView
            , TextView firstTypeView
            , StkEvent1Container eventContainer
            , LinearLayout searchLayout
            , StkRecycleView mainList
            , StkRecycleView nurtureList
            , TextView refreshView
            , TextView maintenanceView
            ) {
        super(_bindingComponent, _root, 0);
        this.fourthTypeView = fourthTypeView;
        this.secondTypeView = secondTypeView;
        this.thirdTypeView = thirdTypeView;
        this.firstTypeView = firstTypeView;
        this.eventContainer = eventContainer;
        this.searchLayout = searchLayout;
        this.mainList = mainList;
        this.nurtureList = nurtureList;
        this.refreshView = refreshView;
        this.maintenanceView = maintenanceView;
    }
    public final TextView fourthTypeView;
    public final TextView secondTypeView;
    public final TextView thirdTypeView;
    public final TextView firstTypeView;
    public final StkEvent1Container eventContainer;
    public final LinearLayout searchLayout;
    /**
     * mainList and nurtureList share the StkRecycleView type, so their order in the constructor
     * also has to be kept.
     */
    public final StkRecycleView mainList;
    public final StkRecycleView nurtureList;
    public final TextView refreshView;
    public final TextView maintenanceView;
}
