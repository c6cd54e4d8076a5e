/*
 * Keeps the views of the identification detail screen in final fields set once by the constructor:
 * a back button, the picture, and three text views for the kind's title, name and description.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIdentifyDesBinding extends ViewDataBinding {
    public ActivityIdentifyDesBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView ivIdentifyDesBack
            , ImageView ivIdentifyDesImage
            , TextView tvKindDes
            , TextView tvKindName
            , TextView tvKindTitle
            ) {
        // With no observed variables, data changes never rebind these views; callers set their
        // contents directly.
        super(_bindingComponent, _root, 0);
        this.ivIdentifyDesBack = ivIdentifyDesBack;
        this.ivIdentifyDesImage = ivIdentifyDesImage;
        this.tvKindDes = tvKindDes;
        this.tvKindName = tvKindName;
        this.tvKindTitle = tvKindTitle;
    }
    public final ImageView ivIdentifyDesBack;
    public final ImageView ivIdentifyDesImage;
    public final TextView tvKindDes;
    public final TextView tvKindName;
    public final TextView tvKindTitle;
}
