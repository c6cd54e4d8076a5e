package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding for a layout with no variables; eight views are looked up by id and binding does no view
 * work.
 */
public class ActivityMyPhotosBindingImpl extends ActivityMyPhotosBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    static {
        // View ids to binding slots 1 to 8; slot 0 is the root.
        sViewsWithIds.put(2131231233, 1);
        sViewsWithIds.put(2131232456, 2);
        sViewsWithIds.put(2131232454, 3);
        sViewsWithIds.put(2131230929, 4);
        sViewsWithIds.put(2131231234, 5);
        sViewsWithIds.put(2131232282, 6);
        sViewsWithIds.put(2131231993, 7);
        sViewsWithIds.put(2131232455, 8);
    }

    public ActivityMyPhotosBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container container
            , ImageView firstImageView
            , ImageView secondImageView
            , LinearLayout layout
            , StkRecycleView recycleView
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            ) {
        super(bindingComponent, root, container, firstImageView, secondImageView, layout, recycleView, firstTextView,
                secondTextView, thirdTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Single dirty bit, set under the lock before a rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still outstanding; read under the same lock as the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so the answer is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass consists only of resetting the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
