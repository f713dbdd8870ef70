package app.onboarding3

import app.result2.Requirement

/**
 * Responsible for providing the next required onboarding step for the user.
 *
 */
interface NextOnboardingStepResolver {
    suspend fun getNextStep(): Requirement
}
