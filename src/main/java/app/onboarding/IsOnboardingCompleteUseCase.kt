/*
 * Suspendable contract reporting whether onboarding is complete.
 */
package app.onboarding

import result.Result

interface IsOnboardingCompleteUseCase {
    suspend fun isOnboardingComplete(): Result
}
