/*
 * Binds a plant detail layout of an event container, five plain images, a round image, three
 * linear layouts and a bare View, with no data variables. Binding state is a single dirty bit:
 * invalidateAll raises it and asks the androidx runtime to rebind, hasPendingBindings checks it,
 * and executeBindings lowers it. The flag is only touched inside synchronized(this), and no method
 * writes any view, so the view references live solely in the superclass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import flc.ast.R;

public class ActivityMyPlantBindingImpl extends ActivityMyPlantBinding {

    // Layout view ids mapped to their binding indexes.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock; it
     * only ever holds 0 or 0x1L.
     */
    public long mDirtyFlags;
    static {
        // Eleven ids mapped to indexes 1 through 11 in the order they are put.
        sViewsWithIds.put(R.id.ivPlantBack, 1);
        sViewsWithIds.put(R.id.ivPlantMore, 2);
        sViewsWithIds.put(R.id.eventContainer, 3);
        sViewsWithIds.put(R.id.ivPlantImage, 4);
        sViewsWithIds.put(R.id.ivPlantPrevious, 5);
        sViewsWithIds.put(R.id.ivPlantNext, 6);
        sViewsWithIds.put(R.id.vPop, 7);
        sViewsWithIds.put(R.id.llPopup, 8);
        sViewsWithIds.put(R.id.llPlantShare, 9);
        sViewsWithIds.put(R.id.llPlantCollect, 10);
        sViewsWithIds.put(R.id.ivCollectState, 11);
    }

    public ActivityMyPlantBindingImpl(DataBindingComponent bindingComponent, View root
            , StkEvent1Container container
            , ImageView firstImageView
            , ImageView secondImageView
            , ImageView thirdImageView
            , ImageView fourthImageView
            , RoundImageView roundImageView
            , ImageView fifthImageView
            , LinearLayout firstLayout
            , LinearLayout secondLayout
            , LinearLayout thirdLayout
            , View view
            ) {
        // Eleven views plus the root go to the superclass in the order received; the plain View is
        // last.
        super(bindingComponent, root, container, firstImageView, secondImageView, thirdImageView, fourthImageView,
                roundImageView, fifthImageView, firstLayout, secondLayout, thirdLayout, view);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks the whole binding dirty with the single bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True after invalidateAll and before the next executeBindings, false otherwise.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables exist for this layout, so any id is accepted with its value ignored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so false is returned and nothing becomes dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag to 0, because there is no variable data to apply.
            mDirtyFlags = 0;
        }
    }
}
