/*
 * Base fragment that wires in Hilt injection. On attach, it wraps the host context in a
 * FragmentContextWrapper, then injects once through the generated component cast to
 * PrebookingConfirmationFragmentInjector. getContext hands out that wrapper instead of the raw
 * context. Layout inflaters are cloned with a wrapper too, so inflated views resolve through this
 * fragment's component. Both onAttach overloads run the same steps, initialise context and then
 * inject, and the injected flag makes injection happen once, whichever overload runs first.
 */
package prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking7.BaseBookingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation.PrebookingConfirmationFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment<T extends BaseViewModel> extends BaseBookingFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the host context is gone.
     */
    public boolean isLocalContext;
    public boolean injected = false;

    public HiltFragment(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, with the fix flag false, super.getContext() is null and
        // isLocalContext is false, so null is returned; in every other case the wrapper is created
        // if needed and returned.
        if (super.getContext() == null && !this.isLocalContext) {
            return null;
        } else {
            this.initContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so it already exists when members are injected.
        this.initContext();
        if (!this.injected) {
            // Set before injecting, so the other onAttach overload or a repeat call skips a second
            // injection.
            this.injected = true;
            ((PrebookingConfirmationFragmentInjector)this.generatedComponent()).injectPrebookingConfirmationFragment((PrebookingConfirmationFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapper, so views inflated from it see this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily wraps the host context so injected dependencies resolve from this fragment's component.
    public final void initContext() {
        // Built only once; later calls keep the first wrapper, which is why the onAttach check
        // below rejects a different activity.
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context current at creation time and not refreshed afterwards.
            this.isLocalContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // On first attach the wrapper is null and the check passes. On a re-attach, the wrapper's
        // activity must be this same activity, or the check fails with the message shown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            ((PrebookingConfirmationFragmentInjector)this.generatedComponent()).injectPrebookingConfirmationFragment((PrebookingConfirmationFragment)this);
        }
    }
}
