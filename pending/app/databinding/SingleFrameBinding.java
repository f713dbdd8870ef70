package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.belronex.fleetcars.R;

import i4.c_2;
import i4.g_2;

public final class SingleFrameBinding extends SingleFrameBindingBase {

    public long dirtyFlags = -1;

    public SingleFrameBinding(c_2 bindingComponent, View root) {
        // The layout's views are looked up once and handed to the constructor below.
        this(bindingComponent, root, g_2.W(bindingComponent, root, 1, null, null));
    }

    private SingleFrameBinding(c_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);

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
