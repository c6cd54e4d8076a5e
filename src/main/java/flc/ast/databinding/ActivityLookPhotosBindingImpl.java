/*
 * Binds a photo-viewing layout (a round image, a plain image, an action row and three texts) that
 * carries no data variables. invalidateAll marks the binding dirty and schedules a rebind through
 * the androidx runtime, hasPendingBindings reports whether that mark is set, and executeBindings
 * clears it. None of these methods writes to a view, and the dirty flag is only touched inside
 * synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import flc.ast.R;

public class ActivityLookPhotosBindingImpl extends ActivityLookPhotosBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty state: 0 when clean, 0x1L after invalidateAll.
     */
    public long mDirtyFlags;
    static {
        // Six ids take indexes 1 to 6.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvMore, 2);
        sViewsWithIds.put(R.id.tvHide, 3);
        sViewsWithIds.put(R.id.ivLookPhoto, 4);
        sViewsWithIds.put(R.id.llPhotoActions, 5);
        sViewsWithIds.put(R.id.ivSave, 6);
    }

    public ActivityLookPhotosBindingImpl(DataBindingComponent bindingComponent, View root
            , RoundImageView roundImageView
            , ImageView imageView
            , LinearLayout layout
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            ) {
        // Only forwards the six views to the superclass.
        super(bindingComponent, root, roundImageView, imageView, layout, firstTextView, secondTextView, thirdTextView);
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
            // Any nonzero value counts as pending; only 0x1L is ever set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports that nothing changed.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only effect of a binding pass is to clear the flag, because no variable values need
        // to be pushed into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
