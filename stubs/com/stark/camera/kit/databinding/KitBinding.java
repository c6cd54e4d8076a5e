// Stand-in for the camera kit's generated bindings (data binding not served): their common base,
// holding views only, with nothing to rebind.
package com.stark.camera.kit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class KitBinding extends ViewDataBinding {
    protected KitBinding(View root) {
        super(null, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
