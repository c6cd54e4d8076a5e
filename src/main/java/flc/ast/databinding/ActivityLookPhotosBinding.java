/*
 * Holds the photo viewer's views in final fields set by the generated constructor. Code reaches
 * the picture, back button, action row and its three text actions without id lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.RoundImageView;

public abstract class ActivityLookPhotosBinding extends ViewDataBinding {
    public ActivityLookPhotosBinding(DataBindingComponent _bindingComponent, View _root
            , RoundImageView ivLookPhoto
            , ImageView ivBack
            , LinearLayout llPhotoActions
            , TextView tvHide
            , TextView ivSave
            , TextView tvMore
            ) {
        // No observed variables are registered.
        super(_bindingComponent, _root, 0);
        this.ivLookPhoto = ivLookPhoto;
        this.ivBack = ivBack;
        this.llPhotoActions = llPhotoActions;
        this.tvHide = tvHide;
        this.ivSave = ivSave;
        this.tvMore = tvMore;
    }
    public final RoundImageView ivLookPhoto;
    public final ImageView ivBack;
    public final LinearLayout llPhotoActions;
    public final TextView tvHide;
    /**
     * ivSave is declared a TextView, so code must use it as text despite its prefix.
     */
    public final TextView ivSave;
    public final TextView tvMore;
}
