/*
 * Derives the user's full name from the profile, requesting it with forceRefresh false. It maps
 * any non-success response to a generic AppError, dropping the original error.
 */
package app.user.usecase

import app.error.AppError
import app.profile.UserProfileUseCase
import result.Outcome

class FetchUserFullNameUseCase(
    private val userRepository: UserProfileUseCase
) : UserNameUseCase {
    override suspend fun fetchUserName(): Outcome<String> {
        val response = userRepository.fetchUserProfile(forceRefresh = false)
        return if (response is Outcome.SuccessOutcome) {
            Outcome.SuccessOutcome(response.data.fullName())
        } else
            Outcome.ErrorOutcome(
                AppError("Failed to fetch user name")
            )
    }
}
