/*
 * Binding for a layout whose root view is itself a ComposeView; it binds no variables or observed
 * fields, so its dirty flag only records that a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.belronex.fleetcars.R;
import androidx.databinding.DataBindingComponent;

public final class ComposeOnlyBinding extends ComposeBindingBase {

    public long dirtyFlags = -1L;

    public ComposeOnlyBinding(DataBindingComponent bindingComponent, View view) {
        // One slot and no include or id tables: slot 0 is the root, cast to ComposeView and passed
        // up as composeView.
        super(bindingComponent, view, (ComposeView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.composeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply; clearing the flag is what makes hasPendingBindings return
        // false.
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
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
