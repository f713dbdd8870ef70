/*
 * Makes the prebooking destination edit fragment injectable through the di package helpers. The
 * first attach creates a ComponentContextWrapper and, via a lazily built ComponentManager, injects
 * SearchHistoryEditPrebookingDestinationAddressFragment. Afterwards getContext returns that
 * wrapper, inflaters are cloned with a fragment-bound wrapper, and ViewModel creation goes through
 * ViewModelFactoryHelper. The wrapper, the injected flag and the manager live on the instance and
 * are never reset.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

import di.contexts.ContextWrapperUtils;
import di.lifecycle.ViewModelFactoryHelper;
import di.managers.ComponentContextWrapper;
import di.managers.ComponentManager;
import di.internal.GeneratedComponentManagerHolder;
import di.internal.Preconditions;

public abstract class SearchHistoryEditBaseFragment<T extends SearchAddressViewModel> extends AddressListProvider<T> implements GeneratedComponentManagerHolder {
    public ComponentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;
    /**
     * Read outside the lock by getGeneratedComponent, hence volatile.
     */
    public volatile ComponentManager componentManager = null;
    public final Object componentLock = new Object();

    public SearchHistoryEditBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override // di.internal.GeneratedComponentManagerHolder
    public final Object getGeneratedComponent() {
        // Lock-free check for the common case, then a re-check under componentLock so concurrent
        // first calls still create one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when both the base context is missing and contextInjected is
        // false; otherwise the cached wrapper comes back, detached or not.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from ViewModelFactoryHelper, built from this fragment and the framework
        // default, is what ViewModelProvider uses here.
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see a wrapper that holds this fragment.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        // Set up once from the first base context; contextInjected is derived from that same
        // context by ContextWrapperUtils.hasFragmentContext.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextWrapperUtils.hasFragmentContext(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContext;
        // Throws if an existing wrapper unwraps to a different activity than the one now
        // attaching.
        Preconditions.checkState(componentContextWrapper == null || ComponentManager.unwrapActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Both overloads inject, and the framework's onAttach(Context) can call
        // onAttach(Activity), so the flag limits injection to one call. The cast requires the
        // runtime class SearchHistoryEditPrebookingDestinationAddressFragment.
        if (!this.injected) {
            this.injected = true;
            ((SearchHistoryEditInjector) getGeneratedComponent()).injectSearchHistoryEdit((SearchHistoryEditPrebookingDestinationAddressFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((SearchHistoryEditInjector) getGeneratedComponent()).injectSearchHistoryEdit((SearchHistoryEditPrebookingDestinationAddressFragment) this);
        }
    }
}
