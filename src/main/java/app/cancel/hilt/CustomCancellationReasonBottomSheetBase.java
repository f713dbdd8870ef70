/*
 * Hilt-style base for the custom cancellation reason bottom sheet that creates its component on
 * demand, wraps the attaching context and injects itself exactly once. On attach it builds the
 * wrapper, obtains the component from a lazily made FragmentComponentManager, casts it to
 * CustomCancellationReasonInjector and passes itself in. The wrapper is then what getContext
 * returns and what inflated layouts are bound to, while view model creation goes through Hilt's
 * default fragment factory.
 */
package app.cancel.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cancellation.ui.BaseSubmitViewModel;
import cancellation.ui.CancellationReasonFragment;

import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CustomCancellationReasonBottomSheetBase<T extends BaseSubmitViewModel> extends CancellationReasonFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Set the first time initializeComponentContext runs with it null, and kept for the fragment's
     * lifetime.
     */
    public FragmentContextWrapper componentContext;

    /**
     * Written under componentLock and read without it, so volatile makes the published manager
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    /**
     * Records FragmentGetContextFix.isFragmentGetContextFixDisabled at wrapper creation, and
     * decides what getContext returns after the super context is gone.
     */
    public boolean contextFixEnabled;

    /**
     * Guards against a second injection when both attach overloads fire.
     */
    public boolean injected;

    public CustomCancellationReasonBottomSheetBase(Class<T> cls) {
        super(cls);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        Context superContext;
        if (this.componentContext == null) {
            superContext = super.getContext();
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        boolean enabled;
        Context context = super.getContext();
        enabled = this.contextFixEnabled;
        // Example: once detached, super.getContext() is null. With the flag false the caller gets
        // null, and with the flag true it gets the stored wrapper.
        if (context == null) {
            if (!enabled) {
                return null;
            }
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory;
        defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's fragment factory is layered over the superclass default rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        initializeComponentContext();
        if (!this.injected) {
            // Marked before injecting, so an exception during injection leaves the flag set. This
            // fragment must actually be a
            // WaitingConfirmationCustomCancellationReasonBottomSheetFragment for the cast to
            // succeed.
            this.injected = true;
            ((CustomCancellationReasonInjector)generatedComponent()).injectCustomCancellationReason((WaitingConfirmationCustomCancellationReasonBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext;
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware wrapper, so views inflated through it see
        // that wrapper as their context.
        cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
        return cloneInContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        FragmentContextWrapper fragmentContextWrapper;
        boolean sameActivity;
        super.onAttach(activity);
        fragmentContextWrapper = this.componentContext;
        // The check passes when no wrapper exists yet or when the wrapper's activity is this same
        // activity. Reattaching to a different activity fails checkState with
        // IllegalStateException.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CustomCancellationReasonInjector)generatedComponent()).injectCustomCancellationReason((WaitingConfirmationCustomCancellationReasonBottomSheetFragment) this);
        }
    }
}
