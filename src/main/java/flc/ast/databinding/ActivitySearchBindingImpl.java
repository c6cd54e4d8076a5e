/*
 * Concrete binding for the search layout. With no variables, binding reduces to a dirty-flag round
 * trip: invalidateAll marks the binding dirty and asks for a rebind, hasPendingBindings reports
 * the mark, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for the search layout, which has no variables.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * Static table from each view id to its slot index, 1 through 4, filled once when the class
     * loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means a rebind is pending; each read and write of it happens under the lock on this.
     */
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.rvHot, 3);
        sViewsWithIds.put(R.id.rvSearch, 4);
    }

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root
            , EditText etSearch
            , StkRecycleView rvHot
            , StkRecycleView rvSearch
            , TextView tvSearch
            ) {
        super(bindingComponent, root, etSearch, rvHot, rvSearch, tvSearch);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling the rebind does not hold it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so setting any variable reports success and changes nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
