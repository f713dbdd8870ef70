/*
 * Hilt-style base fragment: it lazily creates one component manager, wraps the host context so
 * views and getContext resolve through the component, and injects dependencies once through
 * whichever of the two onAttach overloads or inject runs first. The injected flag is the shared
 * guard, and injection casts this to PaymentAuthorizationConfirmationFragment, so every instance
 * must be that subclass.
 */
package app.elnovia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment;

import app.booking7.BaseBookingFragment;
import hiltcontext.ContextChecker;
import hiltinternal.GeneratedComponentManager;
import hiltinternal.Preconditions;
import hiltmanagers.ComponentContextWrapper;
import hiltmanagers.ComponentManager;
import hiltviewmodel.HiltViewModelFactories;

public abstract class HiltFragment<T extends BaseViewModel> extends BaseBookingFragment<T> implements GeneratedComponentManager {

    public ComponentContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean contextReady;

    public boolean injected = false;

    public HiltFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Checked without the lock and again inside it, so two threads racing here still create
        // only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and contextReady is false; otherwise
        // the wrapper is created on first need and returned in place of the host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((PaymentAuthorizationConfirmationFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated by this fragment see the component-backed
        // context instead of the plain host one.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // The wrapper is built once and kept; contextReady records whether the host context passed
        // the checker at that moment.
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = new ComponentContextWrapper(parentContext, this);
            contextReady = ContextChecker.isReady(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // If a wrapper exists from an earlier attach it must belong to this same activity,
        // otherwise checkState throws with the given message.
        Preconditions.checkState(componentContext == null || ComponentManager.getActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((PaymentAuthorizationConfirmationFragment) this));
        }
    }

    // The Hilt base's injection, as the fragment calls it (getComponentManager().inject()); once, onAttach may have done it
    public final HiltFragment<T> getComponentManager() {
        return this;
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((PaymentAuthorizationConfirmationFragment) this));
        }
    }
}
