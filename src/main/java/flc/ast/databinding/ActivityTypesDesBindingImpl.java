/*
 * Binds a detail page layout of an event container, two images, three linear layouts, a WebView,
 * two texts and a bare View, with no data variables. Its binding state is one dirty bit:
 * invalidateAll sets it and asks the androidx runtime to rebind, hasPendingBindings reports it,
 * and executeBindings clears it. All reads and writes of that bit are inside synchronized(this),
 * and none of the methods loads content into the WebView or alters any other view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityTypesDesBindingImpl extends ActivityTypesDesBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 0 or 0x1L, guarded by the instance lock.
     */
    public long mDirtyFlags;
    static {
        // Ten ids map to indexes 1 through 10.
        sViewsWithIds.put(R.id.ivTypesFinish, 1);
        sViewsWithIds.put(R.id.ivTypesMore, 2);
        sViewsWithIds.put(R.id.eventContainer, 3);
        sViewsWithIds.put(R.id.tvTypesTitle, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.llCancel, 6);
        sViewsWithIds.put(R.id.llPopup, 7);
        sViewsWithIds.put(R.id.llShare, 8);
        sViewsWithIds.put(R.id.llUnCollect, 9);
        sViewsWithIds.put(R.id.ivCollectState, 10);
    }

    public ActivityTypesDesBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container container
            , ImageView firstImageView
            , ImageView secondImageView
            , LinearLayout firstLayout
            , LinearLayout secondLayout
            , LinearLayout thirdLayout
            , WebView webView
            , TextView firstTextView
            , TextView secondTextView
            , View view
            ) {
        // The ten views, the WebView among them, are passed to the superclass in the order
        // received.
        super(bindingComponent, root, container, firstImageView, secondImageView, firstLayout, secondLayout,
                thirdLayout, webView, firstTextView, secondTextView, view);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, which hasPendingBindings will then report as true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables exist, so any id is accepted and its value ignored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire binding pass, since there is no data to apply to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
