package app.onboarding.permissions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseScreenFragment;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.onboarding.permissions.OnboardingPermissionsFragment;
import fz.f_2;
import fz.h_2;
import iz.b_2;
import iz.c_2;

/**
 * Fragment base that wraps its context for dependency injection and injects
 * {@link OnboardingPermissionsFragment} once it is attached.
 */
public abstract class InjectedFragmentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements b_2 {
    public InjectedFragmentBase(Class<T> viewModelType) {
        super(viewModelType);
    }
    public h_2 componentContext;
    public boolean contextVerified;
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextVerified) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ez.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    new h_2(super.getContext(), this);
            contextVerified = bz.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((OnboardingPermissionsInjector) a())
                    .injectFragment((OnboardingPermissionsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        c_2.a((componentContext == null)
                || (f_2.c(componentContext) == activity),
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentContext();

        if (!injected) {
            injected = true;
            ((OnboardingPermissionsInjector) a())
                    .injectFragment((OnboardingPermissionsFragment) this);
        }
    }
}
