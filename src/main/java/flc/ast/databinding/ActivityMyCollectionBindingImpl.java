/*
 * Binds a collection screen layout of three images, a linear layout, a relative layout, two
 * recycler lists and three texts, with no data variables declared. The binding keeps one dirty
 * flag: invalidateAll sets it to 0x1L and calls requestRebind, hasPendingBindings returns true
 * while it is nonzero, and executeBindings sets it back to 0. Every access to the flag is inside
 * synchronized(this), so calls from different threads see a consistent value. No method here
 * changes any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityMyCollectionBindingImpl extends ActivityMyCollectionBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0 or 0x1L; guarded by the instance lock in all three methods that use it.
     */
    public long mDirtyFlags;
    static {
        // Ten ids are given the consecutive indexes 1 through 10.
        sViewsWithIds.put(R.id.ivCollectionBack, 1);
        sViewsWithIds.put(R.id.tvClearAll, 2);
        sViewsWithIds.put(R.id.ivPicIndicator, 3);
        sViewsWithIds.put(R.id.tvPicColl, 4);
        sViewsWithIds.put(R.id.ivArticleIndicator, 5);
        sViewsWithIds.put(R.id.tvArticleColl, 6);
        sViewsWithIds.put(R.id.llCollectionEmpty, 7);
        sViewsWithIds.put(R.id.rlCollectionContent, 8);
        sViewsWithIds.put(R.id.rvPicColl, 9);
        sViewsWithIds.put(R.id.rvArticleColl, 10);
    }

    public ActivityMyCollectionBindingImpl(DataBindingComponent bindingComponent, View root
            , ImageView firstImageView
            , ImageView secondImageView
            , ImageView thirdImageView
            , LinearLayout linearLayout
            , RelativeLayout relativeLayout
            , StkRecycleView firstRecycleView
            , StkRecycleView secondRecycleView
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            ) {
        // The ten views go to the superclass in exactly the order they arrive.
        super(bindingComponent, root, firstImageView, secondImageView, thirdImageView, linearLayout, relativeLayout,
                firstRecycleView, secondRecycleView, firstTextView, secondTextView, thirdTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This sets the flag rather than ORing it in; with only one bit in use, the result
                // is the same.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and its value dropped, since this layout binds no variables.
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
            // Clearing under the lock means a concurrent hasPendingBindings sees either 1 or 0,
            // never a partial state. For example, a call made just after this one returns false.
            mDirtyFlags = 0;
        }
    }
}
