/*
 * Adds Hilt injection to a booking-screen fragment. The first attach builds
 * fragmentContextWrapper, then injects the fragment as a DriverDetailsFragment through a component
 * built on first request; injected keeps that to one injection. getContext and onGetLayoutInflater
 * hand out the wrapper, and the view-model factory is Hilt's over the superclass's.
 */
package driverdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking7.BaseBookingFragment;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import app.booking7.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** The Hilt base of the driver-details screen, which shares the booking screen's view model as its parent. */
public abstract class DialogHostFragment<T extends BaseViewModel> extends BaseBookingFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read at the top of generatedComponent sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Holds whether Hilt's getContext fix is disabled; when true, getContext returns the wrapper
     * even with no host context.
     */
    public boolean disableGetContext;

    public DialogHostFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Another thread built the manager between the outer check and the lock, so this
                // one uses it rather than building a second.
                if (this.componentManager != null) {
                    return this.componentManager.generatedComponent();
                }

                this.componentManager = new FragmentComponentManager(this);
            }

            return this.componentManager.generatedComponent();
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and disableGetContext is false.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // Both onAttach overloads can run for one attach; the flag, set before injecting, keeps
        // injection to one call.
        if (!this.injected) {
            this.injected = true;
            ((DriverDetailsInjector) this.generatedComponent()).inject((DriverDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context carrying this fragment, so view-level injection can find
        // it.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once together with the wrapper; both stay fixed for the instance's life.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        // Passes when no wrapper exists yet or the wrapper belongs to this activity; otherwise the
        // instance was kept across activities and the check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((DriverDetailsInjector) this.generatedComponent()).inject((DriverDetailsFragment) this);
        }
    }

    /**
     * Hands on getBookingViewModel's result from BaseBookingFragment.
     */
    public final BookingViewModel getParentViewModel() {
        return getBookingViewModel();
    }
}
