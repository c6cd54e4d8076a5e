/*
 * Base binding for a shoot result layout of three plain images and one round image. It declares no
 * observable fields, and it keeps the four view references it is given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ActivityShootResultBinding extends ViewDataBinding {
    public ActivityShootResultBinding(DataBindingComponent _bindingComponent, View _root
            , ImageView ivShowBottom
            , ImageView ivShowTop
            , ImageView ivSignShoot
            , RoundImageView rivShoot
            ) {
        // 0 tells ViewDataBinding there are no observable local fields.
        super(_bindingComponent, _root, 0);
        // ivShowBottom, ivShowTop, ivSignShoot and rivShoot go to bottomImage, middleImage,
        // resultImage and topImage, in that order.
        this.bottomImage = ivShowBottom;
        this.middleImage = ivShowTop;
        this.resultImage = ivSignShoot;
        this.topImage = rivShoot;
    }
    // Bound fields.
    public final ImageView bottomImage;
    public final ImageView middleImage;
    public final ImageView resultImage;
    public final RoundImageView topImage;
}
