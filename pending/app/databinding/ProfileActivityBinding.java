package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;
import i4.g_2;

public final class ProfileActivityBinding extends NavHostBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activity_profile_nav_host, 1);
    }

    public ProfileActivityBinding(i4.c_2 bindingComponent, View view) {
        this(bindingComponent, view, g_2.W(bindingComponent, view, 2, null, viewsWithIds));
    }

    private ProfileActivityBinding(i4.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        U();
    }

    @Override
    public final void Q() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean T() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void U() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        Z();
    }

    @Override
    public final boolean X(Object obj, int i, int i2) {
        return false;
    }

    @Override
    public final void setNavigationHost() {
    }
}
