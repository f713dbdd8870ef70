package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.m0_2;

import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.base.ScreenVisibility;

import app.addresssearch.AddressViewModel;

import i4.c_2;
import i4.g_2;

public final class GenericErrorBinding extends GenericErrorBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        idMap.put(R.id.generic_error_icon, 1);
        idMap.put(R.id.generic_error_space_1, 2);
        idMap.put(R.id.generic_error_title, 3);
        idMap.put(R.id.generic_error_space_2, 4);
        idMap.put(R.id.generic_error_subtitle, 5);
    }

    public GenericErrorBinding(c_2 bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = g_2.W(bindingComponent, root, 6, null, idMap);
        ImageView imageView = (ImageView) os[1];
        Space space = (Space) os[2];
        Space space2 = (Space) os[4];
        TextView textView = (TextView) os[5];
        TextView textView2 = (TextView) os[3];
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        U();
    }

    @Override
    public final void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        w(1);
        Z();
    }

    @Override
    public final void Q() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScreenVisibility screenVisibility = this.viewModel;
        long viewModelBits = dirtyFlags & 7;
        int rootLayoutVisibility = 0;
        if (viewModelBits != 0) {
            m0_2<Boolean> loadingState = null;
            if (screenVisibility != null) {
                loadingState = screenVisibility.getLoadingState();
            }
            c0(0, loadingState);
            boolean loading = g_2.a0(loadingState != null ? loadingState.getValue() : null);
            if (viewModelBits != 0) {
                dirtyFlags |= loading ? 16 : 8;
            }
            if (!loading) {
                rootLayoutVisibility = 8;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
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
            this.dirtyFlags = 4;
        }
        Z();
    }

    @Override
    public final boolean X(Object object, int localFieldId, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        m0_2 loadingState = (m0_2) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
