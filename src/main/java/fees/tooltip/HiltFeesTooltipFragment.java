/*
 * Hilt base for a Compose dialog fragment that hooks dependency injection into the fragment
 * lifecycle. On attach, it wraps the host context, lazily creates the component, casts it to
 * FeesTooltipInjector and injects this fragment once. The cast to FeesTooltipBottomSheetFragment
 * requires the concrete subclass to be that type. getContext() and onGetLayoutInflater give out
 * the wrapped context, and view models are created through Hilt's fragment factory.
 */
package fees.tooltip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.tooltip.ComposeDialogFragment;
import app.booking.tooltip.TooltipViewModel;

import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

public abstract class HiltFeesTooltipFragment<T extends TooltipViewModel> extends ComposeDialogFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Read once from Hilt's get-context flag; when true, getContext() keeps returning the existing
     * wrapper even after super.getContext() becomes null.
     */
    public boolean contextInjected;
    public FragmentContextWrapper contextWrapper;
    /**
     * volatile so that the unlocked first check in generatedComponent() sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so it runs once, whichever onAttach overload runs first and however often
     * the fragment is attached.
     */
    public boolean injected = false;

    public HiltFeesTooltipFragment(Class<T> viewModelClass) {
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
     * Builds the wrapper only while none exists, and captures the flag at the same moment, so both
     * keep their first-attach values.
     */
    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, null is returned unless the flag is set; an early call that gets
        // past this check would wrap a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory decorates the superclass's default factory rather than replacing it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before injecting, so a re-entrant attach during injection cannot inject
        // twice.
        if (!this.injected) {
            this.injected = true;
            ((FeesTooltipInjector) generatedComponent()).injectFeesTooltip((FeesTooltipBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper so that views inflated for this fragment see the Hilt
        // component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper componentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; otherwise
        // checkState throws, because the wrapper is never rebuilt for a new host.
        dagger.hilt.internal.Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FeesTooltipInjector) generatedComponent()).injectFeesTooltip((FeesTooltipBottomSheetFragment) this);
        }
    }
}
