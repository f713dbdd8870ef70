/*
 * Injects the launcher activity once its context is available and uses the activity's own injected
 * flag, so repeated callbacks inject only once.
 */
package booking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.presentation.booking.BookingPresentationInjector;
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity;

public final class LauncherContextListener implements OnContextAvailableListener {
  public final BaseBookingActivity activity;

  public LauncherContextListener(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The cast below matches the constructor's LauncherActivity parameter.
    if (!activity.injected) {
        activity.injected = true;
        ((BookingPresentationInjector)activity.generatedComponent()).injectLauncherActivity((LauncherActivity)activity);
    }
  }
}
