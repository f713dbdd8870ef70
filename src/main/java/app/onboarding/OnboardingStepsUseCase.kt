/*
 * Groups the name, payment method, terms and permissions steps as public properties; the class has
 * no methods.
 */
package app.onboarding

import app.onboarding.steps.NameStep
import app.onboarding.steps.PaymentMethodStep
import app.onboarding.steps.PermissionsStep
import app.onboarding.steps.TermsStep

class OnboardingStepsUseCase(
    val nameStep: NameStep,
    val paymentMethodStep: PaymentMethodStep,
    val termsStep: TermsStep,
    val permissionsStep: PermissionsStep,
)
