/*
 * Concrete binding for the shoot result layout of four images, none bound to data variables.
 * invalidateAll sets the one dirty bit and asks the androidx runtime to rebind, hasPendingBindings
 * reads that bit, and executeBindings resets it to 0. Each of these steps runs under
 * synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import flc.ast.R;

public class ActivityShootResultBindingImpl extends ActivityShootResultBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Either 0 or 0x1L; guarded by the instance lock.
     */
    public long mDirtyFlags;
    static {
        // Four ids mapped to indexes 1 through 4.
        sViewsWithIds.put(R.id.bottomImage, 1);
        sViewsWithIds.put(R.id.middleImage, 2);
        sViewsWithIds.put(R.id.topImage, 3);
        sViewsWithIds.put(R.id.resultImage, 4);
    }

    public ActivityShootResultBindingImpl(DataBindingComponent bindingComponent, View root
            , ImageView ivShowBottom
            , ImageView ivShowTop
            , ImageView ivSignShoot
            , RoundImageView rivShoot
            ) {
        // Forwards the four views to the superclass constructor, which assigns the fields.
        super(bindingComponent, root, ivShowBottom, ivShowTop, ivSignShoot, rivShoot);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero flag means a rebind has been requested but not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is accepted and true is returned.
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
            // Resets the flag without updating any view.
            mDirtyFlags = 0;
        }
    }
}
