/*
 * Gives the onboarding permissions fragment a context wrapped around its component, and injects it
 * once. Either onAttach overload wraps the host context, builds the fragment component lazily
 * through generatedComponent, and casts it to OnboardingPermissionsInjector to inject this
 * instance as OnboardingPermissionsFragment. getContext and onGetLayoutInflater hand out the
 * wrapped context rather than the raw one. The injected flag and componentContext are shared by
 * both attach paths, so injection runs at most once per instance.
 */
package app.onboarding.permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseScreenFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment base that wraps its context for dependency injection and injects
 * {@link OnboardingPermissionsFragment} once it is attached.
 */
public abstract class InjectedFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponentManager<Object> {
    public InjectedFragmentBase(Class<T> viewModelType) {
        super(viewModelType);
    }
    /**
     * Created once by ensureComponentContext and kept afterwards, so getContext keeps returning
     * the same wrapper.
     */
    public FragmentContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after super.getContext() has become null.
     */
    public boolean contextVerified;
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check under the lock ensures two racing threads
        // create only one manager.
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
        // Before the first attach, or after detach when contextVerified is false, this yields null
        // instead of a wrapper.
        if (super.getContext() == null && !contextVerified) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Reads the flag from the raw host context, not from the wrapper.
            contextVerified = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before injecting, so a later call to either onAttach overload skips
        // injection.
        if (!injected) {
            injected = true;
            ((OnboardingPermissionsInjector) generatedComponent())
                    .injectFragment((OnboardingPermissionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the component-backed context, not the host's
        // plain one.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentContext is still null. A re-attach to a
        // different activity fails the check.
        Preconditions.checkState((componentContext == null)
                || (FragmentComponentManager.findActivity(componentContext) == activity),
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();

        if (!injected) {
            injected = true;
            ((OnboardingPermissionsInjector) generatedComponent())
                    .injectFragment((OnboardingPermissionsFragment) this);
        }
    }
}
