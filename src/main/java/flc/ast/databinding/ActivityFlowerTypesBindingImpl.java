/*
 * Binds a layout of five views (a back image, title text, event container, refresh layout and
 * recycler list) that declares no data variables, so binding work reduces to tracking one dirty
 * bit. invalidateAll sets that bit and asks the androidx binding runtime to rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view. Every
 * read and write of the flag happens while holding this instance's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;
import flc.ast.R;

public class ActivityFlowerTypesBindingImpl extends ActivityFlowerTypesBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Guarded by synchronized(this); only 0x1L is ever stored, so the value is either 0 (clean) or
     * 1 (rebind requested).
     */
    public long mDirtyFlags;
    static {
        // The five ids get consecutive indexes from 1 to 5.
        sViewsWithIds.put(R.id.ivFlowerTypesBack, 1);
        sViewsWithIds.put(R.id.tvFlowerTypesTitle, 2);
        sViewsWithIds.put(R.id.eventContainer, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.rvFlowerTypes, 5);
    }

    public ActivityFlowerTypesBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container container
            , ImageView imageView
            , SmartRefreshLayout refreshLayout
            , StkRecycleView recycleView
            , TextView textView
            ) {
        // Passes the five views straight to the superclass; this class stores nothing else.
        super(bindingComponent, root, container, imageView, refreshLayout, recycleView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag must be set before requestRebind so the scheduled pass sees pending
                // work.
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
            // Clearing the flag is the whole binding pass. For example, after invalidateAll leaves
            // it at 1, this sets it to 0, and hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
