/*
 * Common contract for the onboarding step checks, each of which suspends and returns a Result.
 */
package app.onboarding.result

import result.Result

interface OnboardingStepCompletionResult {
    suspend fun getStepCompletionResult(): Result
}
