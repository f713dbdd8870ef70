/*
 * Abstract ComposeFragment base for the add-flow confirm-favourite screen that performs injection
 * on attach. It builds and caches a context wrapper, creates the ComponentManager lazily with
 * locking, and injects the concrete AddFavouriteFlowConfirmFavouriteFragment once. getContext
 * returns the cached wrapper, onGetLayoutInflater clones the inflater around a new wrapper, and
 * the default view model factory comes from ViewModelFactories. Both onAttach overloads share the
 * injected flag and the wrapper, so whichever runs first does the work.
 */
package app.favourites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.favourite.confirm.ComposeFragment;
import app.favourite.confirm.ConfirmFavouriteViewModel;

import com.belronex.passengerapp.presentation.screens.favourites.AddFavouriteFlowConfirmFavouriteFragment;

import components.Checks;
import components.GeneratedComponentHolder;
import flags.ContextUtils;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import viewmodels.ViewModelFactories;

public abstract class AddFavouriteConfirmHiltFragment<T extends ConfirmFavouriteViewModel> extends ComposeFragment<T> implements GeneratedComponentHolder {
    /**
     * Volatile so that the assignment made inside the lock is visible to unlocked reads.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Marked true before injecting, so the later of the two onAttach calls does nothing. If inject
     * throws, no retry follows.
     */
    public boolean injected = false;
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Read from the first context seen. When true, getContext returns the wrapper after detachment
     * instead of null.
     */
    public boolean disableGetContext;

    public AddFavouriteConfirmHiltFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // A thread blocked on the lock finds the manager already made and returns from it
                // without creating another.
                if (this.componentManager != null) {
                    return this.componentManager.generatedComponent();
                }

                this.componentManager = new ComponentManager(this);
            }

            return this.componentManager.generatedComponent();
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the flag is false. Otherwise it ensures the wrapper
        // exists and returns it.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory that ViewModelFactories.provide builds from this fragment and the
        // superclass default.
        return ViewModelFactories.provide(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Happens only on the first call; the wrapper and flag then stay fixed for this instance.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextUtils.isDisableGetContext(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // AndroidX's super.onAttach(Context) also calls onAttach(Activity) when an activity is the
        // host, so injection may already have happened. The casts need an
        // AddFavouriteConfirmInjector component and an AddFavouriteFlowConfirmFavouriteFragment
        // instance.
        if (!this.injected) {
            this.injected = true;
            ((AddFavouriteConfirmInjector) this.generatedComponent()).inject((AddFavouriteFlowConfirmFavouriteFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Builds a fresh wrapper from the inflater on each call; the cached fragmentContextWrapper
        // is not used.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        // Passes on the first attach, when no wrapper exists yet. Later, the wrapper's activity
        // must match the one passed in, or Checks.check reports the message.
        Checks.check(contextWrapper == null || ComponentManager.unwrapActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AddFavouriteConfirmInjector) this.generatedComponent()).inject((AddFavouriteFlowConfirmFavouriteFragment) this);
        }
    }
}
