package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belronex.fleetcars.R;

import i4.c_2;
import i4.g_2;

public final class FragmentPaymentAuthorizationConfirmationBinding extends FragmentPaymentAuthorizationConfirmationBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_payment_authorization_confirmation_compose_view,1);
    }

    public long dirtyFlags = -1;

    public FragmentPaymentAuthorizationConfirmationBinding(c_2 bindingComponent,
            View root) {
        // The layout's views are looked up once and handed to the constructor below.
        this(bindingComponent, root, g_2.W(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentPaymentAuthorizationConfirmationBinding(c_2 bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root,
                (androidx.compose.ui.platform.ComposeView)bindings[1]
        );

        ((ConstraintLayout)bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        U();
    }

    @Override
    public final void U() {
        synchronized (this) {
            dirtyFlags = 1;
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

}
