/*
 * Binds a detail layout of two images and three texts, plus a result container, that has no data
 * variables. The only state is a dirty flag: invalidateAll raises it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings lowers it without writing to any view. All flag
 * access is synchronized on the instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import flc.ast.R;

public class ActivityIdentifyDesBindingImpl extends ActivityIdentifyDesBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Either 0 or 0x1L, read and written only under synchronized(this).
     */
    public long mDirtyFlags;
    static {
        // Seven ids mapped to indexes 1 through 7.
        sViewsWithIds.put(R.id.ivIdentifyDesBack, 1);
        sViewsWithIds.put(R.id.tvKindTitle, 2);
        sViewsWithIds.put(R.id.ivIdentifyDesImage, 3);
        sViewsWithIds.put(R.id.llResult, 4);
        sViewsWithIds.put(R.id.tvKindName, 5);
        sViewsWithIds.put(R.id.tvDesLabel, 6);
        sViewsWithIds.put(R.id.tvKindDes, 7);
    }

    public ActivityIdentifyDesBindingImpl(DataBindingComponent bindingComponent, View root
            , ImageView firstImageView
            , ImageView secondImageView
            , TextView firstTextView
            , TextView secondTextView
            , TextView thirdTextView
            ) {
        // The five views are forwarded in the order received; the superclass holds them.
        super(bindingComponent, root, firstImageView, secondImageView, firstTextView, secondTextView, thirdTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // No variables exist here: the id and value are ignored, and true is returned for every
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
