/*
 * Holds the plant detail screen's views in final fields assigned by the constructor. These are an
 * event container, the plant picture, previous and next arrows, back and more buttons, a collect
 * row with its state icon, a share row, a popup row and a plain view vPop.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityMyPlantBinding extends ViewDataBinding {
    public ActivityMyPlantBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView ivCollectState
            , ImageView ivPlantNext
            , ImageView ivPlantBack
            , ImageView ivPlantMore
            , RoundImageView ivPlantImage
            , ImageView ivPlantPrevious
            , LinearLayout llPlantCollect
            , LinearLayout llPopup
            , LinearLayout llPlantShare
            , View vPop
            ) {
        // No observed variables are passed, so view contents change only through direct calls on
        // these fields.
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivCollectState = ivCollectState;
        this.ivPlantNext = ivPlantNext;
        this.ivPlantBack = ivPlantBack;
        this.ivPlantMore = ivPlantMore;
        this.ivPlantImage = ivPlantImage;
        // Five arguments are ImageView and one is a RoundImageView subclass, so a swapped pair
        // would still compile; the order must match the generated caller.
        this.ivPlantPrevious = ivPlantPrevious;
        this.llPlantCollect = llPlantCollect;
        this.llPopup = llPopup;
        this.llPlantShare = llPlantShare;
        this.vPop = vPop;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView ivCollectState;
    public final ImageView ivPlantNext;
    public final ImageView ivPlantBack;
    public final ImageView ivPlantMore;
    public final RoundImageView ivPlantImage;
    public final ImageView ivPlantPrevious;
    public final LinearLayout llPlantCollect;
    public final LinearLayout llPopup;
    public final LinearLayout llPlantShare;
    public final View vPop;
}
