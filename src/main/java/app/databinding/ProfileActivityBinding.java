/*
 * Binding for the activity_profile layout: a LinearLayout root with a FragmentContainerView under
 * the activity_profile_nav_host id. It binds no variables, so its flags only mark a pending
 * rebind, and setNavigationHost does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;

public final class ProfileActivityBinding extends NavHostBindingBase {

    /**
     * Routes the nav host id to slot 1; slot 0 is the root view.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activity_profile_nav_host, 1);
    }

    public ProfileActivityBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots, 0 for the root and 1 for the nav host; no include table is passed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private ProfileActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
            // 2 rather than 1, but any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // No observed fields exist, so no change is ever reported.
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
