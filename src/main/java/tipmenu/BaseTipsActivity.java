/*
 * Gives the tips activity its dependency-injection wiring. The constructor fixes the view-model
 * class and registers a listener that injects the activity once its context is available. The
 * component manager, made on first request under a lock, backs generatedComponent, and the
 * view-model factory wraps the superclass default.
 */
package tipmenu;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.tips.presentation.ConfiguredTipOptionsViewModel;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.tips.presentation.TipsActivity;

public abstract class BaseTipsActivity <T extends BaseViewModel>
    extends BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
    public BaseTipsActivity() {
        // Whatever T is, the class passed up is ConfiguredTipOptionsViewModel; the double cast
        // gets past the generic type check.
        super((Class<T>) (Class) ConfiguredTipOptionsViewModel.class);
        // Registering in the constructor puts the listener in place before any context is
        // available; the cast means only TipsActivity may extend this class.
        addOnContextAvailableListener(new TipsContextListener((TipsActivity)this));
    }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Hilt's fragments reach the activity's component through its manager (the tips' screens are Hilt fragments)
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override // generatedComponent
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
