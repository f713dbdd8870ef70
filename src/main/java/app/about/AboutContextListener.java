/*
 * Injects the about activity once its context becomes available.
 */
package app.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.about.presentation.AboutActivity;

public final class AboutContextListener implements OnContextAvailableListener {
  public final BaseComposeActivity activity;

  public AboutContextListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The shared flag is set before injecting, so any later callback on the same activity skips
    // injection.
    if (!activity.injected) {
        activity.injected = true;
        ((AboutInjector)activity.generatedComponent()).injectAboutActivity((AboutActivity)activity);
    }
  }
}
