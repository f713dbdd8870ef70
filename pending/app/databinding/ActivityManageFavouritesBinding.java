package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;

import i4.c_2;
import i4.g_2;

public final class ActivityManageFavouritesBinding extends ActivityManageFavouritesBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_manage_favourites_flow_nav_host,1);
    }

    public long dirtyFlags = -1;

    public ActivityManageFavouritesBinding(c_2 bindingComponent,
            View root) {
        // The layout's views are looked up once and handed to the constructor below.
        this(bindingComponent, root, g_2.W(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityManageFavouritesBinding(c_2 bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root
        );
        // The nav host has no field but is still checked for its type.
        FragmentContainerView navHost = (FragmentContainerView)bindings[1];

        ((FrameLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        U();
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        Z();
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean X(Object localFieldObject, int localFieldId, int fieldId) {

        return false;
    }

    @Override
    public final void Q() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void bindViews() {
    }

}
