package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.belronex.fleetcars.R;

import i4.c_2;
import i4.g_2;

public final class SimpleFrameBinding extends ActionBindingBase {
    public long dirtyFlags;

    @Override
    public final void setNavigationHost() {
    }

    public SimpleFrameBinding(c_2 bindingComponent, View root) {
        super(root, bindingComponent);
        Object[] os = g_2.W(bindingComponent, root, 1, null, null);
        this.dirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public final boolean X(Object object, int localFieldId, int fieldId) {
        return false;
    }
}
