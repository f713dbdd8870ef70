/*
 * Carries one onboarding flag, given at construction and publicly readable.
 */
package app.onboarding.steps

import app.onboarding.flags.OnboardingFlag

class PermissionsStep(
    val permissionsOnboardingFlag: OnboardingFlag,
)
