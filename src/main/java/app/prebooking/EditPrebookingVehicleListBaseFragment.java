/*
 * Gives the prebooking edit's vehicle list sheet its Hilt wiring: a lazily built fragment
 * component, a context wrapper over the host context, and one-time member injection on attach.
 * generatedComponent creates the FragmentComponentManager on first use. initializeContext builds
 * the wrapper before getContext or injection hands it out. Both onAttach overloads inject at most
 * once, and their cast requires the instance to be an
 * EditPrebookingConfirmationVehicleListFragment. The view model factory and the layout inflater
 * are replaced by Hilt-aware ones.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment;

import vehiclelist.ComposeBottomSheetFragment;
import vehiclelist.VehicleListViewModel2;

// The Hilt base of the prebooking edit's vehicle list (as VehicleListBaseFragment is the offer's): injects its view model's factory
public abstract class EditPrebookingVehicleListBaseFragment<T extends VehicleListViewModel2> extends ComposeBottomSheetFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once under componentManagerLock; volatile, so the unlocked first check sees
     * a fully published instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set before the first injection, so a repeated onAttach call, through either overload, does
     * not inject again.
     */
    public boolean injected = false;

    public EditPrebookingVehicleListBaseFragment(Class<T> vmType) {
        super(vmType);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from both creating it.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeContext() {
        // Built once; later calls keep the first wrapper and the fix flag read alongside it.
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context yet and the fix enabled, null is returned instead of wrapping a
        // missing context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory placed around the fragment's default one, so injected view models can be
        // supplied.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingVehicleListInjector) generatedComponent()).injectEditPrebookingVehicleList((EditPrebookingConfirmationVehicleListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt context wrapper, so the views it inflates can reach
        // the fragment's component.
        return result.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one; this check fails in that case.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((EditPrebookingVehicleListInjector) generatedComponent()).injectEditPrebookingVehicleList((EditPrebookingConfirmationVehicleListFragment) this);
        }
    }
}
