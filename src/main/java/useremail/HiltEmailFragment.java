/*
 * Hilt base for a screen fragment that connects dependency injection with attach, context lookup,
 * inflation and view model creation. Either onAttach overload wraps the host context once, obtains
 * the lazily built component, casts it to EmailFragmentInjector and injects this fragment, which
 * must therefore be an EmailFragment. The wrapper built on attach is what getContext() returns and
 * what onGetLayoutInflater clones into. The component manager is shared across threads through a
 * volatile field and a dedicated lock.
 */
package useremail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseScreenFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltEmailFragment<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Value of Hilt's get-context flag taken on first wrap; if true, getContext() keeps returning
     * the old wrapper after the host context goes away.
     */
    public boolean contextInjected;
    public FragmentContextWrapper contextWrapper;
    /**
     * volatile so the lock-free null check in generatedComponent() cannot observe a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Private monitor for creating the manager, so locking does not contend with anything else
     * that synchronizes on the fragment.
     */
    public final Object componentLock = new Object();
    /**
     * Stays true after the first injection, so a later attach or the second overload does not
     * inject again.
     */
    public boolean injected = false;

    public HiltEmailFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Creates the component manager lazily with double-checked locking.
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

    /**
     * Wrapper and flag are set together and only once; later attaches reuse both rather than
     * wrapping the new context.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, and after detach when the flag is false, null is returned as for an
        // unattached fragment.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory instead of replacing
        // it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            // Marked before the injector call, so any attach reached during injection skips it.
            this.injected = true;
            ((EmailFragmentInjector) generatedComponent()).injectEmailFragment((EmailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a wrapper around the original inflater, so inflated views can
        // reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.contextWrapper;
        // checkState throws when a wrapper from an earlier attach belongs to a different activity,
        // since initializeComponentContext would keep that stale wrapper.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((EmailFragmentInjector) generatedComponent()).injectEmailFragment((EmailFragment) this);
        }
    }
}
