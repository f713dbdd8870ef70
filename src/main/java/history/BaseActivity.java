/*
 * Hilt-style base of the history activity: lazily creates its component manager, registers the
 * listener that injects it once its context is available, and wraps default view model creation in
 * Hilt's activity factory.
 */
package history;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.history.presentation.HistoryActivity;

public abstract class BaseActivity <T extends BaseViewModel>
    extends BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
    public BaseActivity() {
        // HistoryViewModel is passed up for any T; the raw Class cast only silences the generic
        // check.
        super((Class<T>) (Class) HistoryViewModel.class);
        // The cast means the concrete activity must be a HistoryActivity.
        addOnContextAvailableListener(new HistoryContextListener((HistoryActivity)this));
    }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked under the lock so concurrent first calls share one manager.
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
