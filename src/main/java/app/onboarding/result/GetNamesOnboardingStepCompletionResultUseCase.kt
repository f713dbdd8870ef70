/*
 * Judges the names step from the user profile, fetched without forcing a refresh. A fetch error
 * yields Loading; otherwise the first and last names go to the name validator. Valid names yield
 * Loading and invalid names yield ErrorResult with a null error. Only a successfully fetched
 * profile with invalid names marks the step unfinished.
 */
package app.onboarding.result

import app.name.NameValidator
import app.profile.UserProfileUseCase
import result.Outcome
import result.Result
import result.Result.ErrorResult
import result.Result.Loading

internal class GetNamesOnboardingStepCompletionResultUseCase(
    private val profileProvider: UserProfileUseCase,
    private val nameValidator: NameValidator,
) : OnboardingStepCompletionResult {

    override suspend fun getStepCompletionResult(): Result {
        return when (val response = profileProvider.fetchUserProfile(forceRefresh = false)) {
            is Outcome.ErrorOutcome -> {
                Loading
            }

            is Outcome.SuccessOutcome -> {
                val isComplete = nameValidator.isValid(
                    givenName = response.data.firstName,
                    familyName = response.data.lastName,
                )

                if (isComplete) {
                    Loading
                } else {
                    ErrorResult(null)
                }
            }
        }
    }
}
