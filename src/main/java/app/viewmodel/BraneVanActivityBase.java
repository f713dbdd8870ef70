/*
 * Gives BraneVanFlowActivity Hilt injection and Hilt view models. The constructor fixes the view
 * model class to AppViewModel and registers a listener that injects the activity when its context
 * becomes available. The component comes from one ActivityComponentManager, created on first use.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.coupon.presentation.BraneVanFlowActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BraneVanActivityBase<T extends BaseViewModel> extends BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by BraneVanActivityContextListener the first time it injects, so injection does not
     * repeat.
     */
    public boolean injected = false;

    public BraneVanActivityBase() {
        // AppViewModel is passed whatever T a subclass declares; the unchecked cast only
        // reconciles the types.
        super((Class<T>) (Class) AppViewModel.class);
        // Added in the constructor so the listener exists before the context becomes available.
        addOnContextAvailableListener(new BraneVanActivityContextListener((BraneVanFlowActivity) this));
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Second null check under componentLock, so concurrent first calls build a
                    // single manager.
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so view models can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
