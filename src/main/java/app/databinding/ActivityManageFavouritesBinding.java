/*
 * Binds the favourites-management screen, whose only named view is a navigation host in slot 1
 * under a root frame in slot 0. The constructor fills the two-slot array, tags the root with this
 * binding and calls invalidateAll. From then on, dirtyFlags alone records whether a bind is
 * pending, since there are no variables, observed fields or expressions to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityManageFavouritesBinding extends ActivityManageFavouritesBindingBase {

    /**
     * The nav host id takes slot 1 because slot 0 belongs to the root; this gives the size of 2
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_manage_favourites_flow_nav_host,1);
    }

    public long dirtyFlags = -1;

    public ActivityManageFavouritesBinding(DataBindingComponent bindingComponent,
            View root) {
        // The layout's views are looked up once and handed to the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityManageFavouritesBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root
        );
        // The nav host has no field but is still checked for its type.
        FragmentContainerView navHost = (FragmentContainerView)bindings[1];

        ((FrameLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 2, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared in this layout, so false is returned for any id.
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
            // Nothing is evaluated here; resetting the flag to 0 is all a bind does.
            dirtyFlags = 0;
        }
    }

    /**
     * This implementation is empty because the layout has no values to push into its views.
     */
    @Override
    public final void bindViews() {
    }

}
