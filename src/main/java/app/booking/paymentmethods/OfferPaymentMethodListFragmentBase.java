/*
 * Wires Hilt injection into OfferPaymentMethodListBottomSheetFragment, the subclass this base
 * casts itself to. On attach it wraps the host context, builds a FragmentComponentManager on first
 * use, and injects the fragment once through OfferPaymentMethodListBottomSheetInjector. getContext
 * and onGetLayoutInflater return wrapped contexts, so lookups from the fragment and its inflated
 * views reach the same component. View models come from Hilt's factory layered over the default
 * one.
 */
package app.booking.paymentmethods;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OfferPaymentMethodListFragmentBase<T extends PaymentMethodListViewModel> extends PaymentMethodListFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Built from the first host context seen and reused by every later getContext call until the
     * instance goes away.
     */
    public FragmentContextWrapper contextWrapper;
    /**
     * Declared volatile so that the double-checked creation in generatedComponent gives other
     * threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, because both onAttach overloads may run for a single attach. Without
     * the flag, fields would be injected twice.
     */
    public boolean injected = false;
    /**
     * When true, getContext keeps returning the stored wrapper even after the fragment's own
     * context has become null.
     */
    public boolean usesParentContext;

    public OfferPaymentMethodListFragmentBase(Class<T> cls) {
        super(cls);
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled and no host context, this returns null, matching a detached plain
        // fragment.
        if (super.getContext() == null && !this.usesParentContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OfferPaymentMethodListBottomSheetInjector) generatedComponent()).injectOfferPaymentMethodListBottomSheet((OfferPaymentMethodListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper, so every inflater carries this fragment's component to
        // the views it inflates.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.contextWrapper;
        // A fragment wrapped for one activity and later attached to another fails here with
        // IllegalStateException, which is the case for retained instances.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OfferPaymentMethodListBottomSheetInjector) generatedComponent()).injectOfferPaymentMethodListBottomSheet((OfferPaymentMethodListBottomSheetFragment) this);
        }
    }
}
