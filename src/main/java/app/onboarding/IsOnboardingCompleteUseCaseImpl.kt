/*
 * Asks the resolver for the next onboarding step. Requirement.Complete maps to Result.Loading, and
 * any other step maps to an error result.
 */
package app.onboarding

import app.error.AppError
import app.onboarding3.NextOnboardingStepResolver
import app.result2.Requirement
import result.Result

class IsOnboardingCompleteUseCaseImpl(@JvmField val repository: NextOnboardingStepResolver) : IsOnboardingCompleteUseCase {

    override suspend fun isOnboardingComplete(): Result {
        return if (this.repository.getNextStep() is Requirement.Complete) Result.Loading else Result.ErrorResult(AppError("Missing required onboarding step."))
    }
}
