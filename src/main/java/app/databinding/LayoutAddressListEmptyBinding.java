/*
 * Shows the empty-list layout only while the view model's getContentState LiveData holds true. A
 * new view model, or a change in that LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then reads the value, keeps the LiveData observed under local id 0, and sets the
 * root layout's visibility. The icon, space and text are only mapped and have no bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.belronex.fleetcars.R;
import com.belronex.passengerapp.presentation.base.ScreenVisibility;

import app.addresssearch.AddressViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LayoutAddressListEmptyBinding extends LayoutAddressListEmptyBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Bit 1 is a LiveData change, bit 2 a new view model and bit 4 a full invalidation; mask 7
     * tests all three.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Views found by id get slots 1 to 3; slot 0 is the root ConstraintLayout.
        idMap.put(R.id.layout_address_list_empty_icon, 1);
        idMap.put(R.id.layout_address_list_empty_space, 2);
        idMap.put(R.id.layout_address_list_empty_text, 3);
    }

    public LayoutAddressListEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = mapBindings(bindingComponent, root, 4, null, idMap);
        ImageView imageView = (ImageView) os[1];
        Space space = (Space) os[2];
        TextView textView = (TextView) os[3];
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies property id 1, then requests a rebind that will read getContentState from the
        // new model.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScreenVisibility screenVisibility = this.viewModel;
        long viewModelBits = dirtyFlags & 7;
        int rootLayoutVisibility = 0;
        if (viewModelBits != 0) {
            LiveData<Boolean> contentState = null;
            if (screenVisibility != null) {
                contentState = screenVisibility.getContentState();
            }
            // Registering under id 0 routes later changes of this LiveData into onFieldChange with
            // id 0; null drops the old observer.
            updateLiveDataRegistration(0, contentState);
            // Example: getContentState holding true gives 0 (VISIBLE); false, null, or no view
            // model gives 8 (GONE).
            boolean content = safeUnbox(contentState != null ? contentState.getValue() : null);
            if (viewModelBits != 0) {
                // Bits 8 and 16 only mark the branch taken in the local copy.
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so the next pass recomputes the visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 and fieldId 0 mark the mask dirty; true asks the base class for a
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData contentState = (LiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
