/*
 * Reads the user's profile and reduces it to its email verification flag.
 */
package app.useraccount

import app.error.AppError
import app.profile.UserProfileUseCase
import result.Outcome

/** Whether the signed-in user's email is confirmed, from their profile. */
class FetchUserUseCaseImpl(private val userProfileUseCase: UserProfileUseCase) {

    suspend fun fetchUser(): Outcome<Boolean> {
        // Passes false to fetchUserProfile. A profile without emailVerified becomes an
        // ErrorOutcome, and a failed fetch is returned as it is.
        return when (val profile = userProfileUseCase.fetchUserProfile(false)) {
            is Outcome.SuccessOutcome -> profile.data.emailVerified?.let { Outcome.SuccessOutcome(it) }
                ?: Outcome.ErrorOutcome(AppError("No email verification state for the user"))
            is Outcome.ErrorOutcome -> profile
        }
    }
}
