/*
 * Injection entry point the generated component implements to fill an
 * OnboardingPaymentMethodFragment.
 */
package onboarding.paymentmethod;

import com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod.OnboardingPaymentMethodFragment;

public interface OnboardingPaymentInjector {
    void injectOnboardingPaymentMethod(OnboardingPaymentMethodFragment onboardingPaymentMethodFragment);
}
