/*
 * Base binding for the photos tab: an event container, a header image and text, a content image,
 * and two recycler lists, stored as final fields with no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentTakePhotosBinding extends ViewDataBinding {
    /**
     * contentImage comes before headerImage, and topList before bottomList. Each pair shares a
     * type, so a swapped argument compiles silently.
     */
    public FragmentTakePhotosBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView contentImage
            , ImageView headerImage
            , StkRecycleView topList
            , StkRecycleView bottomList
            , TextView bottomTitle
            , TextView headerText
            ) {
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.contentImage = contentImage;
        this.headerImage = headerImage;
        this.topList = topList;
        this.bottomList = bottomList;
        this.bottomTitle = bottomTitle;
        this.headerText = headerText;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView contentImage;
    public final ImageView headerImage;
    public final StkRecycleView topList;
    public final StkRecycleView bottomList;
    public final TextView bottomTitle;
    public final TextView headerText;
}
