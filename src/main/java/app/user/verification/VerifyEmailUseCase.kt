/*
 * Holds the user network data source and the next-onboarding-step use case.
 */
package app.user.verification

import app.onboarding.next.NextOnboardingStepUseCase
import app.user2.UserNetworkDataSource

class VerifyEmailUseCase(
    val userProfileNetworkDataSource: UserNetworkDataSource,
    val nextOnboardingStepUseCase: NextOnboardingStepUseCase,
)
