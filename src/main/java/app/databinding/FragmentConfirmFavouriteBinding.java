/*
 * Data-binding class for a layout whose root FrameLayout has no variables and no observed fields,
 * so executeBindings only clears the dirty flag. The constructor maps the one root view, registers
 * this binding under R.id.dataBinding on it and calls invalidateAll. That sets the flag to 1 and
 * asks PlainBindingBase for a rebind, and hasPendingBindings reports true until the rebind runs.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.belronex.fleetcars.R;

public final class FragmentConfirmFavouriteBinding extends PlainBindingBase {
    public long dirtyFlags;

    public FragmentConfirmFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = mapBindings(bindingComponent, root, 1, null, null);
        this.dirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // False tells the caller that no variable id is accepted, since the layout declares none
        // to bind.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
