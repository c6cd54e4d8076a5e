/*
 * Binds a translation layout of an event container, two images and five texts, with no data
 * variables. A single dirty flag links the binding methods: invalidateAll sets it to 0x1L and
 * requests a rebind, hasPendingBindings returns true while it is nonzero, and executeBindings
 * clears it. Every flag access is synchronized on the instance, and no method here changes text or
 * images.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityTranslationBindingImpl extends ActivityTranslationBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only 0 or 0x1L; shared by three methods under the instance lock.
     */
    public long mDirtyFlags;
    static {
        // Eight ids are given indexes 1 through 8.
        sViewsWithIds.put(R.id.cionIv, 1);
        sViewsWithIds.put(R.id.eventContainer, 2);
        sViewsWithIds.put(R.id.sourceHintTv, 3);
        sViewsWithIds.put(R.id.ivChange, 4);
        sViewsWithIds.put(R.id.targetHintTv, 5);
        sViewsWithIds.put(R.id.tvSource, 6);
        sViewsWithIds.put(R.id.tvResult, 7);
        sViewsWithIds.put(R.id.copyIv, 8);
    }

    public ActivityTranslationBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container container
            , ImageView firstImageView
            , ImageView secondImageView
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            , TextView fourthTextView
            , TextView fifthTextView
            ) {
        // Forwards the container, both images and all five texts to the superclass unchanged.
        super(bindingComponent, root, container, firstImageView, secondImageView, firstTextView, secondTextView,
                thirdTextView, fourthTextView, fifthTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, with the flag already set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value means a rebind is outstanding.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted; the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing is ever marked dirty here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so a following hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
