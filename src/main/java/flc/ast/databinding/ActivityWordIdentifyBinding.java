/*
 * Base binding for the word identification screen: the event container, two image views and three
 * text views, stored once as final fields with no observed fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityWordIdentifyBinding extends ViewDataBinding {
    /**
     * llTrans is typed TextView despite its prefix. The three TextView parameters are
     * interchangeable to the compiler, so order matters to callers.
     */
    public ActivityWordIdentifyBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView ivWordFinish
            , ImageView ivWordImage
            , TextView tvWordCopy
            , TextView tvWordContent
            , TextView llTrans
            ) {
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivWordFinish = ivWordFinish;
        this.ivWordImage = ivWordImage;
        this.tvWordCopy = tvWordCopy;
        this.tvWordContent = tvWordContent;
        this.llTrans = llTrans;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView ivWordFinish;
    public final ImageView ivWordImage;
    public final TextView tvWordCopy;
    public final TextView tvWordContent;
    public final TextView llTrans;
}
