/*
 * Base fragment that connects a card-actions fragment to a generated dependency component, using
 * the components, managers and contexts helpers rather than Hilt's own classes. On attach it wraps
 * the host context in a FragmentContextWrapper, builds the component manager lazily, and injects
 * itself once through FavouriteActionsInjector. getContext and the layout inflater both hand out
 * wrappers, so lookups and inflated views see the fragment's component. The injection casts this
 * to FavouriteActionsBottomSheetFragment, so any other subclass fails with ClassCastException on
 * attach.
 */
package app.favourites2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cardactions.CardActionsBaseFragment;
import app.cardactions.CardActionsViewModel;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.components.FavouriteActionsBottomSheetFragment;

import components.GeneratedComponentManager;
import components.Preconditions;

import contexts.ContextUtils;

import factories.ViewModelFactories;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

public abstract class HiltFavouriteActionsFragment<T extends CardActionsViewModel> extends CardActionsBaseFragment<T> implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean fallbackToAppContext;
    public boolean injected = false;

    public HiltFavouriteActionsFragment(Class<T> cls) {
        super(cls);
    }

    /**
     * The volatile read outside the lock skips locking once the manager exists; the second check
     * inside the lock stops two threads on the first call from each building a manager.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are set together only once; later calls keep the first wrapper
        // even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.fallbackToAppContext = ContextUtils.isApplicationContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach super returns null and so does this, unless the flag set at first wrap
        // asks to keep returning the wrapper.
        if (super.getContext() == null && !this.fallbackToAppContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag keeps injection to once, though both onAttach overloads can run for
        // the same attach.
        if (!this.injected) {
            this.injected = true;
            ((FavouriteActionsInjector) generatedComponent()).injectFavouriteActions((FavouriteActionsBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own wrapper, so views it inflates get the fragment's component
        // through their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // An existing wrapper must belong to this same activity, since the wrapper and injected
        // fields are kept from the first attach.
        Preconditions.check(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FavouriteActionsInjector) generatedComponent()).injectFavouriteActions((FavouriteActionsBottomSheetFragment) this);
        }
    }
}
