package app.booking.offer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;

import app.booking7.BaseBookingFragment;

public abstract class InjectedFragment<T extends BaseViewModel> extends BaseBookingFragment<T> implements iz.b_2 {
    public fz.h_2 componentContext;
    public boolean usesContextFix;
    public volatile fz.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedFragment(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fz.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new fz.h_2(context, this);
            this.usesContextFix = bz.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ez.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        fz.h_2 contextWrapper = this.componentContext;
        iz.c_2.a(contextWrapper == null || fz.f_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((OfferFragmentInjector) a()).injectOfferFragment((OfferFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((OfferFragmentInjector) a()).injectOfferFragment((OfferFragment) this);
        }
    }

    // Wraps the inflater so inflated views see the component context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new fz.h_2(inflater, this));
    }
}
