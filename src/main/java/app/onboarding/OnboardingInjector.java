/*
 * Declares a single method that takes the onboarding name fragment to inject.
 */
package app.onboarding;

import com.belronex.passengerapp.presentation.screens.onboarding.names.OnboardingNameFragment;

public interface OnboardingInjector {
    void injectOnboardingName(OnboardingNameFragment onboardingNameFragment);
}
