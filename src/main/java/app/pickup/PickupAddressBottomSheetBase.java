/*
 * Provides an abstract booking-fragment base wired into Dagger Hilt. generatedComponent lazily
 * creates a FragmentComponentManager. Both onAttach overloads create a FragmentContextWrapper and
 * then inject the fragment through PickupAddressInjector, sharing the injected flag so that only
 * the first attach injects. The concrete class must be PickupAddressFragment, and the generated
 * component must implement PickupAddressInjector, or the casts throw ClassCastException.
 */
package app.pickup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking7.BaseBookingFragment;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class PickupAddressBottomSheetBase<T extends BaseViewModel> extends BaseBookingFragment<T> implements GeneratedComponentManager<Object> {

    public FragmentContextWrapper contextWrapper;

    public boolean contextWrapperNeeded;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected;

    public PickupAddressBottomSheetBase(Class<T> viewModelClass) {
        super(viewModelClass);
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, gives at most
        // one FragmentComponentManager per fragment; calls after the first skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back only when the base fragment has no context and contextWrapperNeeded is
        // false. When the fix-disabled flag was true at first attach, the wrapper made then keeps
        // being returned.
        boolean condition = super.getContext() == null && !contextWrapperNeeded;
        if (condition) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to DefaultViewModelFactories together with this fragment, so view
        // models are created from whatever factory Hilt returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject only once, even if the fragment is attached again.
        if (!injected) {
            // Set before the inject call, so an exception from it is not followed by another
            // attempt.
            injected = true;
            ((PickupAddressInjector) generatedComponent()).injectPickupAddress(((PickupAddressFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater gets its own freshly created wrapper; contextWrapper is not reused here.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Runs only while contextWrapper is null, so the first base context seen fixes both
            // the wrapper and contextWrapperNeeded.
            contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // checkState throws IllegalStateException when a wrapper already exists and the activity
        // found from it differs from the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PickupAddressInjector) generatedComponent()).injectPickupAddress(((PickupAddressFragment) this));
        }
    }
}
