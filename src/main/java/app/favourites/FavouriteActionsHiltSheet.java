/*
 * Abstract bottom-sheet base, built on CardActionsBaseFragment, that uses Hilt's
 * FragmentComponentManager to inject the concrete FavouriteActionsBottomSheetFragment when it
 * attaches. The first attach creates a FragmentContextWrapper and reads Hilt's get-context flag.
 * The component is created lazily under a lock and cast to FavouriteActionsSheetInjector for a
 * single inject call. getContext then returns the cached wrapper, inflation uses a fresh wrapper,
 * and view model creation goes through Hilt's DefaultViewModelFactories. The wrapper, manager and
 * injected flag are shared by these methods.
 */
package app.favourites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.cardactions.CardActionsBaseFragment;
import app.cardactions.CardActionsViewModel;

import com.belronex.passengerapp.presentation.screens.favourites.FavouriteActionsBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class FavouriteActionsHiltSheet<T extends CardActionsViewModel> extends CardActionsBaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the manager set under the lock is visible to the unlocked read in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is first built. If true, getContext
     * returns the old wrapper even after the superclass context is null.
     */
    public boolean disableGetContext;
    /**
     * Set before injecting, so the second of the two onAttach overloads skips injection; a failed
     * inject is not retried.
     */
    public boolean injected = false;

    public FavouriteActionsHiltSheet(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Context getContext() {
        // Only a null superclass context with the flag false yields null; otherwise the wrapper is
        // ensured and returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeComponentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment and the superclass's default factory to Hilt's
        // DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Rechecking under the lock stops a second thread from replacing a manager created
                // while it waited. Every path then reaches the single return below.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Runs its body only once, so the context and flag from the first attach are kept.
        if (this.fragmentContextWrapper == null) {
            this.fragmentContextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // In AndroidX, super.onAttach(Context) also calls onAttach(Activity) for activity hosts;
        // this flag keeps the inject call to one. The casts need the component to be a
        // FavouriteActionsSheetInjector and this to be a FavouriteActionsBottomSheetFragment.
        if (!this.injected) {
            this.injected = true;
            ((FavouriteActionsSheetInjector) this.generatedComponent()).inject((FavouriteActionsBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater in a new context wrapper instead of reusing
        // fragmentContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        // The first attach passes because the wrapper is null. After that, findActivity on the
        // wrapper must return this activity, or checkState throws with the message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FavouriteActionsSheetInjector) this.generatedComponent()).inject((FavouriteActionsBottomSheetFragment) this);
        }
    }
}
