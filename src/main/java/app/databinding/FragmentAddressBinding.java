/*
 * Sets the visibility of the address screen's spaces, icon, progress bar and two state containers
 * from five LiveData values on the AddressViewModel, and passes rebinding on to two included
 * bindings. A new view model or a change in any observed LiveData sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears that mask, reads only the LiveData
 * whose bits are set, re-registers their observers under local ids 0 to 4, and changes only views
 * whose inputs changed. Invalidation, the lifecycle owner and pending checks are passed on to the
 * included generic error and empty-list bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.belronex.fleetcars.R;

import java.util.List;

import listitem.AutoCompleteListItem;
import app.addresssearch.AddressViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FragmentAddressBinding extends FragmentAddressBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray includedViews;

    public final FrameLayout errorContainer;
    public final FrameLayout loadingContainer;

    public final ProgressBar progressBar;

    /**
     * Bits 1, 2, 4, 8 and 16 mark changes of the LiveData under local ids 0 to 4, bit 32 a new
     * view model and bit 64 a full invalidation. Higher bits are set only in executeBindings'
     * local copy.
     */
    public long dirtyFlags;

    public final GenericErrorBindingBase genericErrorBinding;
    public final LayoutAddressListEmptyBindingBase addressListEmptyBinding;

    static {
        // Seventeen slots in all: the generic_error layout is included inside the view at slot 3
        // and its binding lands in slot 8, and layout_address_list_empty is included inside slot 4
        // and lands in slot 9.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts = layouts;
        layouts.setIncludes(3, new String[]{"generic_error"}, new int[]{8}, new int[]{R.layout.generic_error});
        includedLayouts.setIncludes(4, new String[]{"layout_address_list_empty"}, new int[]{9}, new int[]{R.layout.layout_address_list_empty});
        // Views found by id rather than by binding tag get slots 10 to 16 in the mapped array.
        includedViews = new SparseIntArray();
        includedViews.put(R.id.fragment_address_top_space, 10);
        includedViews.put(R.id.fragment_address_toolbar, 11);
        includedViews.put(R.id.fragment_address_start_space, 12);
        includedViews.put(R.id.fragment_address_end_space, 13);
        includedViews.put(R.id.fragment_address_fields, 14);
        includedViews.put(R.id.fragment_address_dynamic_content_container, 15);
        includedViews.put(R.id.fragment_address_suggestions, 16);
    }

    public FragmentAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the view tree once into a 17-slot array, then hands it to the private constructor
        // so the final fields can be assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, includedViews));
    }

    private FragmentAddressBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        // The slot order must match the base constructor's parameters: top space 6, start space 5,
        // scroll view 15, fields 14, icon 7, end space 1, suggestions 16, toolbar 11.
        super(bindingComponent, root, (Space) os[6], (Space) os[5], (NestedScrollView) os[15], (ComposeView) os[14], (ImageView) os[7], (Space) os[1], (ComposeView) os[16], (ComposeView) os[11]);
        Space addressEndSpace = (Space) os[13];
        Space addressStartSpace = (Space) os[12];
        Space addressTopSpace = (Space) os[10];
        this.dirtyFlags = -1L;
        ((Space) os[6]).setTag(null);
        ((Space) os[5]).setTag(null);
        ((ImageView) os[7]).setTag(null);
        ((Space) os[1]).setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.progressBar = (ProgressBar) os[2];
        this.progressBar.setTag(null);
        this.loadingContainer = (FrameLayout) os[3];
        this.loadingContainer.setTag(null);
        // Included bindings are registered as contained bindings, so their rebind requests go
        // through this binding. The null checks skip registration when an include slot is empty.
        this.genericErrorBinding = (GenericErrorBindingBase) os[8];
        GenericErrorBindingBase genericErrorBinding = this.genericErrorBinding;
        if (genericErrorBinding != null) {
            setContainedBinding(genericErrorBinding);
        }
        this.errorContainer = (FrameLayout) os[4];
        this.errorContainer.setTag(null);
        this.addressListEmptyBinding = (LayoutAddressListEmptyBindingBase) os[9];
        LayoutAddressListEmptyBindingBase layoutAddressListEmptyBinding = this.addressListEmptyBinding;
        if (layoutAddressListEmptyBinding != null) {
            setContainedBinding(layoutAddressListEmptyBinding);
        }
        // Lets DataBindingUtil.getBinding find this binding from the root view. invalidateAll then
        // schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and cleared under the lock, so a change that arrives while bindings
            // run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddressViewModel addressViewModel = this.viewModel;
        boolean hideEndSpace = true;
        int progressBarVisibility;
        LiveData<Boolean> emptyListState;
        Boolean emptyListValue;
        boolean emptyListVisible;
        int errorContainerVisibility;
        boolean errorVisible;
        int loadingContainerVisibility;
        boolean suggestionsVisible;
        // 0x7f covers bits 1 to 64. When none is set, no LiveData is read, and every apply step
        // below is skipped too, since each tests a mask inside these bits.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Mask 0x61 is 1 + 32 + 64: the getErrorState LiveData, a new view model, or full
            // invalidation.
            long loadingBits = dirtyFlags & 0x61L;
            if (loadingBits != 0L) {
                LiveData<Boolean> loadingState;
                if (addressViewModel != null) {
                    loadingState = addressViewModel.getErrorState();
                } else {
                    loadingState = null;
                }
                // Registers the LiveData under local id 0, so a later change arrives in
                // onFieldChange with id 0. Passing null drops the previous observer.
                updateLiveDataRegistration(0, loadingState);
                // safeUnbox turns a null LiveData or a null value into false. For example, with no
                // view model the progress bar is set to 8 (GONE).
                boolean loading = safeUnbox(loadingState != null ? loadingState.getValue() : null);
                if (loadingBits != 0L) {
                    // Bits 512 and 1024 mark the branch taken in the local copy only; the field
                    // was already cleared.
                    dirtyFlags |= loading ? 1024L : 512L;
                }
                if (!loading) {
                    progressBarVisibility = 8;
                } else {
                    progressBarVisibility = 0;
                }
            } else {
                progressBarVisibility = 0;
            }
            // Mask 0x62 is 2 + 32 + 64: the getContentState LiveData under local id 1, which
            // decides the error container.
            long emptyListBits = dirtyFlags & 0x62L;
            if (emptyListBits != 0L) {
                if (addressViewModel != null) {
                    emptyListState = addressViewModel.getContentState();
                } else {
                    emptyListState = null;
                }
                updateLiveDataRegistration(1, emptyListState);
                if (emptyListState != null) {
                    emptyListValue = emptyListState.getValue();
                } else {
                    emptyListValue = null;
                }
                emptyListVisible = safeUnbox(emptyListValue);
                if (emptyListBits != 0L) {
                    if (emptyListVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Example: getContentState holding true gives 0 (VISIBLE) for the error container,
                // and false or null gives 8 (GONE).
                errorContainerVisibility = emptyListVisible ? 0 : 8;
            } else {
                // These are defaults only. If the getLoadingState value turns out false, the
                // content state is fetched again further down for the end space.
                errorContainerVisibility = 0;
                emptyListState = null;
                emptyListValue = null;
                emptyListVisible = false;
            }
            // Mask 0x66 adds bit 2 (getContentState) to bit 4 (getLoadingState), plus 32 and 64,
            // because the end space depends on both values.
            long errorBits = dirtyFlags & 0x66L;
            if (errorBits != 0L) {
                LiveData<Boolean> errorState;
                if (addressViewModel != null) {
                    errorState = addressViewModel.getLoadingState();
                } else {
                    errorState = null;
                }
                updateLiveDataRegistration(2, errorState);
                errorVisible = safeUnbox(errorState != null ? errorState.getValue() : null);
                if (errorBits != 0L) {
                    if (errorVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Within this branch, only the narrower 0x64 mask (getLoadingState, view model,
                // invalidation) decides the loading container. If only the content state changed,
                // the container is left untouched.
                if ((dirtyFlags & 0x64L) != 0L) {
                    dirtyFlags |= errorVisible ? 1048576L : 524288L;
                }
                // Example: with bit 4 set, getLoadingState holding false gives 8 (GONE) for the
                // loading container, and true gives 0 (VISIBLE).
                if ((dirtyFlags & 0x64L) != 0L && !errorVisible) {
                    loadingContainerVisibility = 8;
                } else {
                    loadingContainerVisibility = 0;
                }
            } else {
                errorVisible = false;
                loadingContainerVisibility = 0;
            }
            // Mask 0x78 is 8 + 16 + 32 + 64: the getIdleState LiveData under id 3 and the
            // suggestion list under id 4 both feed the space visibilities.
            long suggestionsVisibleBits = dirtyFlags & 0x78L;
            if (suggestionsVisibleBits != 0L) {
                LiveData<Boolean> suggestionsVisibleState;
                if (addressViewModel != null) {
                    suggestionsVisibleState = addressViewModel.getIdleState();
                } else {
                    suggestionsVisibleState = null;
                }
                updateLiveDataRegistration(3, suggestionsVisibleState);
                suggestionsVisible = safeUnbox(suggestionsVisibleState != null ? suggestionsVisibleState.getValue() : null);
                if (suggestionsVisibleBits != 0L) {
                    if (suggestionsVisible) {
                        // Bit 0x10000 gates the suggestion-list step below, so that list is read
                        // and re-registered only when getIdleState holds true.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                suggestionsVisible = false;
            }
        } else {
            progressBarVisibility = 0;
            errorContainerVisibility = 0;
            errorVisible = false;
            loadingContainerVisibility = 0;
            suggestionsVisible = false;
            emptyListState = null;
            emptyListValue = null;
            emptyListVisible = false;
        }
        // without an error, the end space depends on the empty-list state as well
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (addressViewModel != null) {
                emptyListState = addressViewModel.getContentState();
            }
            updateLiveDataRegistration(1, emptyListState);
            // With no content LiveData, the fallback emptyListValue is also null here, so
            // safeUnbox yields false and the end space then depends on nothing else.
            emptyListVisible = safeUnbox(emptyListState != null ? emptyListState.getValue() : emptyListValue);
            if ((dirtyFlags & 0x62L) != 0L) {
                dirtyFlags |= emptyListVisible ? 4096L : 2048L;
            }
        }
        int hasSuggestions;
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData<List<AutoCompleteListItem>> suggestionsState;
            if (addressViewModel != null) {
                suggestionsState = addressViewModel.getSuggestionsLiveData();
            } else {
                suggestionsState = null;
            }
            updateLiveDataRegistration(4, suggestionsState);
            List<AutoCompleteListItem> suggestions;
            if (suggestionsState != null) {
                suggestions = suggestionsState.getValue();
            } else {
                suggestions = null;
            }
            // Example: a list of 3 items gives 1, and an empty or null list gives 0.
            if ((suggestions != null ? suggestions.size() : 0) > 0) {
                hasSuggestions = 1;
            } else {
                hasSuggestions = 0;
            }
        } else {
            hasSuggestions = 0;
        }
        long spacesBits = dirtyFlags & 0x78L;
        int spacesVisibility;
        if (spacesBits != 0L) {
            // The top space, start space and icon show only when getIdleState holds true and the
            // suggestion list is non-empty; otherwise all three get 8 (GONE).
            if (!suggestionsVisible) {
                hasSuggestions = 0;
            }
            if (spacesBits != 0L) {
                dirtyFlags |= hasSuggestions != 0 ? 16384L : 8192L;
            }
            if (hasSuggestions == 0) {
                spacesVisibility = 8;
            } else {
                spacesVisibility = 0;
            }
        } else {
            spacesVisibility = 0;
        }
        long endSpaceBits = dirtyFlags & 0x66L;
        int endSpaceVisibility;
        if (endSpaceBits != 0L) {
            // hideEndSpace starts true, so a true getLoadingState value hides the end space
            // outright; otherwise the end space follows the content state. Example: loading false
            // and content false gives 0 (VISIBLE), and either one true gives 8 (GONE).
            if (!errorVisible) {
                hideEndSpace = emptyListVisible;
            }
            if (endSpaceBits != 0L) {
                dirtyFlags |= hideEndSpace ? 256L : 128L;
            }
            if (hideEndSpace) {
                endSpaceVisibility = 8;
            } else {
                endSpaceVisibility = 0;
            }
        } else {
            endSpaceVisibility = 0;
        }
        // Each view is written only when one of its inputs changed, using the same masks as the
        // computations above; other views keep their current visibility.
        if ((dirtyFlags & 0x78L) != 0L) {
            this.topSpace.setVisibility(spacesVisibility);
            this.startSpace.setVisibility(spacesVisibility);
            this.iconView.setVisibility(spacesVisibility);
        }
        if ((dirtyFlags & 0x66L) != 0L) {
            this.endSpace.setVisibility(endSpaceVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.errorContainer.setVisibility(errorContainerVisibility);
        }
        // The included bindings are flushed in the same pass, so their visibility updates land
        // together with this layout's.
        this.genericErrorBinding.executePendingBindings();
        this.addressListEmptyBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has dirty bits. The lock
        // covers only this object's own mask.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.genericErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.addressListEmptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so the next pass recomputes and
            // applies every visibility. The included bindings are invalidated as well.
            this.dirtyFlags = 64;
        }
        this.genericErrorBinding.invalidateAll();
        this.addressListEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given at registration: 0 is getErrorState, 1 getContentState,
        // 2 getLoadingState, 3 getIdleState, 4 the suggestion list. Each sets its own bit (1, 2,
        // 4, 8, 16), only fieldId 0 counts as a change, and returning true makes the base class
        // request a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        LiveData suggestionsState = (LiveData) object;
                        return onChangeViewModelSuggestions(fieldId);
                    }
                    LiveData suggestionsVisibleState = (LiveData) object;
                    return onChangeViewModelSuggestionsVisible(fieldId);
                }
                LiveData errorState = (LiveData) object;
                return onChangeViewModelErrorVisible(fieldId);
            }
            LiveData emptyListState = (LiveData) object;
            return onChangeViewModelEmptyListVisible(fieldId);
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included bindings observe their LiveData with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.genericErrorBinding.setLifecycleOwner(lifecycleOwner);
        this.addressListEmptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(AddressViewModel viewModel) {
        // Bit 32 makes the next pass re-read every LiveData from the new model.
        // notifyPropertyChanged(2) tells property listeners that property id 2 changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Sets bit 8 for the getIdleState LiveData. Other field ids return false, so no rebind is
     * requested.
     */
    public final boolean onChangeViewModelSuggestionsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 2 for the getContentState LiveData when fieldId is 0.
     */
    public final boolean onChangeViewModelEmptyListVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 4 for the getLoadingState LiveData when fieldId is 0.
     */
    public final boolean onChangeViewModelErrorVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x10 for the suggestion list when fieldId is 0.
     */
    public final boolean onChangeViewModelSuggestions(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
