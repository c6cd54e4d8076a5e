/*
 * Binds a plant identification layout of an event container, two images, a linear layout, a nested
 * scroll view, a seek bar, a recycler list and a text, with no data variables. The three binding
 * methods share one dirty flag under the instance lock: invalidateAll sets it and requests a
 * rebind, hasPendingBindings tests it, and executeBindings clears it. No view is read or written
 * here, so changing any view's state is left entirely to other code holding the superclass fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityPlantIdentifyBindingImpl extends ActivityPlantIdentifyBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only 0 or 0x1L; access is always inside synchronized(this).
     */
    public long mDirtyFlags;
    static {
        // Eight ids take indexes 1 to 8.
        sViewsWithIds.put(R.id.ivPlantIdentifyBack, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.eventContainer, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.llIdentifying, 5);
        sViewsWithIds.put(R.id.sbProgress, 6);
        sViewsWithIds.put(R.id.llResult, 7);
        sViewsWithIds.put(R.id.rvIdentify, 8);
    }

    public ActivityPlantIdentifyBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container container
            , ImageView firstImageView
            , ImageView secondImageView
            , LinearLayout layout
            , NestedScrollView scrollView
            , SeekBar seekBar
            , StkRecycleView recycleView
            , TextView textView
            ) {
        // Forwards the eight views, including the scroll view and seek bar, to the superclass in
        // the order given.
        super(bindingComponent, root, container, firstImageView, secondImageView, layout, scrollView, seekBar,
                recycleView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock before scheduling the rebind, so a pass that runs
                // immediately still finds work pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and its value discarded, returning true.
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
            // Clears the flag; nothing else happens, since no variables are bound to views.
            mDirtyFlags = 0;
        }
    }
}
