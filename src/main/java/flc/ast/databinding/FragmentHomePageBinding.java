/*
 * Base binding for the home page. It holds two event containers of different types, four kind
 * images, an "all" tab with four kind tabs, an edit row with edit, cancel and delete text views,
 * an empty-state layout and the records list. All are final fields set once by the constructor,
 * and no observable field is registered.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
    /**
     * The kind views are interleaved: images come as 3, 4, 1, 2, and the eight TextView parameters
     * mix tabs with deleteView, cancelView and editView. A positional caller that swaps two
     * TextViews still compiles but wires the wrong view.
     */
    public FragmentHomePageBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , StkEvent5Container event5Container
            , ImageView kind3Image
            , ImageView kind4Image
            , ImageView kind1Image
            , ImageView kind2Image
            , LinearLayout editLayout
            , LinearLayout emptyLayout
            , StkRecycleView recordsList
            , TextView allTab
            , TextView kind3Tab
            , TextView kind4Tab
            , TextView deleteView
            , TextView kind1Tab
            , TextView cancelView
            , TextView editView
            , TextView kind2Tab
            ) {
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        // event5Container is a StkEvent5Container, a different type from eventContainer, so the
        // two cannot be swapped by mistake.
        this.event5Container = event5Container;
        this.kind3Image = kind3Image;
        this.kind4Image = kind4Image;
        this.kind1Image = kind1Image;
        this.kind2Image = kind2Image;
        this.editLayout = editLayout;
        this.emptyLayout = emptyLayout;
        this.recordsList = recordsList;
        this.allTab = allTab;
        this.kind3Tab = kind3Tab;
        this.kind4Tab = kind4Tab;
        this.deleteView = deleteView;
        this.kind1Tab = kind1Tab;
        this.cancelView = cancelView;
        this.editView = editView;
        this.kind2Tab = kind2Tab;
    }
    public final StkEvent1Container eventContainer;
    public final StkEvent5Container event5Container;
    public final ImageView kind3Image;
    public final ImageView kind4Image;
    public final ImageView kind1Image;
    public final ImageView kind2Image;
    public final LinearLayout editLayout;
    public final LinearLayout emptyLayout;
    public final StkRecycleView recordsList;
    public final TextView allTab;
    public final TextView kind3Tab;
    public final TextView kind4Tab;
    public final TextView deleteView;
    public final TextView kind1Tab;
    public final TextView cancelView;
    public final TextView editView;
    public final TextView kind2Tab;
}
