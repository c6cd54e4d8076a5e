/*
 * Binds a photo list layout of an event container, two images, an action row, a recycler list and
 * three texts, with no data variables. Its only state is a dirty flag shared by three methods
 * under the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings reads
 * it, and executeBindings clears it. Because there is nothing to bind, no view is written during a
 * pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityMyPhotosBindingImpl extends ActivityMyPhotosBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 means no rebind pending; 0x1L means invalidateAll has run since the last executeBindings.
     */
    public long mDirtyFlags;
    static {
        // Eight ids map to indexes 1 through 8, each used once.
        sViewsWithIds.put(R.id.ivPhotosBack, 1);
        sViewsWithIds.put(R.id.tvSelectAll, 2);
        sViewsWithIds.put(R.id.tvCancelSelectAll, 3);
        sViewsWithIds.put(R.id.eventContainer, 4);
        sViewsWithIds.put(R.id.ivPhotosEmpty, 5);
        sViewsWithIds.put(R.id.rvPhotos, 6);
        sViewsWithIds.put(R.id.llPhotoActions, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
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
        // Forwards all eight views to the superclass unchanged.
        super(bindingComponent, root, container, firstImageView, secondImageView, layout, recycleView, firstTextView,
                secondTextView, thirdTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, after the flag is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and ignores the value, returning true.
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
            // Resets the flag; the sequence invalidateAll then executeBindings leaves
            // hasPendingBindings returning false.
            mDirtyFlags = 0;
        }
    }
}
