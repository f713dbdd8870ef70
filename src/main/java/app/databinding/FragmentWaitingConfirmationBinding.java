/*
 * Binds the waiting-confirmation layout, whose root ConstraintLayout holds a single ComposeView
 * and no binding expressions. Variables and field changes are therefore rejected, and
 * executeBindings just clears the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belronex.fleetcars.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentWaitingConfirmationBinding extends PlainBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Puts the compose view at slot 1 of the mapped array; slot 0 is the root.
        idMap.put(R.id.fragment_waiting_confirmation_compose_view, 1);
    }

    public FragmentWaitingConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = mapBindings(bindingComponent, root, 2, null, idMap);
        ComposeView composeView = (ComposeView) os[1];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass; once it runs, hasPendingBindings reports false until the next
        // invalidation.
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
            // Bit 1 is the only flag, and any nonzero mask counts as pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
