package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belronex.fleetcars.R;
import i4.g_2;

public final class TipPostTripBinding extends ComposeTipBindingBase {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_tip_post_trip_compose_view, 1);
    }

    public TipPostTripBinding(i4.c_2 bindingComponent, View view) {
        this(bindingComponent, view, g_2.W(bindingComponent, view, 2, null, viewsWithIds));
    }

    private TipPostTripBinding(i4.c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
