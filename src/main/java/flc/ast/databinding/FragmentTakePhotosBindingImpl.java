/*
 * Data-binding class for the photo-taking fragment layout that binds no variables or expressions.
 * A static table lists seven view ids by position, and the constructor passes seven views to the
 * parent binding. A dirty flag guarded by the instance lock is the only state: invalidateAll sets
 * it, hasPendingBindings reports it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class FragmentTakePhotosBindingImpl extends FragmentTakePhotosBinding  {

    // View ids mapped to their position in the layout
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its position 1 to 7 in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.ivPhotosEmpty, 3);
        sViewsWithIds.put(R.id.rvPhotos, 4);
        sViewsWithIds.put(R.id.eventContainer, 5);
        sViewsWithIds.put(R.id.bottomTitle, 6);
        sViewsWithIds.put(R.id.bottomList, 7);
    }

    public FragmentTakePhotosBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, ImageView contentImage, ImageView headerImage,
            StkRecycleView topList, StkRecycleView bottomList, TextView bottomTitle, TextView headerText) {
        super(bindingComponent, root, eventContainer, contentImage, headerImage, topList, bottomList, bottomTitle,
                headerText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the single flag before requestRebind makes hasPendingBindings true until
                // the scheduled pass runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a rebind is still owed.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        // Because there are no expressions to evaluate, clearing the flag completes the binding
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
