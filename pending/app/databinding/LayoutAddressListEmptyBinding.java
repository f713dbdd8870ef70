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

public final class LayoutAddressListEmptyBinding extends LayoutAddressListEmptyBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        idMap.put(R.id.layout_address_list_empty_icon, 1);
        idMap.put(R.id.layout_address_list_empty_space, 2);
        idMap.put(R.id.layout_address_list_empty_text, 3);
    }

    public LayoutAddressListEmptyBinding(c_2 bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = g_2.W(bindingComponent, root, 4, null, idMap);
        ImageView imageView = (ImageView) os[1];
        Space space = (Space) os[2];
        TextView textView = (TextView) os[3];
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
            m0_2<Boolean> contentState = null;
            if (screenVisibility != null) {
                contentState = screenVisibility.getContentState();
            }
            c0(0, contentState);
            boolean content = g_2.a0(contentState != null ? contentState.getValue() : null);
            if (viewModelBits != 0) {
                dirtyFlags |= content ? 16 : 8;
            }
            if (!content) {
                rootLayoutVisibility = 8;
            }
        }
        if ((dirtyFlags & 7) != 0) {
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
        m0_2 contentState = (m0_2) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
