/*
 * Binding whose root view is a FragmentContainerView; it binds no variables, so its flags only
 * record a pending rebind, and setNavigationHost does nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;

public final class NavContainerBinding extends NavContainerBindingBase {

    public long dirtyFlags = -1L;

    public NavContainerBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, the root view, which is passed up as fragmentContainer.
        super(bindingComponent, view, (FragmentContainerView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            // 2 here rather than 1, but any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void setNavigationHost() {
    }
}
