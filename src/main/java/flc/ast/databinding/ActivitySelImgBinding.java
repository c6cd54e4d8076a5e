/*
 * Base binding for an image selection layout that holds four views: an event container, two images
 * and a recycler list. It declares no observable fields, and it keeps each view reference the
 * constructor receives.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelImgBinding extends ViewDataBinding {
    public ActivitySelImgBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView ivSelImgTop
            , StkRecycleView rvSelImg
            , ImageView sivSelImg
            ) {
        // The 0 passed to the ViewDataBinding constructor is the count of observable local fields,
        // none here.
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        // The parameter ivSelImgTop is stored in ivBack, and sivSelImg is stored in imgIv.
        this.ivBack = ivSelImgTop;
        this.rvImg = rvSelImg;
        this.imgIv = sivSelImg;
    }
    // Bound fields.
    public final StkEvent1Container eventContainer;
    public final ImageView ivBack;
    public final StkRecycleView rvImg;
    public final ImageView imgIv;
}
