package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.belronex.fleetcars.R;
import i4.g_2;

public final class NavContainerBinding extends NavContainerBindingBase {

    public long dirtyFlags = -1L;

    public NavContainerBinding(i4.c_2 bindingComponent, View view) {
        super(bindingComponent, view, (FragmentContainerView) g_2.W(bindingComponent, view, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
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
