/*
 * Data-binding class for the flower fragment layout that binds no variables or expressions and
 * only tracks a dirty flag. The static table lists ten views by their position in the layout, and
 * the constructor passes the views it receives on to the parent binding. invalidateAll,
 * hasPendingBindings and executeBindings all use mDirtyFlags under the instance lock, so a rebind
 * stays pending from invalidation until the next execution.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class FragmentFlowerBindingImpl extends FragmentFlowerBinding  {

    // View ids mapped to their position in the layout
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLayout, 1);
        sViewsWithIds.put(R.id.eventContainer, 2);
        sViewsWithIds.put(R.id.firstTypeView, 3);
        sViewsWithIds.put(R.id.secondTypeView, 4);
        sViewsWithIds.put(R.id.thirdTypeView, 5);
        sViewsWithIds.put(R.id.fourthTypeView, 6);
        sViewsWithIds.put(R.id.refreshView, 7);
        sViewsWithIds.put(R.id.nurtureList, 8);
        sViewsWithIds.put(R.id.maintenanceView, 9);
        sViewsWithIds.put(R.id.mainList, 10);
    }

    public FragmentFlowerBindingImpl(DataBindingComponent bindingComponent, View root, TextView fourthTypeView,
            TextView secondTypeView, TextView thirdTypeView, TextView firstTypeView,
            StkEvent1Container eventContainer, LinearLayout searchLayout, StkRecycleView mainList,
            StkRecycleView nurtureList, TextView refreshView, TextView maintenanceView) {
        super(bindingComponent, root, fourthTypeView, secondTypeView, thirdTypeView, firstTypeView, eventContainer,
                searchLayout, mainList, nurtureList, refreshView, maintenanceView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag ever set. It is written before requestRebind so that the
                // scheduled pass finds pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this is true from invalidateAll until the
            // next executeBindings.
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
        synchronized(this) {
            // No view is updated, so clearing the flags is the whole pass, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
