/*
 * HiltOnboardingTermsFragment casts its generated component to this to inject the terms fragment.
 */
package app.onboarding4;

import com.belronex.passengerapp.presentation.screens.onboarding.tc.OnboardingTermsAndConditionsFragment;

public interface OnboardingTermsInjector {
    void inject(OnboardingTermsAndConditionsFragment onboardingTermsAndConditionsFragment);
}
