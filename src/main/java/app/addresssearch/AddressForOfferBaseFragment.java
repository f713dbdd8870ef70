/*
 * Connects an offer address-search fragment to the dependency-injection graph: onAttach builds a
 * fragment-scoped context wrapper, then fetches the component through generatedComponent and
 * injects the concrete AddressForOfferFragment. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment, so views and lookups reach its component, and ViewModel creation
 * goes through Hilt's fragment factory. The wrapper, the injected flag and the lazily created
 * component manager are per-instance state that persists across attaches.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AddressForOfferBaseFragment<T extends AddressViewModel> extends BaseAddressSearchFragment<T> implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper componentContext;
    public boolean contextInjected;
    public boolean injected = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    public volatile FragmentComponentManager componentManager = null;
    public final Object componentLock = new Object();

    public AddressForOfferBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips locking once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached this returns null, unless contextInjected was set true when the wrapper
        // was made; then the old wrapper is still returned after detach.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the framework default so ViewModels it does not handle
        // still resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper built from the inflater itself, so views
        // inflated here see this fragment's component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        // Built once from the first base context and never replaced, so later attaches reuse it.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.componentContext;
        // On a re-attach the existing wrapper must lead back to the same activity; attaching to a
        // different activity fails here with an IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // Both onAttach overloads inject, and the framework's onAttach(Context) can itself call
        // onAttach(Activity), so this flag keeps injection to a single call. The cast requires the
        // runtime class to be AddressForOfferFragment.
        if (!this.injected) {
            this.injected = true;
            ((AddressForOfferInjector) generatedComponent()).injectAddressForOffer((AddressForOfferFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity check here; it only runs in the Activity overload.
        initContext();
        if (!this.injected) {
            this.injected = true;
            ((AddressForOfferInjector) generatedComponent()).injectAddressForOffer((AddressForOfferFragment) this);
        }
    }
}
