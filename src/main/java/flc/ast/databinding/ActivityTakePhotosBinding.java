/*
 * Base binding for the camera screen: the camera view, four image views and a rounded image,
 * stored as final fields once in the constructor, with nothing observed for rebinds.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.otaliastudios.cameraview.CameraView;
import stark.common.basic.view.RoundImageView;

public abstract class ActivityTakePhotosBinding extends ViewDataBinding {
    /**
     * The parameter order (cameraView, lightIv, ivSwitch, cameraIv, ivBack, topImg) differs from
     * the assignment order below. Positional callers must follow the parameters, and because four
     * of them share the ImageView type, a swap still compiles.
     */
    public ActivityTakePhotosBinding(DataBindingComponent _bindingComponent, View _root
            , CameraView cameraView
            , ImageView lightIv
            , ImageView ivSwitch
            , ImageView cameraIv
            , ImageView ivBack
            , RoundImageView topImg
            ) {
        super(_bindingComponent, _root, 0);
        this.cameraView = cameraView;
        this.lightIv = lightIv;
        this.ivBack = ivBack;
        this.topImg = topImg;
        this.cameraIv = cameraIv;
        this.ivSwitch = ivSwitch;
    }
    public final CameraView cameraView;
    public final ImageView lightIv;
    public final ImageView ivSwitch;
    public final ImageView cameraIv;
    public final ImageView ivBack;
    public final RoundImageView topImg;
}
