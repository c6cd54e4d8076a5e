package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

/**
 * Concrete binding for the image selection layout whose four views are kept by its superclass; no
 * data variables are declared. A single dirty flag coordinates the three binding methods:
 * invalidateAll sets it and calls requestRebind, hasPendingBindings reports it, and
 * executeBindings clears it. All access to the flag is synchronized on the instance.
 */
public class ActivitySelImgBindingImpl extends ActivitySelImgBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0 or 0x1L only.
     */
    public long mDirtyFlags;
    static {
        // Four ids get indexes 1 through 4.
        sViewsWithIds.put(R.id.ivSelImgBack, 1);
        sViewsWithIds.put(R.id.eventContainer, 2);
        sViewsWithIds.put(R.id.rvSelImg, 3);
        sViewsWithIds.put(R.id.imgIv, 4);
    }

    public ActivitySelImgBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container eventContainer
            , ImageView ivSelImgTop
            , StkRecycleView rvSelImg
            , ImageView sivSelImg
            ) {
        // Passes the four views to the superclass, which stores them in its public final fields.
        super(bindingComponent, root, eventContainer, ivSelImgTop, rvSelImg, sivSelImg);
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
                // True only between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ignores the id and value and always returns true.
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
            // Clearing is the whole pass, because there are no variables to write into views.
            mDirtyFlags = 0;
        }
    }
}
