package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.belronex.fleetcars.R;
import i4.g_2;

public final class ComposeOnlyBinding extends ComposeBindingBase {

    public long dirtyFlags = -1L;

    public ComposeOnlyBinding(i4.c_2 bindingComponent, View view) {
        super(bindingComponent, view, (ComposeView) g_2.W(bindingComponent, view, 1, null, null)[0]);
        this.composeView.setTag(null);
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
            this.dirtyFlags = 1L;
        }
        Z();
    }

    @Override
    public final boolean X(Object obj, int i, int i2) {
        return false;
    }
}
