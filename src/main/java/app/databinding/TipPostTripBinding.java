/*
 * Binding for a layout with a ConstraintLayout root and a ComposeView under the
 * fragment_tip_post_trip_compose_view id, which becomes the base's composeView. No variables are
 * bound, so the dirty flag only marks a rebind as pending until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belronex.fleetcars.R;
import androidx.databinding.DataBindingComponent;

public final class TipPostTripBinding extends ComposeTipBindingBase {

    /**
     * Routes the Compose view id to slot 1; slot 0 is the root view.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_tip_post_trip_compose_view, 1);
    }

    public TipPostTripBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots and no include table: 0 for the root, 1 for the id in viewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private TipPostTripBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Flags become 1, so hasPendingBindings is true until the first executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
