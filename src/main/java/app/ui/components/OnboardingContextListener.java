/*
 * Injects the activity through its generated component when a context becomes available, guarded
 * by the activity's injected flag.
 */
package app.ui.components;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

public final class OnboardingContextListener implements OnContextAvailableListener {
  public final BaseBindingActivity activity;

  public OnboardingContextListener(OnboardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
        // The flag is set before injecting, so later context callbacks skip injection even if this
        // one throws.
        activity.injected = true;
        ((ComponentsInjector)activity.generatedComponent()).injectOnboardingActivity((OnboardingActivity)activity);
    }
  }
}
