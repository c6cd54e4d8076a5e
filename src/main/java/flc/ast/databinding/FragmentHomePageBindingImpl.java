/*
 * Data-binding class for the home page layout, holding seventeen views that include two event
 * containers, the record list, the kind images and tabs, and the edit controls. It binds no
 * variables or expressions. The constructor passes the views on to the parent in its own parameter
 * order, which differs from the order of the id table. A dirty flag, read and written under the
 * instance lock, is the only state, and it is set by invalidateAll and cleared by executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding  {

    // View ids mapped to their position in the layout
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to positions 1 to 17 in layout order rather than name order. For example,
        // kind3Tab gets 10 and kind2Tab gets 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventContainer, 1);
        sViewsWithIds.put(R.id.kind1Image, 2);
        sViewsWithIds.put(R.id.kind2Image, 3);
        sViewsWithIds.put(R.id.kind3Image, 4);
        sViewsWithIds.put(R.id.kind4Image, 5);
        sViewsWithIds.put(R.id.editView, 6);
        sViewsWithIds.put(R.id.cancelView, 7);
        sViewsWithIds.put(R.id.allTab, 8);
        sViewsWithIds.put(R.id.kind1Tab, 9);
        sViewsWithIds.put(R.id.kind3Tab, 10);
        sViewsWithIds.put(R.id.kind2Tab, 11);
        sViewsWithIds.put(R.id.kind4Tab, 12);
        sViewsWithIds.put(R.id.recordsList, 13);
        sViewsWithIds.put(R.id.emptyLayout, 14);
        sViewsWithIds.put(R.id.event5Container, 15);
        sViewsWithIds.put(R.id.editLayout, 16);
        sViewsWithIds.put(R.id.deleteView, 17);
    }

    public FragmentHomePageBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container eventContainer, StkEvent5Container event5Container, ImageView kind3Image,
            ImageView kind4Image, ImageView kind1Image, ImageView kind2Image, LinearLayout editLayout,
            LinearLayout emptyLayout, StkRecycleView recordsList, TextView allTab, TextView kind3Tab,
            TextView kind4Tab, TextView deleteView, TextView kind1Tab, TextView cancelView, TextView editView,
            TextView kind2Tab) {
        super(bindingComponent, root, eventContainer, event5Container, kind3Image, kind4Image, kind1Image,
                kind2Image, editLayout, emptyLayout, recordsList, allTab, kind3Tab, kind4Tab, deleteView, kind1Tab,
                cancelView, editView, kind2Tab);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single flag bit marks everything stale, because there are no separate
                // expressions to track. The flag is set before requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked inside the lock so that a concurrent executeBindings cannot
            // clear it halfway through the read.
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
        // Returning false means that no observed field change ever schedules a rebind of this
        // layout.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The pass touches no views. Resetting the flag to 0 is all it does, and it ends the
        // pending state that invalidateAll began.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
