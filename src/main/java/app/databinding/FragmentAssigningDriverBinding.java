/*
 * Binds the assigning-driver fragment layout: a constraint layout root and a ComposeView, which
 * goes up to ComposeBindingBase. It takes no variables and observes no fields. A dirty flag,
 * guarded by the object's lock, is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.belronex.fleetcars.R;

public final class FragmentAssigningDriverBinding extends ComposeBindingBase {

    /**
     * The ComposeView's id maps to slot 1 of the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, which hasPendingBindings counts as pending until the first pass clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_assigning_driver_compose_view, 1);
    }

    public FragmentAssigningDriverBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private FragmentAssigningDriverBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The ComposeView goes to the base constructor, and a wrong view type fails with a cast
        // error.
        super(bindingComponent, view, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under a keyed tag, separate from the plain tag cleared above, so the root view
        // leads back to this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static FragmentAssigningDriverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns its binding. attachToRoot has the usual
        // inflater meaning.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_assigning_driver, root, attachToRoot);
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
            // True while the flag is nonzero, including the starting -1.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 under the lock, then a rebind is requested outside it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }
}
