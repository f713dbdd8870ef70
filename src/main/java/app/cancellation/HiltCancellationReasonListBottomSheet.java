/*
 * Provides an abstract compose dialog base that wraps its context, builds a component holder on
 * first use and injects the fragment through CancellationReasonListInjector. Both onAttach
 * overloads build the wrapper first and share the injected flag, so whichever attach runs first
 * does the only injection. The concrete class must be
 * DriverDetailsCancellationReasonListBottomSheetFragment, and the object from a() must implement
 * CancellationReasonListInjector, or the casts throw ClassCastException.
 */
package app.cancellation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cancellation.ui.CancellationReasonListViewModel;
import cancellation.ui.ComposeDialogFragment;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment;

public abstract class HiltCancellationReasonListBottomSheet<T extends CancellationReasonListViewModel> extends ComposeDialogFragment<T> implements iz.b_2 {

    public boolean contextWrapperNeeded;

    /**
     * Volatile so that an unlocked read in a() sees the instance written inside the lock.
     */
    public volatile fz.f_2 componentManager;

    public fz.h_2 contextWrapper;

    public final Object componentLock = new Object();

    public boolean injected;

    public HiltCancellationReasonListBottomSheet(Class<T> viewModelClass) {
        super(viewModelClass);
        injected = false;
    }

    @Override
    public final Object a() {
        // Double-checked under componentLock, so concurrent first calls still create only one
        // fz.f_2 and later calls skip the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new fz.f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    /**
     * Only acts while contextWrapper is null, so the first base context seen fixes both the
     * wrapper and contextWrapperNeeded.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new fz.h_2(super.getContext(), this);
            contextWrapperNeeded = bz.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only for a null base context with contextWrapperNeeded false. Once the
        // flag is true, the saved wrapper is returned even after the base context is gone.
        boolean condition = super.getContext() == null && !contextWrapperNeeded;
        if (condition) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ez.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Inject only once, even if the fragment is attached again.
        if (!injected) {
            // Set before the inject call, so if that call throws, no later attach repeats it.
            injected = true;
            ((CancellationReasonListInjector) a()).injectCancellationReasonList(((DriverDetailsCancellationReasonListBottomSheetFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new fz.h_2 is made for each inflater here instead of reusing contextWrapper.
        return inflater.cloneInContext(new fz.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition given to iz.c_2.a holds only when no wrapper exists yet or when
        // fz.f_2.c(contextWrapper) is this same activity.
        iz.c_2.a(contextWrapper == null || fz.f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((CancellationReasonListInjector) a()).injectCancellationReasonList(((DriverDetailsCancellationReasonListBottomSheetFragment) this));
        }
    }
}
