/*
 * Fetches the user profile through the repository and, on success, passes the user to the
 * analytics sink and logs its id before returning the repository's outcome unchanged.
 */
package app.profile

import analytics.event.AnalyticsSink
import app.logging.AppLogger
import app.support.logTag
import result.Outcome
import app.user3.DomainUser
import user.UserProfileRepository

class FetchUserProfileUseCaseImpl(
    private val userRepository: UserProfileRepository,
    private val profileCache: AnalyticsSink
) : UserProfileUseCase {

    override suspend fun fetchUserProfile(forceRefresh: Boolean): Outcome<DomainUser> {
        val result = userRepository.getUserProfile(forceRefresh)

        // Errors pass through untouched; only a success triggers the side effects below.
        when (result) {
            is Outcome.ErrorOutcome -> Unit
            is Outcome.SuccessOutcome -> {
                profileCache.setCurrentScreen(result.data)
                // Note the fetched user's id in the log (AppLogger keeps its logging context to itself)
                AppLogger.debug(this.logTag(), "User profile fetched, userId: ${result.data.id}")
            }
        }
        return result
    }

}
