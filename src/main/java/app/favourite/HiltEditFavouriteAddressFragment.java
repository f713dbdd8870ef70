/*
 * Base favourite-address fragment that wires itself up on attach: it caches a context wrapper
 * built from the host context, lazily creates one shared fz.f_2 in a() under componentManagerLock,
 * and casts that object's a() result to EditFavouriteAddressInjector to inject the concrete
 * EditFavouriteAddressFragment once. getContext, onGetLayoutInflater and the view model factory
 * pass the base class's values through fz.h_2 or ez.a_2.b instead of returning them directly.
 */
package app.favourite;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment;

public abstract class HiltEditFavouriteAddressFragment<T extends FavouriteViewModel> extends BaseFavouriteFragment<T> implements iz.b_2 {
    public volatile fz.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public fz.h_2 contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    public HiltEditFavouriteAddressFragment(Class<T> vmType) {
        super(vmType);
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new fz.f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new fz.h_2(super.getContext(), this);
            // The flag is read once, alongside the wrapper, and stays fixed for this instance
            // afterwards because contextWrapper is never set back to null here.
            this.disableGetContextFix = bz.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ez.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            ((EditFavouriteAddressInjector) a()).inject((EditFavouriteAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // A fresh fz.h_2 wraps each inflater the base class supplies; the cached contextWrapper is
        // not reused here.
        return result.cloneInContext(new fz.h_2(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        fz.h_2 contextWrapper = this.contextWrapper;
        // On the first attach contextWrapper is still null and the condition passes; after that,
        // fz.f_2.c of the existing wrapper must be the very activity now attaching, compared by
        // identity.
        iz.c_2.a(contextWrapper == null || fz.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        // Either overload may be the one that injects; whichever runs first flips the flag so the
        // other skips.
        if (!this.injected) {
            this.injected = true;
            ((EditFavouriteAddressInjector) a()).inject((EditFavouriteAddressFragment) this);
        }
    }
}
