package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

/**
 * Base binding that keeps direct references to the four id-bearing views of the shoot result
 * layout.
 */
public abstract class ActivityShootResultBinding extends ViewDataBinding {
    public ActivityShootResultBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView ivShowBottom
            , ImageView ivShowTop
            , ImageView ivSignShoot
            , RoundImageView rivShoot
            ) {
        // No observable local fields are registered, so no field change reaches this binding.
        super((Object) _bindingComponent, _root, 0);
        this.ivShowBottom = ivShowBottom;
        this.ivShowTop = ivShowTop;
        this.ivSignShoot = ivSignShoot;
        this.rivShoot = rivShoot;
    }
    // Bound fields.
    public final ImageView ivShowBottom;
    public final ImageView ivShowTop;
    public final ImageView ivSignShoot;
    public final RoundImageView rivShoot;
}
