/*
 * Binds a layout made of a single root FrameLayout with no named children, so mapBindings is given
 * one slot and no id map. Construction clears the root's tag, registers this binding on the root
 * and requests a first bind. After that, dirtyFlags only records whether a bind is pending, and
 * bindViews does nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.belronex.fleetcars.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SingleFrameBinding extends SingleFrameBindingBase {

    public long dirtyFlags = -1;

    public SingleFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The layout's views are looked up once and handed to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the root first and passes both arguments on to ViewDataBinding in its own
        // order.
        super(root, bindingComponent);

        ((FrameLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Trace: the flag becomes 2 and hasPendingBindings returns true; executeBindings sets
            // it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Empty, since the layout has no values to bind.
     */
    @Override
    public final void bindViews() {
    }

}
