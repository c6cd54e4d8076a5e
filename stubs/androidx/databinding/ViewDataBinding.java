// Stand-in for androidx.databinding (its runtime is not served): the base of every binding; a
// rebind runs the binding's pass at once.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Runs at once; androidx defers rebinding to the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }
}
