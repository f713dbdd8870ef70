/*
 * Binds the driver-not-found fragment layout. Slot 0 holds the ConstraintLayout root and slot 1
 * holds the one Compose host, which the base class keeps as a field. The constructor registers the
 * binding on the root and requests a first bind. From then on, the binding only tracks a pending
 * flag that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belronex.fleetcars.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentDriverNotFoundBinding extends FragmentDriverNotFoundBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the Compose view; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.fragment_driver_not_found_compose_view,1);
    }

    public long dirtyFlags = -1;

    public FragmentDriverNotFoundBinding(DataBindingComponent bindingComponent, View root) {
        // The layout's views are looked up once and handed to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDriverNotFoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (androidx.compose.ui.platform.ComposeView)bindings[1]
        );

        ((ConstraintLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Trace: the flag becomes 1 and hasPendingBindings returns true; once executeBindings
            // has run, it is 0 and hasPendingBindings returns false.
            dirtyFlags = 1;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {

        // No observed fields are registered, so no change ever schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
