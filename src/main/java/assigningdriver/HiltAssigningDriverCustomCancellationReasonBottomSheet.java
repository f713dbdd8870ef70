/*
 * Connects the custom cancellation reason bottom sheet to Hilt. On attach it wraps the host
 * context once, checks that a repeat attach uses the same activity, then injects the fragment one
 * time through the fragment component, which generatedComponent builds lazily under componentLock.
 * getContext and the layout inflater return Hilt context wrappers, and view models come from
 * Hilt's fragment factory.
 */
package assigningdriver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cancellation.ui.BaseSubmitViewModel;
import cancellation.ui.CancellationReasonFragment;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Thin Hilt injection wrapper around {@link CancellationReasonFragment}.
 */
public abstract class HiltAssigningDriverCustomCancellationReasonBottomSheet<T extends BaseSubmitViewModel> extends CancellationReasonFragment<T> implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once per instance, even when both onAttach overloads run for one
     * attach.
     */
    public boolean injected = false;

    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean wrapperRequired;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper, so it keeps the first base context and later
        // calls do nothing.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is true, getContext keeps returning the wrapper even after the base
            // context is gone.
            wrapperRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when the base context is gone and the flag is false; otherwise the wrapper is
        // built on demand.
        if (super.getContext() == null && !wrapperRequired) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Because of the cast below, only an
        // AssigningDriverCustomCancellationReasonBottomSheetFragment can be attached; any other
        // subclass fails here.
        if (!injected) {
            injected = true;
            ((AssigningDriverCustomCancellationReasonInjector) generatedComponent()).injectAssigningDriverCustomCancellationReason((AssigningDriverCustomCancellationReasonBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views through a Hilt wrapper around the inflater's context, tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltAssigningDriverCustomCancellationReasonBottomSheet(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes super's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach to a different activity fails this check instead of reusing the old
        // wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AssigningDriverCustomCancellationReasonInjector) generatedComponent()).injectAssigningDriverCustomCancellationReason((AssigningDriverCustomCancellationReasonBottomSheetFragment) this);
        }
    }
}
