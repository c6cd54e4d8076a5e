/*
 * Binds a photo capture layout of a camera view, four images and a round image, with no data
 * variables. The only binding state is a dirty flag: invalidateAll sets it and calls
 * requestRebind, hasPendingBindings reports whether it is set, and executeBindings clears it. The
 * three methods access the flag only under synchronized(this), and none touches the camera or any
 * image view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.RoundImageView;
import flc.ast.R;

public class ActivityTakePhotosBindingImpl extends ActivityTakePhotosBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 when clean, 0x1L when a rebind is pending.
     */
    public long mDirtyFlags;
    static {
        // Six ids take the indexes 1 to 6.
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.ivTakePhotosBack, 2);
        sViewsWithIds.put(R.id.lightIv, 3);
        sViewsWithIds.put(R.id.topImg, 4);
        sViewsWithIds.put(R.id.cameraIv, 5);
        sViewsWithIds.put(R.id.ivSwitch, 6);
    }

    public ActivityTakePhotosBindingImpl(DataBindingComponent bindingComponent, View root
            , CameraView cameraView
            , ImageView firstImageView
            , ImageView secondImageView
            , ImageView thirdImageView
            , ImageView fourthImageView
            , RoundImageView roundImageView
            ) {
        // The CameraView and five image views are handed to the superclass in the order received.
        super(bindingComponent, root, cameraView, firstImageView, secondImageView, thirdImageView, fourthImageView,
                roundImageView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any prior value with the single dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Checked under the lock, so it agrees with the last completed invalidateAll or
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ignores the id and value and always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; for example, a flag of 1 becomes 0 and no view changes.
            mDirtyFlags = 0;
        }
    }
}
