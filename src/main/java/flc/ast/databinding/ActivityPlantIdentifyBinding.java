/*
 * Base data-binding class for the plant identification screen. It keeps final references to the
 * layout's views, one field per constructor argument, so screen code reaches them directly instead
 * of looking them up. It holds no state or logic beyond those references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPlantIdentifyBinding extends ViewDataBinding {
    public ActivityPlantIdentifyBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView ivBack
            , ImageView ivImage
            , LinearLayout llIdentifying
            , NestedScrollView llResult
            , SeekBar sbProgress
            , StkRecycleView rvIdentify
            , TextView tvName
            ) {
        // The 0 is the count of observable local fields, so no observed field here can trigger a
        // rebind.
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.llIdentifying = llIdentifying;
        this.llResult = llResult;
        this.sbProgress = sbProgress;
        this.rvIdentify = rvIdentify;
        this.tvName = tvName;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView ivBack;
    public final ImageView ivImage;
    public final LinearLayout llIdentifying;
    /**
     * Despite its prefix, llResult is typed NestedScrollView, while llIdentifying is a
     * LinearLayout.
     */
    public final NestedScrollView llResult;
    public final SeekBar sbProgress;
    public final StkRecycleView rvIdentify;
    public final TextView tvName;
}
