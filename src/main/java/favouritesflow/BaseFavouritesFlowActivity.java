/*
 * Hilt-style base of the add-favourite flow activity: it owns the activity's component manager,
 * registers the listener that injects the activity when its context is available, and routes
 * default view model creation through Hilt's activity factory.
 */
package favouritesflow;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity;
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity;
import app.favourites.AddFavouriteConfirmViewModel;

public abstract class BaseFavouritesFlowActivity <T extends BaseViewModel>
    extends BaseViewModelActivity<T> implements GeneratedComponentManagerHolder {
    public BaseFavouritesFlowActivity() {
        // The view model class is fixed to AddFavouriteConfirmViewModel whatever T is; the double
        // cast only silences the generic check.
        super((Class<T>) (Class) AddFavouriteConfirmViewModel.class);
        // The cast means the concrete subclass must be an AddFavouriteFlowActivity.
        addOnContextAvailableListener(new AddFavouriteFlowContextListener((AddFavouriteFlowActivity)this));
    }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the recheck
    // inside it keeps two threads from making two managers.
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
