/*
 * Declares how the generated component injects the onboarding activity.
 */
package app.ui.components;

import com.belronex.passengerapp.presentation.screens.onboarding.OnboardingActivity;

public interface ComponentsInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
