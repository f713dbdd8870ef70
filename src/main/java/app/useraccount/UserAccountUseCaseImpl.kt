/*
 * Builds a UserAccount from the user profile and the selected booking setting, fetched one after
 * the other. Only when both succeed does it pass the profile to the analytics sink and set the
 * default logger's user id.
 */
package app.useraccount

import account.UserAccount
import app.booking.access.BookingSelector
import app.error.AppError
import app.logging.AppLogger
import analytics.event.AnalyticsSink
import result.Outcome
import user.UserProfileRepository

class UserAccountUseCaseImpl(
    private val accountRepository: UserProfileRepository,
    private val profileRepository: BookingSelector,
    private val settingsRepository: AnalyticsSink
) : UserAccountUseCase {

    override suspend fun fetchUserAccount(shouldForceFetch: Boolean): Outcome<UserAccount> {
        // Only the profile fetch receives shouldForceFetch, and a failure becomes null.
        val domainAccountDetails = accountRepository.getUserProfile(shouldForceFetch).successOrNull()
        // Runs even if the profile fetch has already failed.
        val domainBookingSettings = profileRepository.getSelected().successOrNull()

        return if (domainAccountDetails != null && domainBookingSettings != null) {
            settingsRepository.setCurrentScreen(domainAccountDetails)
            // Later log lines carry this user id in their context.
            AppLogger.defaultLogger.updateContext {
                it.copy(userId = domainAccountDetails.id)
            }
            Outcome.SuccessOutcome(
                UserAccount(
                    domainAccountDetails,
                    domainBookingSettings
                )
            )
        } else {
            // Which of the two fetches failed is not recorded.
            Outcome.ErrorOutcome(AppError("Failed to fetch user account"))
        }
    }
}
