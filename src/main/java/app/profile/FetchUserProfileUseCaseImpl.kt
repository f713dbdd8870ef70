package app.profile

import analytics.event.AnalyticsSink
import app.logging.AppLogger
import result.Outcome
import app.user3.DomainUser
import user.UserProfileRepository

class FetchUserProfileUseCaseImpl(
    private val userRepository: UserProfileRepository,
    private val profileCache: AnalyticsSink
) : UserProfileUseCase {

    override suspend fun fetchUserProfile(forceRefresh: Boolean): Outcome<DomainUser> {
        val result = userRepository.getUserProfile(forceRefresh)

        when (result) {
            is Outcome.ErrorOutcome -> Unit
            is Outcome.SuccessOutcome -> {
                profileCache.setCurrentScreen(result.data)
                // Tag subsequent log output with the fetched user's id
                AppLogger.defaultLogger.let { logger ->
                    logger.userInfo = logger.userInfo.let { it.copy(userId = result.data.userId) }
                }
            }
        }
        return result
    }

}
