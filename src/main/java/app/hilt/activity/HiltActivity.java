/*
 * Base activity that wires in Hilt injection. The constructor registers a listener that injects
 * the activity's members once a context is available. The component manager is created lazily
 * under double-checked locking, and the default ViewModel factory is routed through Hilt's
 * activity factory. The constructor always passes ProfileViewModel.class and casts this to
 * ProfileActivity, so a subclass must be a ProfileActivity.
 */
package app.hilt.activity;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.profile.presentation.ProfileActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import profile.ProfileViewModel;

public abstract class HiltActivity<T extends BaseViewModel> extends BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that sees a non-null manager in the unlocked check also sees it fully
     * constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ProfileActivityContextListener so member injection runs at most once per instance.
     */
    public boolean injected = false;

    public HiltActivity() {
        super((Class<T>) (Class) ProfileViewModel.class);
        ProfileActivityContextListener myActivity = new ProfileActivityContextListener((ProfileActivity) this);
        this.addOnContextAvailableListener(myActivity);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in as the fallback that Hilt's activity
        // factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
