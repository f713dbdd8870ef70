/*
 * Base activity that binds its view model class to AboutViewModel and registers the listener that
 * injects on first context. It lazily creates one component manager per instance. Both
 * generatedComponent and the default view model factory go through that manager.
 */
package app.about;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

public abstract class BaseComposeActivity <T extends BaseViewModel>
    extends BaseViewModelActivity<T> implements GeneratedComponentManager {
    public BaseComposeActivity() {
        super((Class<T>) (Class) AboutViewModel.class);
        addOnContextAvailableListener(new AboutContextListener((AboutActivity)this));
    }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * AboutContextListener sets this flag to keep injection from running twice.
   */
  public boolean injected = false;

  @Override // generatedComponent
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field and the lock yields a single
    // ActivityComponentManager even when two threads call at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
