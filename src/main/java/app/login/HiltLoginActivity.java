/*
 * Base activity that wires Hilt injection for LoginActivity. A lazily built
 * ActivityComponentManager supplies the component, LoginContextListener runs the one-time
 * injection once a context exists, and the default ViewModel factory is routed through Hilt.
 */
package app.login;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.login.LoginActivity;

public abstract class HiltLoginActivity <T extends BaseViewModel>
    extends BaseViewModelActivity<T> implements GeneratedComponentManager {
    /**
     * The view model class is fixed to LoginViewModel, cast through a raw Class to fit T. The
     * listener is registered in the constructor so it is already in place when the context becomes
     * available.
     */
    public HiltLoginActivity() {
        super((Class<T>) (Class) LoginViewModel.class);
        addOnContextAvailableListener(new LoginContextListener((LoginActivity)this));
    }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override // generatedComponent
  public final Object generatedComponent() {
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
