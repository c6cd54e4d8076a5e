/*
 * Binds a text recognition layout of an event container, two images and three texts, plus a
 * further container, with no data variables. invalidateAll sets the one dirty bit and schedules a
 * rebind, hasPendingBindings checks it, and executeBindings clears it. The flag is read and
 * written only under synchronized(this), and no method writes into any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityWordIdentifyBindingImpl extends ActivityWordIdentifyBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Either 0 or 0x1L; all access is inside the instance lock.
     */
    public long mDirtyFlags;
    static {
        // Seven ids take the consecutive indexes 1 to 7.
        sViewsWithIds.put(R.id.ivWordFinish, 1);
        sViewsWithIds.put(R.id.tvWordTitle, 2);
        sViewsWithIds.put(R.id.eventContainer, 3);
        sViewsWithIds.put(R.id.ivWordImage, 4);
        sViewsWithIds.put(R.id.tvWordContent, 5);
        sViewsWithIds.put(R.id.tvWordCopy, 6);
        sViewsWithIds.put(R.id.llTrans, 7);
    }

    public ActivityWordIdentifyBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container container
            , ImageView firstImageView
            , ImageView secondImageView
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            ) {
        // Forwards the container, two images and three texts to the superclass in order.
        super(bindingComponent, root, container, firstImageView, secondImageView, firstTextView, secondTextView,
                thirdTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty before requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pending rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id, ignores the value and returns true.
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
            // Resets the flag to 0; for example, after invalidateAll and then this call,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
