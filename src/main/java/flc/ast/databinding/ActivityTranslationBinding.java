/*
 * Base binding for the translation screen: final references to its event container, two image
 * views and five text views, taken from the constructor. The 0 passed to the superclass means no
 * observable field triggers a rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityTranslationBinding extends ViewDataBinding {
    /**
     * ivCopy is typed TextView despite its prefix. Five TextView parameters sit in a row, so a
     * positional swap among them compiles unnoticed.
     */
    public ActivityTranslationBinding(DataBindingComponent _bindingComponent, View _root
            , StkEvent1Container eventContainer
            , ImageView ivBack
            , ImageView ivChange
            , TextView ivCopy
            , TextView tvResult
            , TextView sourceHintTv
            , TextView targetHintTv
            , TextView tvSource
            ) {
        super(_bindingComponent, _root, 0);
        this.eventContainer = eventContainer;
        this.ivBack = ivBack;
        this.ivChange = ivChange;
        this.ivCopy = ivCopy;
        this.tvResult = tvResult;
        this.sourceHintTv = sourceHintTv;
        this.targetHintTv = targetHintTv;
        this.tvSource = tvSource;
    }
    public final StkEvent1Container eventContainer;
    public final ImageView ivBack;
    public final ImageView ivChange;
    public final TextView ivCopy;
    public final TextView tvResult;
    public final TextView sourceHintTv;
    public final TextView targetHintTv;
    public final TextView tvSource;
}
