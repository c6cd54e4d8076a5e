/*
 * Keeps the views of the collection screen: two tab labels with indicator images, one list per
 * collection type, an empty-state row, the content area and a clear-all action. The constructor
 * takes them in alphabetical order of field name. The generated subclass must match that order
 * argument by argument, because several share a type and a swapped pair would still compile.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
    public ActivityMyCollectionBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView ivArticleIndicator
            , ImageView ivCollectionBack
            , ImageView ivPicIndicator
            , LinearLayout llCollectionEmpty
            , RelativeLayout rlCollectionContent
            , StkRecycleView rvArticleColl
            , StkRecycleView rvPicColl
            , TextView tvArticleColl
            , TextView tvClearAll
            , TextView tvPicColl
            ) {
        // Zero observed variables, so nothing in this binding reacts to data changes.
        super(_bindingComponent, _root, 0);
        this.ivArticleIndicator = ivArticleIndicator;
        this.ivCollectionBack = ivCollectionBack;
        this.ivPicIndicator = ivPicIndicator;
        this.llCollectionEmpty = llCollectionEmpty;
        this.rlCollectionContent = rlCollectionContent;
        this.rvArticleColl = rvArticleColl;
        this.rvPicColl = rvPicColl;
        this.tvArticleColl = tvArticleColl;
        this.tvClearAll = tvClearAll;
        this.tvPicColl = tvPicColl;
    }
    public final ImageView ivArticleIndicator;
    public final ImageView ivCollectionBack;
    public final ImageView ivPicIndicator;
    public final LinearLayout llCollectionEmpty;
    public final RelativeLayout rlCollectionContent;
    /**
     * The article and picture lists are both StkRecycleView, so only the argument position tells
     * them apart.
     */
    public final StkRecycleView rvArticleColl;
    public final StkRecycleView rvPicColl;
    public final TextView tvArticleColl;
    public final TextView tvClearAll;
    public final TextView tvPicColl;
}
