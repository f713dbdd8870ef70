/*
 * A base activity tied to BookingViewModel and to a lazily created Hilt component. The constructor
 * registers a BookingContextListener, which injects the activity once a context exists and creates
 * the component on first use through generatedComponent. The default view-model factory is wrapped
 * by Hilt's activity factory.
 */
package app.booking7;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity;

public abstract class HiltBookingActivity <T extends BaseViewModel>
    extends MenuBaseActivity<T> implements GeneratedComponentManagerHolder {
    public HiltBookingActivity() {
        super((Class<T>) (Class) BookingViewModel.class);
        // Casting this to BookingActivity means any subclass that is not a BookingActivity fails
        // with a ClassCastException during construction.
        addOnContextAvailableListener(new BookingContextListener((BookingActivity)this));
    }

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets the unlocked read see a fully built manager. The second check inside
    // the lock stops two threads from each creating one.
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
