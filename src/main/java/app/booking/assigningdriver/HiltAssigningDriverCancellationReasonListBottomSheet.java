/*
 * Fragment base that connects the assigning-driver cancellation reason list to Hilt dependency
 * injection. generatedComponent creates a FragmentComponentManager lazily under a lock and returns
 * the fragment component from it. On attach, a wrapped context is built first, and then the
 * fragment is injected once through AssigningDriverBookingInjector. getContext and the cloned
 * layout inflater both hand out that wrapper, so views and Hilt view models resolve from the
 * fragment component. The default view model factory is Hilt's fragment factory, layered over the
 * superclass factory.
 */
package app.booking.assigningdriver;

// The Hilt base of AssigningDriverCancellationReasonListBottomSheetFragment (missing from the sources, written as the
// waiting-confirmation list's CancellationReasonListBottomSheetBase): injects it from the fragment component on attach.

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cancellation.ui.CancellationReasonListViewModel;
import cancellation.ui.ComposeDialogFragment;



import com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAssigningDriverCancellationReasonListBottomSheet<T extends CancellationReasonListViewModel> extends ComposeDialogFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * Built once in initializeComponentContext and returned by getContext from then on, so every
     * caller sees the same wrapper.
     */
    public FragmentContextWrapper componentContext;
    /**
     * volatile so that the double-checked creation in generatedComponent shows other threads only
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock that guards the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * When true, getContext still returns the wrapper after the superclass context has become
     * null.
     */
    public boolean fallbackToAppContext;
    /**
     * Shared by both onAttach overloads, so the fragment is injected at most once whichever
     * overload runs.
     */
    public boolean injected = false;

    /**
     * The view model class is passed up to ComposeDialogFragment, which uses it for the screen's
     * view model.
     */
    public HiltAssigningDriverCancellationReasonListBottomSheet(Class<T> cls) {
        super(cls);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // If the fragment is detached and the fallback is off, this returns null, as a plain
        // fragment's getContext would.
        if (super.getContext() == null && !this.fallbackToAppContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that injected view models get their dependencies from this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fallback flag; later calls keep
        // both unchanged.
        if (this.componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackToAppContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext is set before the wrapper is built
        // from it.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AssigningDriverBookingInjector) generatedComponent()).injectAssigningDriverCancellationReasonList((AssigningDriverCancellationReasonListBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapped context so that inflated views can reach the fragment
        // component.
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        // Fails if the fragment is attached again to a different activity, because the existing
        // wrapper and component belong to the first one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AssigningDriverBookingInjector) generatedComponent()).injectAssigningDriverCancellationReasonList((AssigningDriverCancellationReasonListBottomSheetFragment) this);
        }
    }
}
