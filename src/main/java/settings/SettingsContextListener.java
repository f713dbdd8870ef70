/*
 * Injects a SettingsActivity when its context becomes available, through the activity's generated
 * component cast to SettingsInjector.
 */
package settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.settings.SettingsInjector;

import com.belronex.passengerapp.presentation.screens.settings.SettingsActivity;

public final class SettingsContextListener implements OnContextAvailableListener {
  public final BaseViewModelActivity activity;

  public SettingsContextListener(SettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set before injecting, so any later context callback for the same activity skips
    // injection.
    if (!activity.injected) {
        activity.injected = true;
        ((SettingsInjector)activity.generatedComponent()).injectSettingsActivity((SettingsActivity)activity);
    }
  }
}
