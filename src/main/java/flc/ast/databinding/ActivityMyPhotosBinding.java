/*
 * Binds the photo list screen's views to final fields once, at construction. These are an event
 * container, the back button, an empty-state image, an action row, the photo list, and three text
 * actions for select all, cancel selection and delete.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyPhotosBinding extends ViewDataBinding {
    public ActivityMyPhotosBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView ivPhotosBack
            , ImageView ivPhotosEmpty
            , LinearLayout llPhotoActions
            , StkRecycleView rvPhotos
            , TextView tvCancelSelectAll
            , TextView tvDelete
            , TextView tvSelectAll
            ) {
        // 0 observed variables, so the binding itself never updates these views.
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivPhotosBack = ivPhotosBack;
        this.ivPhotosEmpty = ivPhotosEmpty;
        this.llPhotoActions = llPhotoActions;
        this.rvPhotos = rvPhotos;
        this.tvCancelSelectAll = tvCancelSelectAll;
        this.tvDelete = tvDelete;
        this.tvSelectAll = tvSelectAll;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView ivPhotosBack;
    public final ImageView ivPhotosEmpty;
    public final LinearLayout llPhotoActions;
    public final StkRecycleView rvPhotos;
    /**
     * The three action TextViews share a type, so their constructor order must match the generated
     * caller exactly.
     */
    public final TextView tvCancelSelectAll;
    public final TextView tvDelete;
    public final TextView tvSelectAll;
}
