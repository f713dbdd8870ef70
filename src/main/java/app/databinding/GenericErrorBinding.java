/*
 * Shows or hides the generic error layout from one LiveData on the view model. setViewModel, or a
 * change in that LiveData, sets a dirty bit and requests a rebind. executeBindings then reads
 * getLoadingState, re-registers its observer under local id 0, and sets the root layout VISIBLE
 * when the value is true and GONE otherwise. The icon, spaces and texts are only mapped and have
 * no bindings.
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

public final class GenericErrorBinding extends GenericErrorBindingBase {
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Bit 1 marks a change of the observed LiveData, bit 2 a new view model and bit 4 a full
     * invalidation; mask 7 covers all three.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Views found by id get slots 1 to 5; slot 0 is the root ConstraintLayout.
        idMap.put(R.id.generic_error_icon, 1);
        idMap.put(R.id.generic_error_space_1, 2);
        idMap.put(R.id.generic_error_title, 3);
        idMap.put(R.id.generic_error_space_2, 4);
        idMap.put(R.id.generic_error_subtitle, 5);
    }

    public GenericErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] os = mapBindings(bindingComponent, root, 6, null, idMap);
        ImageView imageView = (ImageView) os[1];
        Space space = (Space) os[2];
        Space space2 = (Space) os[4];
        TextView textView = (TextView) os[5];
        TextView textView2 = (TextView) os[3];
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
        // Tells property listeners that property id 1 changed, then asks for a rebind so the new
        // model's state is read.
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
            LiveData<Boolean> loadingState = null;
            if (screenVisibility != null) {
                loadingState = screenVisibility.getLoadingState();
            }
            updateLiveDataRegistration(0, loadingState);
            // Example: a null view model, or a LiveData holding null or false, gives false and
            // leaves the root at 8 (GONE); true keeps 0 (VISIBLE).
            boolean loading = safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if (viewModelBits != 0) {
                // Bits 8 and 16 mark the branch taken in the local copy only.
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 7, so the next pass reads the LiveData and sets the visibility.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, and only fieldId 0 counts as a change; returning true
        // lets the base class request a rebind.
        if (localFieldId != 0) {
            return false;
        }
        LiveData loadingState = (LiveData) object;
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
